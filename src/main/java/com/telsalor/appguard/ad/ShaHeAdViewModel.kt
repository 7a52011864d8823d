package com.telsalor.appguard.ad

import api.AppInfoApi
import com.telsalor.appguard.bean.ShaHeAdInfoData
import com.telsalor.appguard.utils.DeviceIdStore
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy

/**
 * The server's ads per type ("1" splash, "2" dialog, "3" banner), kept in DeviceIdStore; when the
 * server cannot be reached the kept list is handed out instead (null when there is none).
 */
class ShaHeAdViewModel : BaseViewModel() {

    fun fetchSplashAdData(success: (List<ShaHeAdInfoData>?) -> Unit) = fetchAdData("1", success)

    fun fetchDialogAdData(success: (List<ShaHeAdInfoData>?) -> Unit) = fetchAdData("2", success)

    fun fetchBannerAdData(success: (List<ShaHeAdInfoData>?) -> Unit) = fetchAdData("3", success)

    private fun fetchAdData(type: String, success: (List<ShaHeAdInfoData>?) -> Unit) {
        createRequest<List<ShaHeAdInfoData>>().configure {
            onSuccess = {
                DeviceIdStore.setAdData(type, it)
                success(it)
            }
            onFail = { _, _ -> success(DeviceIdStore.getAdData(type).ifEmpty { null }) }
        }.request {
            ApiProxy.getInstance().createService(AppInfoApi::class.java).getAdList(type)
        }
    }
}
