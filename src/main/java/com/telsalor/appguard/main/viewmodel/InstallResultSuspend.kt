/*
 * Holds one install result and its optional app data. On invoke, it hands both to the stored
 * success callback.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.remote.AGAppInstallerResult

class InstallResultSuspend(
    private val success: (AGAppInstallerResult, AppData?) -> Unit,
    private val result: AGAppInstallerResult,
    private val appData: AppData?
) {
    fun invoke() {
        success(result, appData)
    }
}
