// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package packagefilter;

import android.app.ActivityThread;

public final class IgnoredPackageChecker {
    /** The host's extension package, which runs 32-bit guests. */
    public static final String extensionPackageName = "com.qualenor.shahe.addon";

    private IgnoredPackageChecker() {
    }

    /** The host and its extension are never offered as guests. */
    public static boolean isIgnored(String packageName) {
        return extensionPackageName.equals(packageName)
                || ActivityThread.currentApplication().getPackageName().equals(packageName);
    }
}
