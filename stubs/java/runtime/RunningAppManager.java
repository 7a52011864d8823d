// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. The guest apps running now; each change is told to the host with the broadcast
// "APP_STATE_CHANGE_ACTION" (extra "APP_STATE": 1 started, 0 stopped).
package runtime;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.telsalor.appguard.os.AGUserHandle;

import java.util.ArrayList;
import java.util.List;

public final class RunningAppManager {

    public static final class RunningClient {
        public final String packageName;
        public final String processName;
        public final int uid;

        public RunningClient(String packageName, String processName, int uid) {
            this.packageName = packageName;
            this.processName = processName;
            this.uid = uid;
        }
    }

    private static RunningAppManager sInstance;

    private final Context context;
    private final List<RunningClient> clients = new ArrayList<>();

    private RunningAppManager(Context context) {
        this.context = context;
    }

    /** One list per host application (a new Application means a new process: nothing runs). */
    public static synchronized RunningAppManager getInstance() {
        Application app = ActivityThread.currentApplication();
        if (sInstance == null || sInstance.context != app) sInstance = new RunningAppManager(app);
        return sInstance;
    }

    /** Oldest first. */
    public synchronized List<RunningClient> getRunningClients() {
        return new ArrayList<>(clients);
    }

    /** Used by AppLauncher: a guest (package, uid) that is not running yet starts. */
    public void addClient(RunningClient client) {
        synchronized (this) {
            for (RunningClient c : clients) {
                if (c.uid == client.uid && c.packageName.equals(client.packageName)) return;
            }
            clients.add(client);
        }
        notifyState(1);
    }

    /** Used by AppUninstaller: the package stops for that user. */
    public void removeClients(String packageName, int userId) {
        boolean removed = false;
        synchronized (this) {
            for (int i = clients.size() - 1; i >= 0; i--) {
                RunningClient c = clients.get(i);
                if (c.packageName.equals(packageName) && AGUserHandle.getUserId(c.uid) == userId) {
                    clients.remove(i);
                    removed = true;
                }
            }
        }
        if (removed) notifyState(0);
    }

    private void notifyState(int state) {
        context.sendBroadcast(new Intent("APP_STATE_CHANGE_ACTION")
                .setPackage(context.getPackageName()).putExtra("APP_STATE", state));
    }
}
