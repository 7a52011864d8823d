// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. One installed guest package, read from its copied APK.
package core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telsalor.appguard.os.AGUserHandle;

import java.io.File;

public final class InstalledAppInfo {
    private final PackageManager pm;
    private final String packageName;
    private final String apkPath;
    final int appId;
    private final int[] users;

    InstalledAppInfo(PackageManager pm, String packageName, String apkPath, int appId, int[] users) {
        this.pm = pm;
        this.packageName = packageName;
        this.apkPath = apkPath;
        this.appId = appId;
        this.users = users;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApkPath() {
        return apkPath;
    }

    /** User ids in the order they were added: 0 first, clones after. */
    public int[] getInstalledUsers() {
        return users.clone();
    }

    boolean isInstalledFor(int userId) {
        for (int u : users) if (u == userId) return true;
        return false;
    }

    /** Null when the package is not installed for that user or its APK cannot be read. */
    public PackageInfo getPackageInfo(int userId) {
        if (!isInstalledFor(userId)) return null;
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_PERMISSIONS);
        if (info == null) return null;
        ApplicationInfo app = info.applicationInfo;
        app.sourceDir = apkPath;
        app.publicSourceDir = apkPath;
        app.uid = AGUserHandle.getUid(userId, appId);
        info.firstInstallTime = info.lastUpdateTime = new File(apkPath).lastModified();
        return info;
    }

    public ApplicationInfo getApplicationInfo(int userId) {
        PackageInfo info = getPackageInfo(userId);
        return info == null ? null : info.applicationInfo;
    }
}
