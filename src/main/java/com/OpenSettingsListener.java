/*
 * Dialog button listener that opens the system app-details settings page for this app's own
 * package, started for a result with request code 6739 so that the activity can recognise the
 * return.
 */
package com;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public OpenSettingsListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 6739);
    }
}
