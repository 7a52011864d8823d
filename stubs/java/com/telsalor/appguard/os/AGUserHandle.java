// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. Guest uids are userId * 100000 + appId, as on Android.
package com.telsalor.appguard.os;

public final class AGUserHandle {
    private static final int PER_USER_RANGE = 100000;

    private AGUserHandle() {
    }

    public static int getUserId(int uid) {
        return uid / PER_USER_RANGE;
    }

    public static int getUid(int userId, int appId) {
        return userId * PER_USER_RANGE + appId % PER_USER_RANGE;
    }
}
