/*
 * Single shared checker that reports whether both storage read and write permissions are held.
 * Before Android M, permissions are granted at install, so the check passes at once. From M on, a
 * false result means a request is now pending and the outcome arrives in a later callback, not as
 * this method's return value.
 */
package com.TelvaNix.CutPaste.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Storage permission check. When access is missing it is requested with code 101 and the
 * activity's onRequestPermissionsResult carries on.
 */
public class PermissionChecker {

    private static PermissionChecker instance;

    public static synchronized PermissionChecker getInstance() {
        if (instance == null) instance = new PermissionChecker();
        return instance;
    }

    private PermissionChecker() {
    }

    public boolean checkPermissions(Activity activity) {
        // Runtime permission checks exist only from API 23, so older devices return true without
        // asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        if (activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Both permissions are asked for together even when only one is missing.
        activity.requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 101);
        return false;
    }
}
