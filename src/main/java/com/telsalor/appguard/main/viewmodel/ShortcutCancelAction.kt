/*
 * Cancel handler for the shortcut permission dialog: logs the cancel under the model's permission
 * tag, then runs cancel.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

internal class ShortcutCancelAction(
    private val model: AppOptionViewModel,
    private val cancel: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        logDebug(model.permissionTag, "xiaomiAddShortCuntPermission:cancel")
        cancel.invoke()
    }
}
