/*
 * Requests the notification permission string through XXPermissions for the given activity. The
 * outcome goes to the caller's granted and denied actions by way of
 * NotificationPermissionCallback.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions

class NotificationPermissionRequest(private val activity: FragmentActivity) :
    (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(onGranted: () -> Unit, onDenied: () -> Unit) {
        XXPermissions.with(activity)
            .permission("android.permission.NOTIFICATION_SERVICE").request(
                NotificationPermissionCallback(
                    onGranted,
                    onDenied
                )
            )
    }
}
