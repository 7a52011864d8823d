/*
 * Fetches splash, dialog and banner ad data through one shared ShaHeAdViewModel and hands each
 * result to a caller's callback. init walks the given slots, and for each slot whose adId equals
 * PRELOAD_ENABLED it requests all three kinds of data. It then calls the matching manager's
 * preLoad once that fetch's callback fires. Each getter only adds logging around the view model
 * call and passes the result on unchanged.
 */
package com.telsalor.appguard.ad

import android.content.Context
import com.telsalor.appguard.ad.admanager.DialogAdManager
import com.telsalor.appguard.ad.admanager.FallbackAdManager
import com.telsalor.appguard.ad.admanager.SplashAdManager
import com.telsalor.appguard.bean.ShaHeAdInfoData
import com.telsalor.appguard.utils.logDebug

object AdManagerHolder {

    /**
     * One instance serves every fetch and is returned by getViewModel, so callers share its state.
     */
    private val viewModel = ShaHeAdViewModel()

    fun init(context: Context, mutableList: List<AdSlotInfo>, isPreLoad: Boolean = false) {
        logDebug("AdLog", "AdManagerHolder init:$mutableList====isPreLoad:$isPreLoad")

        // Only matching slots start fetches, so preLoad always receives "1"; a list with adIds
        // "1", "2", "1" starts two rounds of three requests.
        mutableList.forEach { adInfo ->
            if(adInfo.adId == PRELOAD_ENABLED) {
                //splash
                getSplashAdData {
                    logDebug("AdLog", "AdManagerHolder ${adInfo.adId} splash ad preLoad")
                    // preLoad runs inside the callback, after the fetch reports, whether the
                    // returned list is null or not.
                    SplashAdManager.preLoad(adInfo.adId)
                }
                getDialogAdData {
                    logDebug("AdLog", "AdManagerHolder ${adInfo.adId} dialog ad preLoad")
                    DialogAdManager.preLoad(adInfo.adId)
                }
                getBannerAdData {
                    logDebug("AdLog", "AdManagerHolder ${adInfo.adId} banner ad preLoad")
                    FallbackAdManager.preLoad(adInfo.adId)
                }
            }
        }
    }

    fun getBannerAdData(success: (data: List<ShaHeAdInfoData>?) -> Unit) {
        logDebug("AdLog", "AdManagerHolder getBannerAdData")

        // Despite its name, isSuccess holds the nullable data list, which is forwarded as is.
        viewModel.fetchBannerAdData { isSuccess ->
            logDebug("AdLog", "AdManagerHolder getBannerAdData isSuccess:$isSuccess")
            success.invoke(isSuccess)
        }
    }

    fun getDialogAdData(success: (data: List<ShaHeAdInfoData>?) -> Unit) {
        logDebug("AdLog", "AdManagerHolder getDialogAdData")

        viewModel.fetchDialogAdData { isSuccess ->
            logDebug("AdLog", "AdManagerHolder getDialogAdData isSuccess:$isSuccess")
            success.invoke(isSuccess)
        }

    }

    fun getSplashAdData(success: (data: List<ShaHeAdInfoData>?) -> Unit) {
        logDebug("AdLog", "AdManagerHolder getSplashAdData")
        viewModel.fetchSplashAdData { isSuccess ->
            logDebug("AdLog", "AdManagerHolder getSplashAdData isSuccess:$isSuccess")
            success.invoke(isSuccess)
        }
    }

    fun getViewModel(): ShaHeAdViewModel {
        return viewModel
    }

    const val PRELOAD_ENABLED = "1"
}
