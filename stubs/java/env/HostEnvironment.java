// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Where the engine keeps its files in the host.
package env;

import android.app.ActivityThread;
import android.content.Context;

import java.io.File;

public final class HostEnvironment {
    private HostEnvironment() {
    }

    /** The host's external files dir. */
    public static File getBaseDir() {
        return ActivityThread.currentApplication().getExternalFilesDir(null);
    }

    /** The host's private dir for the engine: guest packages, engine data, logs. */
    public static File getPrivateDir() {
        return ActivityThread.currentApplication().getDir("appguard", Context.MODE_PRIVATE);
    }

    /** The engine's data dir (its parent is the private dir). */
    public static File getDataFile() {
        File dir = new File(getPrivateDir(), "data");
        dir.mkdirs();
        return dir;
    }

    /** Where a guest package's APK and records live; it exists while the package is installed. */
    public static File getPackageDir(String packageName) {
        return new File(new File(getPrivateDir(), "app"), packageName);
    }
}
