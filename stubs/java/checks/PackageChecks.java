// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package checks;

import android.app.ActivityThread;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

public final class PackageChecks {
    private PackageChecks() {
    }

    /** A guest targeting 23+ that requests a permission of the dangerous (runtime) level. */
    public static boolean needsRuntimePermissions(PackageInfo info) {
        if (info == null || info.requestedPermissions == null
                || info.applicationInfo.targetSdkVersion < Build.VERSION_CODES.M) {
            return false;
        }
        PackageManager pm = ActivityThread.currentApplication().getPackageManager();
        for (String permission : info.requestedPermissions) {
            try {
                if (pm.getPermissionInfo(permission, 0).getProtection() == PermissionInfo.PROTECTION_DANGEROUS) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // a permission the device does not define needs no grant
            }
        }
        return false;
    }
}
