/*
 * Fetches version information for the main screen and exposes it through versionInfo. The value is
 * set to the result on success, and to null on failure or when no request is made.
 */
package com.qualenor.audit

import androidx.lifecycle.MutableLiveData
import api.AppApi
import com.telsalor.appguard.bean.VersionInfo
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.DownloadRecordManager
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiClient

class AuditMainViewModel : BaseViewModel() {

    val versionInfo = MutableLiveData<VersionInfo>()
    var updateInProgress = false

    fun getUpdateData() {
        if (updateInProgress) {
            return
        }
        // Builds on the audit channel skip the network call and clear versionInfo.
        if (DownloadRecordManager.getChannel() == BindDeviceViewModel.getAuditChannel()) {
            versionInfo.value = null
            return
        }
        createRequest().apply {
            onResult {
            }
            onComplete {
            }
            onFail = { errorCode, errorMsg ->
                versionInfo.value = null
            }
            onSuccess = {
                versionInfo.value = it
            }
            execute({
                ApiClient.getInstance().create(AppApi::class.java).getVersionInfo("1.2.7")
            })
        }
    }
}
