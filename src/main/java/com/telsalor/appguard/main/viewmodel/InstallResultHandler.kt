/*
 * Adapts an install-result callback so it runs on the main thread. invoke launches a coroutine in
 * the given scope on Dispatchers.Main and passes the result and the optional app data through
 * unchanged.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.remote.AGAppInstallerResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstallResultHandler(
    private val scope: CoroutineScope,
    private val success: (AGAppInstallerResult, AppData?) -> Unit
) : (AGAppInstallerResult, AppData?) -> Unit {
    override fun invoke(agAppInstallerResult: AGAppInstallerResult, appData: AppData?) {
        // invoke returns after the launch without waiting. If the scope has been cancelled,
        // success may never be called.
        scope.launch(Dispatchers.Main) {
            InstallResultSuspend(success, agAppInstallerResult, appData).invoke()
        }
    }
}
