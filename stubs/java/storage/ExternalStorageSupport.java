// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Guests in the extension reach external storage through the extension package.
package storage;

import android.Manifest;
import android.app.ActivityThread;
import android.content.pm.PackageManager;

import packagefilter.IgnoredPackageChecker;

public final class ExternalStorageSupport {
    private ExternalStorageSupport() {
    }

    /** The extension package holds all-files access. */
    public static boolean isSupported() {
        return ActivityThread.currentApplication().getPackageManager().checkPermission(
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, IgnoredPackageChecker.extensionPackageName)
                == PackageManager.PERMISSION_GRANTED;
    }
}
