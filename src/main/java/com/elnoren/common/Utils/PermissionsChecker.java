/*
 * Holds the application context and checks the given permissions one by one, stopping at the first
 * denied one.
 */
package com.elnoren.common.Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Checks runtime permissions for a screen.
 */
public class PermissionsChecker {
    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Keeps the application context rather than the screen's, so a checker does not hold on to
        // the screen that created it.
        mContext = context.getApplicationContext();
    }

    /**
     * True when any one of the permissions is not granted.
     */
    public boolean lacksPermissions(String... permissions) {
        // When no permissions are passed, the loop does nothing and the result is false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_DENIED) {
                return true;
            }
        }
        return false;
    }
}
