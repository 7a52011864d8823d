/*
 * Logs a float-permission cancel under the view model's permission tag, then runs the wrapped
 * cancel callback.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

internal class FloatPermissionCancelAction(
    private val viewModel: AppOptionViewModel,
    private val cancel: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        logDebug(viewModel.permissionTag, "requestPermissionFloat:cancel")
        cancel()
    }
}
