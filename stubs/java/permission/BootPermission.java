// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package permission;

import android.Manifest;
import android.app.ActivityThread;
import android.content.pm.PackageManager;

public final class BootPermission {
    private BootPermission() {
    }

    /** Whether the host may start at boot, which extension launches need. */
    public static boolean isGranted() {
        return ActivityThread.currentApplication().checkSelfPermission(Manifest.permission.RECEIVE_BOOT_COMPLETED)
                == PackageManager.PERMISSION_GRANTED;
    }
}
