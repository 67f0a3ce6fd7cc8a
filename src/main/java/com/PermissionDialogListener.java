package com;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final PermissionsActivity activity;

    public PermissionDialogListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // -1 is DialogInterface.BUTTON_POSITIVE; every other button, including neutral, takes the
        // else branch.
        if (i == -1) {
            // The permission result must be matched against request code 6937.
            this.activity.requestPermissions(this.activity.c(this.activity.b), 6937);
        } else {
            PermissionsActivity.a(this.activity);
        }
    }
}
