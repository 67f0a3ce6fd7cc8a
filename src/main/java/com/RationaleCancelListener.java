/*
 * Reacts to the dialog being cancelled, for example with the back key, by passing the held
 * activity to PermissionsActivity.deny.
 */
package com;

import android.content.DialogInterface;

import com.nabinbhandari.android.permissions.PermissionsActivity;

public class RationaleCancelListener implements DialogInterface.OnCancelListener {
    public final PermissionsActivity activity;

    public RationaleCancelListener(PermissionsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PermissionsActivity.deny(activity);
    }
}
