package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.content.Intent;

import com.OpenSettingsListener;
import com.RationaleCancelListener;
import com.SettingsPromptCancelListener;
import com.PermissionDialogListener;
import com.PermissionHelper;
import com.PermissionHandler;

import java.util.ArrayList;

/**
 * Stand-in for the runtime-permission library's activity, which no registry serves: asks for the
 * missing permissions and reports to the handler. deniedPermissions lists the denied ones,
 * deny(...) reports them, toArray(...) turns a list into an array. Request codes: 6937 for the
 * request, 6739 for the system settings page.
 */
public class PermissionsActivity extends Activity {
    public static PermissionHandler handler;
    public ArrayList<String> deniedPermissions;
    private ArrayList<String> allPermissions;
    private boolean recheck;

    public static void deny(PermissionsActivity activity) {
        PermissionHandler h = handler;
        if (h != null) {
            h.onDenied(activity, activity.deniedPermissions);
        }
        activity.finish();
    }

    public String[] toArray(ArrayList<String> list) {
        return list.toArray(new String[0]);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allPermissions = getIntent().getStringArrayListExtra("permissions");
        if (allPermissions == null) {
            finish();
            return;
        }
        deniedPermissions = new ArrayList<>();
        boolean rationaleNeeded = false;
        for (String permission : allPermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
                rationaleNeeded |= shouldShowRequestPermissionRationale(permission);
            }
        }
        if (deniedPermissions.isEmpty()) {
            grant();
            return;
        }
        String rationale = getIntent().getStringExtra("rationale");
        if (rationaleNeeded && rationale != null && !rationale.isEmpty()) {
            // The rationale dialog here has only a message; the library's version also sets a
            // title taken from its options.
            new AlertDialog.Builder(this).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new PermissionDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, new PermissionDialogListener(this))
                    .setOnCancelListener(new RationaleCancelListener(this)).show();
        } else {
            requestPermissions(toArray(deniedPermissions), 6937);
        }
    }

    private void grant() {
        PermissionHandler h = handler;
        handler = null;
        if (h != null) {
            h.onGranted();
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            deny(this);
            return;
        }
        deniedPermissions = new ArrayList<>();
        boolean blocked = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
                blocked |= !shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (deniedPermissions.isEmpty()) {
            grant();
        } else if (blocked) {
            // The settings prompt text is fixed in this stub, while the library's activity takes
            // its dialog texts from the options handed to check.
            new AlertDialog.Builder(this).setMessage("Required permission(s) have been set not to ask again! Please provide them from settings.")
                    .setPositiveButton("Settings", new OpenSettingsListener(this))
                    .setNegativeButton(android.R.string.cancel, new PermissionDialogListener(this))
                    .setOnCancelListener(new SettingsPromptCancelListener(this)).show();
        } else {
            deny(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6739 && handler != null) {
            recheck = true;
            PermissionHelper.check(this, toArray(allPermissions), null, null, handler);
        }
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (!recheck) {
            handler = null;
        }
        super.onDestroy();
    }
}
