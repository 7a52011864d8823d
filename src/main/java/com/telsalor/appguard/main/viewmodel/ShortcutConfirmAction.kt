/*
 * Confirm handler for the shortcut permission dialog: logs the confirm under the model's
 * permission tag, then runs confirm.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

internal class ShortcutConfirmAction(
    private val model: AppOptionViewModel,
    private val confirm: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        logDebug(model.permissionTag, "xiaomiAddShortCuntPermission:confirm")
        confirm.invoke()
    }
}
