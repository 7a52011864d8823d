/*
 * Logs an SDK file manager confirm under the view model's permission tag, then runs the wrapped
 * confirm callback.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

internal class SdkFileManagerConfirmAction(
    private val viewModel: AppOptionViewModel,
    private val confirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        logDebug(viewModel.permissionTag, "requestPermissionSdkFileManager:confirm")
        confirm()
    }
}
