package com;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zenverix.lyricalvideo.birthdaylyricalvideostatusmaker.StartActivity;

/**
 * Volley error listener for the app list request: the list stays as it is.
 */
public class ApiErrorListener implements Response.ErrorListener {
    public final StartActivity activity;

    public ApiErrorListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("ApiErrorListener", "App list request failed: " + error);
    }
}
