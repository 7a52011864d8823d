// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. The engine redirects guests' external storage, which needs all-files access on R+.
package policy;

import android.os.Build;

public final class StoragePolicy {
    private StoragePolicy() {
    }

    /** Storage redirection, and so the all-files check, applies from Android R on. */
    public static boolean isCheckEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
