package com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Stand-in for the runtime-permission library's entry point, which no registry serves: checks the
 * permissions and hands the request to PermissionsActivity when any is missing.
 */
public class PermissionHelper {
    /**
     * The options argument is ignored here; the library's check passes its options, such as dialog
     * texts, on to PermissionsActivity.
     */
    public static void check(Context context, String[] permissions, String rationale, Object options, PermissionHandler handler) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handler.onGranted();
            return;
        }
        boolean allGranted = true;
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            PermissionsActivity.handler = null;
            handler.onGranted();
            return;
        }
        PermissionsActivity.handler = handler;
        context.startActivity(new Intent(context, PermissionsActivity.class)
                .putExtra("permissions", new ArrayList<>(Arrays.asList(permissions)))
                .putExtra("rationale", rationale)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
