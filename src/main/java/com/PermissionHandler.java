package com;

import android.content.Context;

import java.util.ArrayList;

/**
 * Told whether the asked permissions were granted; onDenied gets the denied ones.
 */
public abstract class PermissionHandler {
    public abstract void onDenied(Context context, ArrayList<String> deniedPermissions);
    public abstract void onGranted();
}
