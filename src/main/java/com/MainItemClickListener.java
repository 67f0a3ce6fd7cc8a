/*
 * Handles a tap on one row of the app list by opening that row's link in any app that can view it,
 * or by showing a short message when no app can.
 */
package com;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the link of one app-list row.
 */
public class MainItemClickListener implements View.OnClickListener {
    public final MainAdapter adapter;
    /**
     * Fixed when the listener is made, but the item is looked up in adapter.items only at tap
     * time.
     */
    public final int position;

    public MainItemClickListener(MainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adapter.items.get(position).link)));
        } catch (ActivityNotFoundException e) {
            // Catching ActivityNotFoundException means a link with no handler shows a toast
            // instead of ending the app.
            Toast.makeText(adapter.activity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }
}
