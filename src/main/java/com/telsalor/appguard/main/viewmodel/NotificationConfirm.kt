/*
 * Wraps the caller's confirm action so that a confirm in the notification permission popup is
 * first logged under the model's permission tag.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

class NotificationConfirm(
    private val model: AppOptionViewModel,
    private val confirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        logDebug(
            model.permissionTag,
            "isNotificationPermission:confirm"
        )
        confirm()
    }
}
