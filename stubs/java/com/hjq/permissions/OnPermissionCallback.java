// Stand-in for XXPermissions (com.github.getActivity:XXPermissions, not served by Maven Central):
// only the members this app calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
