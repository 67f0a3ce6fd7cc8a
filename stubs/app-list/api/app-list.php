[
  {"apps_name": "Party Planner", "app_icon": "https://apps.example/icons/party.png", "app_links": "https://play.google.com/store/apps/details?id=com.example.partyplanner"},
  {"apps_name": "Greeting Cards", "app_icon": "https://apps.example/icons/cards.png", "app_links": "https://play.google.com/store/apps/details?id=com.example.greetingcards"},
  {"apps_name": "Lyric Video Maker", "app_icon": "https://apps.example/icons/self.png", "app_links": "https://play.google.com/store/apps/details?id=com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker"}
]
