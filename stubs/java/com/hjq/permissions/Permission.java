// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by Maven Central):
// only the members this app calls.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final String WRITE_CALENDAR = Manifest.permission.WRITE_CALENDAR;
    public static final String READ_CALENDAR = Manifest.permission.READ_CALENDAR;

    // Special permissions: checked through their own API, not as runtime permissions.
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    public static final String GET_INSTALLED_APPS = "com.android.permission.GET_INSTALLED_APPS";

    private Permission() {
    }
}
