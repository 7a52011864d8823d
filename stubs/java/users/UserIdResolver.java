// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls.
package users;

import core.InstalledAppInfo;

public final class UserIdResolver {
    private UserIdResolver() {
    }

    /** The package's newest user: 0 for a plain install, the clone's user after cloning. */
    public static int resolve(InstalledAppInfo info) {
        int[] users = info.getInstalledUsers();
        return users[users.length - 1];
    }
}
