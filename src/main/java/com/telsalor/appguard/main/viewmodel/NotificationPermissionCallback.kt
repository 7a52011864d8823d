/*
 * Adapts the XXPermissions result callback to two plain actions. onGranted runs on any grant,
 * whatever allGranted says. onDenied runs after the library's default denied handling.
 */
package com.telsalor.appguard.main.viewmodel

import com.hjq.permissions.OnPermissionCallback

class NotificationPermissionCallback(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit
) : OnPermissionCallback {
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
        onDenied()
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        onGranted()
    }
}
