/*
 * Wraps a confirm callback so that the boot-permission fix step logs under the view model's
 * permission tag and then calls it.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

internal class BootPermissionConfirmAction(
    private val model: AppOptionViewModel,
    private val confirm: () -> Unit
) : () -> Unit {

    override fun invoke() {
        logDebug(model.permissionTag, "requestPermissionBoot:confirm")
        confirm()
    }
}
