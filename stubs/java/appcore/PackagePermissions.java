// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package appcore;

import android.content.pm.PackageInfo;

import core.InstalledAppInfo;
import core.InstalledAppManager;

public final class PackagePermissions {
    public static final PackagePermissions instance = new PackagePermissions();

    /** The permissions the guest's APK requests; empty when it is not installed. */
    public String[] getRequestedPermissions(String packageName) {
        InstalledAppInfo info = InstalledAppManager.getInstance().getInstalledAppInfo(packageName, 0);
        PackageInfo pkg = info == null ? null : info.getPackageInfo(info.getInstalledUsers()[0]);
        return pkg == null || pkg.requestedPermissions == null ? new String[0] : pkg.requestedPermissions;
    }
}
