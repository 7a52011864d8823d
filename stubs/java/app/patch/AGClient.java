// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. The engine's client in this process: the guest launched last while it runs (guests
// run in the host process here), else the host itself.
package app.patch;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.IBinder;
import android.os.Process;

import com.telsalor.appguard.remote.BadgerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import runtime.RunningAppManager;
import runtime.RunningAppManager.RunningClient;

public final class AGClient {
    private static AGClient sInstance;

    private final Application app;
    /** The last badge count each guest package set. */
    private final Map<String, Integer> badgers = new HashMap<>();

    private AGClient(Application app) {
        this.app = app;
    }

    public static synchronized AGClient get() {
        Application app = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.app != app) sInstance = new AGClient(app);
        return sInstance;
    }

    private RunningClient current() {
        List<RunningClient> clients = RunningAppManager.getInstance().getRunningClients();
        return clients.isEmpty() ? null : clients.get(clients.size() - 1);
    }

    public String getCurrentPackage() {
        RunningClient client = current();
        return client != null ? client.packageName : app.getPackageName();
    }

    public int getAGUid() {
        RunningClient client = current();
        return client != null ? client.uid : Process.myUid();
    }

    public void finishActivity(IBinder token) {
        Activity activity = token == null ? null : ActivityThread.currentActivityThread().getActivity(token);
        if (activity != null) activity.finish();
    }

    public synchronized void notifyBadgerChange(BadgerInfo info) {
        if (info != null && info.packageName != null) badgers.put(info.packageName, info.badgerCount);
    }
}
