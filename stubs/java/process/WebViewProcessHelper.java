// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package process;

import android.app.ActivityThread;

public final class WebViewProcessHelper {
    private WebViewProcessHelper() {
    }

    /** WebView needs its own data dir in every process but the host's main one. */
    public static boolean shouldSetDataDirectorySuffix() {
        String process = ActivityThread.currentProcessName();
        return process != null && !process.equals(ActivityThread.currentPackageName());
    }
}
