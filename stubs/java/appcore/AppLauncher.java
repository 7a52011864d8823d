// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. A launch is recorded and the guest joins the running list; guest code is not run.
package appcore;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.telsalor.appguard.os.AGUserHandle;

import java.util.ArrayList;
import java.util.List;

import core.InstalledAppInfo;
import core.InstalledAppManager;
import runtime.RunningAppManager;
import runtime.RunningAppManager.RunningClient;

public final class AppLauncher {
    private static AppLauncher sInstance;

    private final Application app;
    private final List<RunningClient> launches = new ArrayList<>();

    private AppLauncher(Application app) {
        this.app = app;
    }

    public static synchronized AppLauncher getInstance() {
        Application app = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.app != app) sInstance = new AppLauncher(app);
        return sInstance;
    }

    /** Does nothing when the package is not installed for that user. */
    public void launchApp(int userId, String packageName) {
        if (!InstalledAppManager.isInstalledForUser(packageName, userId)) return;
        InstalledAppInfo info = InstalledAppManager.getInstance().getInstalledAppInfo(packageName, 0);
        ApplicationInfo appInfo = info.getApplicationInfo(userId);
        if (appInfo == null) return;
        RunningClient client = new RunningClient(packageName,
                appInfo.processName != null ? appInfo.processName : packageName, appInfo.uid);
        synchronized (this) {
            launches.add(client);
        }
        RunningAppManager.getInstance().addClient(client);
    }

    /** Every launch so far, oldest first (the user is AGUserHandle.getUserId(uid)). */
    public synchronized List<RunningClient> getLaunches() {
        return new ArrayList<>(launches);
    }
}
