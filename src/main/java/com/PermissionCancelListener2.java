package com;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class PermissionCancelListener2 implements DialogInterface.OnCancelListener {


    public final PermissionsActivity activity;

    public PermissionCancelListener2(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Runs whenever the dialog is cancelled, e.g. by the back key or a touch outside it,
        // passing the activity on.
        PermissionsActivity.a(this.activity);


    }
}
