// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package packages;

import android.content.pm.PackageInfo;

import core.InstalledAppInfo;
import core.InstalledAppManager;

public final class PackageManagerUtils {
    private PackageManagerUtils() {
    }

    /** A guest package as installed for a user, or null; the info always carries its permissions. */
    public static PackageInfo getPackageInfo(String packageName, int flags, int userId) {
        InstalledAppInfo info = InstalledAppManager.getInstance().getInstalledAppInfo(packageName, flags);
        return info == null ? null : info.getPackageInfo(userId);
    }
}
