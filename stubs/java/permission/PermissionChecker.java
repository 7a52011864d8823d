// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package permission;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.PackageManager;

import packagefilter.IgnoredPackageChecker;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** All permissions granted to the host, or to the extension package when isExt. */
    public static boolean hasPermissions(String[] permissions, boolean isExt) {
        Context context = ActivityThread.currentApplication();
        String pkg = isExt ? IgnoredPackageChecker.extensionPackageName : context.getPackageName();
        for (String permission : permissions) {
            if (context.getPackageManager().checkPermission(permission, pkg) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
