/*
 * Fetches the share info for the channel id stored in DeviceIdStore and reports it through
 * shareInfo and an optional callback, which gets true on success and false on failure.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.telsalor.appguard.bean.ShareInfo
import com.telsalor.appguard.utils.DeviceIdStore
import api.AppInfoApi
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import org.telsalor.arch.net.RequestProxy

class QRViewModel : BaseViewModel() {
    // 拉起APP分享地址
    val shareInfo: MutableLiveData<ShareInfo?> = MutableLiveData()


    fun requestShareInfo(callback: ((Boolean) -> Unit)? = null) {
        val requestProxy: RequestProxy<ShareInfo> = createRequest()
        requestProxy.onLoaded = { }
        requestProxy.setOnLoading { }
        requestProxy.onFail = { code, msg ->
            // 加载失败的处理
            shareInfo.postValue(null)
            callback?.invoke(false)
        }
        // Success assigns the value directly, so shareInfo is already set when callback(true)
        // runs; failure uses postValue, so the null may arrive after callback(false).
        requestProxy.onSuccess = { info ->
            shareInfo.value = info
            callback?.invoke(true)
        }

        requestProxy.request {
            val service = ApiProxy.getInstance().createService(
                AppInfoApi::class.java
            )
            // The share info is requested for the channel id currently saved in DeviceIdStore.
            service.getShareInfo(DeviceIdStore.getChannelId())
        }
    }
}
