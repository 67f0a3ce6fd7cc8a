/*
 * Turns a Volley JSON array response into entries of the static list shared with StartActivity,
 * then refreshes the activity's recycler. The list is cleared before parsing, so each response
 * replaces the earlier contents rather than adding to them.
 */
package com;

import android.util.Log;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley listener for the app list request. It rebuilds StartActivity.appList from the JSON
 * array and then rebinds the ads recycler.
 */
public class AppListResponseListener implements com.android.volley.Response.Listener {
    public final StartActivity activity;

    public AppListResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        // The cast assumes the request delivers a JSONArray; any other type throws
        // ClassCastException.
        final JSONArray response = (JSONArray) object;
        StartActivity.appList.clear();
        Log.d("DD", response.toString());
        System.out.println("DDDD-" + response);

        try
        {
            // A missing key throws JSONException, which ends the loop; entries parsed before it
            // stay in the list, but the adapter is not notified.
            for (int i = 0; i < response.length(); i++)
            {
                StringTriple app = new StringTriple();
                JSONObject currentObject = response.getJSONObject(i);
                String name = currentObject.getString("apps_name");
                String iconUrl = currentObject.getString("app_icon");
                String link = currentObject.getString("app_links");

                app.iconUrl = iconUrl;
                app.name = name;
                app.link = link;

                // Skip the entry that links to this app itself
                if(!link.contains(activity.getPackageName()))
                {
                    StartActivity.appList.add(app);
                }
            }
            // The adapter is notified and then set again, so the recycler rebinds to the rebuilt
            // list.
            activity.adsAdapter.notifyDataSetChanged();
            activity.adsRecycler.setAdapter(activity.adsAdapter);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
