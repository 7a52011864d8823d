/*
 * Logs an SDK file manager cancel, then runs the wrapped success callback, so declining still
 * continues the flow.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

internal class SdkFileManagerCancelAction(
    private val viewModel: AppOptionViewModel,
    private val success: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        logDebug(viewModel.permissionTag, "requestPermissionSdkFileManager:cancel")
        success()
    }
}
