/*
 * Reports whether XXPermissions treats the notification permission string as granted for the
 * application context. The answer is returned as the Boolean of a no-argument function.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions

class NotificationPermissionCheck(private val activity: FragmentActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        return XXPermissions.isGranted(
            activity.applicationContext,
            "android.permission.NOTIFICATION_SERVICE"
        )
    }
}
