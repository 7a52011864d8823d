package com.king.camera.scan.util;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Asks for a runtime permission from a fragment and reads the answer.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    public static void requestPermission(@NonNull Fragment fragment, @NonNull String permission, int requestCode) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    /**
     * @return whether [permission] is among the granted results of a request
     */
    public static boolean requestPermissionsResult(@NonNull String permission, @NonNull String[] permissions,
                                                   @NonNull int[] grantResults) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permission.equals(permissions[i])) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }
}
