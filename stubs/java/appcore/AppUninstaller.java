// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package appcore;

import core.InstalledAppManager;
import runtime.RunningAppManager;

public final class AppUninstaller {
    private static final AppUninstaller INSTANCE = new AppUninstaller();

    public static AppUninstaller getInstance() {
        return INSTANCE;
    }

    /** Stops the package for that user and removes that user; the last user takes the package away. */
    public boolean uninstall(String packageName, int userId) {
        RunningAppManager.getInstance().removeClients(packageName, userId);
        return InstalledAppManager.getInstance().uninstallPackageAsUser(packageName, userId);
    }
}
