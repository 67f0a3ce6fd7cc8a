package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.content.Intent;

import com.OpenSettingsListener;
import com.PermissionCancelListener;
import com.PermissionCancelListener2;
import com.PermissionDialogListener;
import com.PermissionHelper;
import com.SongLoader;

import java.util.ArrayList;

/**
 * Stand-in for the runtime-permission library's activity, which no registry serves: asks for the
 * missing permissions and reports to the handler. b is the list of denied permissions, a(...)
 * denies, c(...) turns a list into an array. Request codes: 6937 for the request, 6739 for the
 * system settings page.
 */
public class PermissionsActivity extends Activity {
    public static SongLoader handler;
    public ArrayList<String> b;
    private ArrayList<String> allPermissions;
    private boolean recheck;

    public static void a(PermissionsActivity activity) {
        SongLoader h = handler;
        if (h != null) {
            h.start(activity, activity.b);
        }
        activity.finish();
    }

    public String[] c(ArrayList<String> list) {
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
        b = new ArrayList<>();
        boolean rationaleNeeded = false;
        for (String permission : allPermissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                b.add(permission);
                rationaleNeeded |= shouldShowRequestPermissionRationale(permission);
            }
        }
        if (b.isEmpty()) {
            grant();
            return;
        }
        String rationale = getIntent().getStringExtra("rationale");
        if (rationaleNeeded && rationale != null && !rationale.isEmpty()) {
            new AlertDialog.Builder(this).setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new PermissionDialogListener(this))
                    .setNegativeButton(android.R.string.cancel, new PermissionDialogListener(this))
                    .setOnCancelListener(new PermissionCancelListener(this)).show();
        } else {
            requestPermissions(c(b), 6937);
        }
    }

    private void grant() {
        SongLoader h = handler;
        handler = null;
        if (h != null) {
            h.stop();
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            a(this);
            return;
        }
        b = new ArrayList<>();
        boolean blocked = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                b.add(permissions[i]);
                blocked |= !shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (b.isEmpty()) {
            grant();
        } else if (blocked) {
            new AlertDialog.Builder(this).setMessage("Required permission(s) have been set not to ask again! Please provide them from settings.")
                    .setPositiveButton("Settings", new OpenSettingsListener(this))
                    .setNegativeButton(android.R.string.cancel, new PermissionDialogListener(this))
                    .setOnCancelListener(new PermissionCancelListener2(this)).show();
        } else {
            a(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 6739 && handler != null) {
            recheck = true;
            PermissionHelper.check(this, c(allPermissions), null, null, handler);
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
