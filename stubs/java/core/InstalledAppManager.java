// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Guest packages live under HostEnvironment.getPackageDir(pkg): the copied APK (a new
// name per install, as a device gives each install a new path) and package.properties (appId,
// users, apk). Guest code is never run.
package core;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.telsalor.appguard.remote.AGAppInstallerParams;
import com.telsalor.appguard.remote.AGAppInstallerResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import apkscan.ApkSecurityScanner;
import env.HostEnvironment;

public final class InstalledAppManager {

    /** Install flag: replace the APK of an installed package instead of adding a new user (a clone). */
    private static final int FLAG_OVERWRITE = 2;
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_INVALID_APK = 1;
    private static final int STATUS_IO_ERROR = 2;

    private static InstalledAppManager sInstance;

    public final Context context;

    private InstalledAppManager(Context context) {
        this.context = context;
    }

    /** One engine per host application (a new Application means a new process). */
    public static synchronized InstalledAppManager getInstance() {
        Application app = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.context != app) sInstance = new InstalledAppManager(app);
        return sInstance;
    }

    public static Object mainThread() {
        return ActivityThread.currentActivityThread();
    }

    public static boolean isInstalledForUser(String packageName, int userId) {
        InstalledAppInfo info = getInstance().getInstalledAppInfo(packageName, 0);
        return info != null && info.isInstalledFor(userId);
    }

    private Listener listener;
    private AppCallback appCallback;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAppCallback(AppCallback appCallback) {
        this.appCallback = appCallback;
    }

    /** The host's hook that puts its binder on the pre-view screen's intent for the guest of targetIntent. */
    public interface PreViewHook {
        void attachBinderToIntent(Intent preViewIntent, Intent targetIntent, int userId);
    }

    /** Launches of the host from a guest's pinned shortcut go through the pre-view screen (PreViewLaunch). */
    public void setPreViewHook(PreViewHook hook) {
        ((Application) context).registerActivityLifecycleCallbacks(new PreViewLaunch(hook));
    }

    /** A guest asks to install an APK: the host's listener decides what happens. */
    public void requestInstall(String apkPath) {
        if (listener != null) listener.installPackage(apkPath);
    }

    /** Guest events the host handles: a guest asks to uninstall a package or to install an APK. */
    public interface Listener {
        void interceptUninstall(String packageName);

        void installPackage(String apkPath);
    }

    public static final class ProcessInfo {
        public final String processName;
        public final String packageName;

        ProcessInfo(String processName, String packageName) {
            this.processName = processName;
            this.packageName = packageName;
        }
    }

    public ProcessInfo getProcessInfo() {
        String name = Application.getProcessName();
        return new ProcessInfo(name != null ? name : context.getApplicationInfo().processName,
                context.getPackageName());
    }

    /** The engine's background part runs in its guest processes ("…ag_core…"). */
    public boolean isBackgroundSdkEnabled() {
        return getProcessInfo().processName.contains("ag_core");
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public PackageInfo getHostPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a package is installed on the device, outside the engine (e.g. the extension). */
    public boolean isPackageInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The guest runs in the extension when the host is 64-bit capable and the APK carries native
     * code for 32-bit ABIs only.
     */
    public boolean isAddedToExtension(String packageName) {
        InstalledAppInfo info = getInstalledAppInfo(packageName, 0);
        if (info == null || Build.SUPPORTED_64_BIT_ABIS.length == 0) return false;
        List<String> abis = ApkSecurityScanner.getAbis(info.getApkPath());
        if (abis == null || abis.isEmpty()) return false;
        for (String abi : abis) {
            if (ApkSecurityScanner.is64BitAbi(abi)) return false;
        }
        return true;
    }

    /** The package's info for all its users, or null when it is not installed; flags are unused. */
    public InstalledAppInfo getInstalledAppInfo(String packageName, int flags) {
        if (packageName == null || packageName.isEmpty()) return null;
        Properties meta = readMeta(packageName);
        if (meta == null) return null;
        return new InstalledAppInfo(context.getPackageManager(), packageName,
                new File(HostEnvironment.getPackageDir(packageName), meta.getProperty("apk", "base.apk")).getPath(),
                Integer.parseInt(meta.getProperty("appId")), parseUsers(meta.getProperty("users")));
    }

    public List<InstalledAppInfo> getInstalledApps(int flags) {
        List<InstalledAppInfo> apps = new ArrayList<>();
        String[] names = packagesDir().list();
        if (names == null) return apps;
        Arrays.sort(names);
        for (String name : names) {
            InstalledAppInfo info = getInstalledAppInfo(name, flags);
            if (info != null) apps.add(info);
        }
        return apps;
    }

    /** Installed and its APK is still in place. */
    public boolean isValid(String packageName) {
        InstalledAppInfo info = getInstalledAppInfo(packageName, 0);
        return info != null && new File(info.getApkPath()).isFile();
    }

    /**
     * Copies the APK under the host's private dir. A new package gets user 0; an installed one gets
     * its APK replaced with FLAG_OVERWRITE, otherwise a new user (a clone).
     */
    public AGAppInstallerResult installPackage(Uri uri, AGAppInstallerParams params) {
        File tmp;
        try {
            tmp = File.createTempFile("install", ".apk", HostEnvironment.getPrivateDir());
        } catch (IOException e) {
            return new AGAppInstallerResult("", STATUS_IO_ERROR);
        }
        try (InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(tmp)) {
            if (in == null) return new AGAppInstallerResult("", STATUS_IO_ERROR);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            tmp.delete();
            return new AGAppInstallerResult("", STATUS_IO_ERROR);
        }
        PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(tmp.getPath(), 0);
        if (archive == null) {
            tmp.delete();
            return new AGAppInstallerResult("", STATUS_INVALID_APK);
        }
        String pkg = archive.packageName;
        Properties meta = readMeta(pkg);
        if (meta == null) {
            meta = new Properties();
            meta.setProperty("appId", String.valueOf(nextAppId()));
            meta.setProperty("users", "0");
        } else if ((params.getInstallFlags() & FLAG_OVERWRITE) == 0) {
            int[] users = parseUsers(meta.getProperty("users"));
            meta.setProperty("users", meta.getProperty("users") + "," + (users[users.length - 1] + 1));
        }
        File dir = HostEnvironment.getPackageDir(pkg);
        dir.mkdirs();
        File old = new File(dir, meta.getProperty("apk", "base.apk"));
        File apk = new File(dir, "base-" + System.nanoTime() + ".apk");
        if (!tmp.renameTo(apk)) {
            tmp.delete();
            return new AGAppInstallerResult(pkg, STATUS_IO_ERROR);
        }
        old.delete();
        meta.setProperty("apk", apk.getName());
        if (!writeMeta(pkg, meta)) return new AGAppInstallerResult(pkg, STATUS_IO_ERROR);
        return new AGAppInstallerResult(pkg, STATUS_SUCCESS);
    }

    /** Removes one user of a package (used by AppUninstaller); the last user takes the package away. */
    public boolean uninstallPackageAsUser(String packageName, int userId) {
        Properties meta = readMeta(packageName);
        if (meta == null) return false;
        StringBuilder left = new StringBuilder();
        boolean found = false;
        for (int u : parseUsers(meta.getProperty("users"))) {
            if (u == userId) found = true;
            else left.append(left.length() == 0 ? "" : ",").append(u);
        }
        if (!found) return false;
        if (left.length() > 0) {
            meta.setProperty("users", left.toString());
            return writeMeta(packageName, meta);
        }
        deleteTree(HostEnvironment.getPackageDir(packageName));
        return true;
    }

    private static File packagesDir() {
        return new File(HostEnvironment.getPrivateDir(), "app");
    }

    private int nextAppId() {
        int max = 10000;
        for (InstalledAppInfo info : getInstalledApps(0)) max = Math.max(max, info.appId);
        return max + 1;
    }

    private static Properties readMeta(String packageName) {
        File file = new File(HostEnvironment.getPackageDir(packageName), "package.properties");
        if (!file.isFile()) return null;
        Properties meta = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            meta.load(in);
            return meta;
        } catch (IOException e) {
            return null;
        }
    }

    /** Written whole (a temporary file renamed over it), so a reader never sees half a file. */
    private static boolean writeMeta(String packageName, Properties meta) {
        File dir = HostEnvironment.getPackageDir(packageName);
        File tmp = new File(dir, "package.properties." + Thread.currentThread().getId());
        try (OutputStream out = new FileOutputStream(tmp)) {
            meta.store(out, null);
        } catch (IOException e) {
            tmp.delete();
            return false;
        }
        return tmp.renameTo(new File(dir, "package.properties"));
    }

    private static int[] parseUsers(String users) {
        String[] parts = users.split(",");
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) ids[i] = Integer.parseInt(parts[i].trim());
        return ids;
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
