/*
 * On the positive button, asks again for the activity's denied permissions under request code
 * 6937; any other button calls PermissionsActivity.deny on the activity.
 */
package com;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionDialogListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Every other button, including neutral, takes the else branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The system reports the outcome under 6937, so the activity's result handling must
            // check that code.
            this.activity.requestPermissions(this.activity.toArray(this.activity.deniedPermissions), 6937);
        } else {
            PermissionsActivity.deny(this.activity);
        }
    }
}
