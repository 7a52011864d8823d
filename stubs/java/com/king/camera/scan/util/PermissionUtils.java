// Stand-in for the camera-scan library (com.github.jenly1314:camera-scan): the one version Maven
// Central serves (1.2.0) runs on CameraX's camera and logx, neither in this build, and its scanner
// is not the app's ScannerBase. Only the members this app calls.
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
