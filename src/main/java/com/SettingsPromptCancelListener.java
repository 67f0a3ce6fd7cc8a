/*
 * Treats cancelling a dialog, for example with the back button, as a denial by calling
 * PermissionsActivity.deny for the held activity.
 */
package com;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class SettingsPromptCancelListener implements DialogInterface.OnCancelListener {


    public final PermissionsActivity activity;

    public SettingsPromptCancelListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        PermissionsActivity.deny(this.activity);


    }
}
