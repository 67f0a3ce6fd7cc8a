package com;

import android.util.Log;

import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley listener for the app list request. It rebuilds StartActivity.myCreations from the JSON
 * array and then rebinds the ads recycler.
 */
public class AppListResponseListener implements com.android.volley.Response.Listener {
    public final StartActivity activity;

    public AppListResponseListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object object) {
        final JSONArray response = (JSONArray) object;
        // The list is cleared before parsing, so each response replaces the previous one instead
        // of appending to it.
        StartActivity.myCreations.clear();
        Log.d("DD", response.toString());
        System.out.println("DDDD-" + response);

        try
        {
            for (int i = 0; i < response.length(); i++)
            {
                StringTriple besImg = new StringTriple();
                JSONObject currentObject = response.getJSONObject(i);
                String link = currentObject.getString("apps_name");
                String img = currentObject.getString("app_icon");
                // An entry missing any of the three keys throws here and ends the loop. Earlier
                // entries stay in the list, and the refresh and setAdapter calls are skipped.
                String pname = currentObject.getString("app_links");

                besImg.secondValue = img;
                besImg.firstValue = link;
                besImg.thirdValue = pname;

                // Skip the entry that links to this app itself
                if(!pname.contains(activity.getPackageName()))
                {
                    StartActivity.myCreations.add(besImg);
                }
            }
            activity.adsAdapter.notifyDataSetChanged();
            activity.adsRecycler.setAdapter(activity.adsAdapter);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
