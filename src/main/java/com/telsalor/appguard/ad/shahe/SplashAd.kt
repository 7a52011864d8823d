package com.telsalor.appguard.ad.shahe

import ad.AdBase
import android.app.Application
import android.view.ViewGroup
import android.widget.ImageView
import com.telsalor.appguard.ad.base.SimpleAd
import com.telsalor.appguard.ad.handleDelayedClick
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.loadImageUrl
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.setOnViewClick
import org.telsalor.arch.base.AppState

/**
 * A splash ad shown as a CENTER_CROP ImageView of infoData.materialUrl. A null adData skips the
 * click handling and all notifications.
 */
class SplashAd(var adData: ShaHeAdData?) : SimpleAd<ShaHeAdData>() {
    override fun getAd(): AdBase? = adData
    override fun clickAd() {
        logDebug("AdLog", "SplashAd: clickAd")
        adData?.let { handleDelayedClick(it) }
        ReportHelper.reportAdvertClick(adData)
        notifyClick(adData)
    }

    override fun closeAd() {
        logDebug("AdLog", "SplashAd: closeAd")
        notifyClose(adData)
    }

    override fun showAd() {
        logDebug("AdLog", "SplashAd: showAd")
        // Detach from any earlier parent, because a view that already has a parent cannot be added
        // to another container.
        adData?.view?.let { view ->
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
        ReportHelper.reportAdvertVisible(adData)
        notifyShow(adData)
    }

    override fun setAd(ad: AdBase) {
        // Any AdBase other than ShaHeAdData throws ClassCastException here.
        adData = ad as ShaHeAdData
    }

    override fun loadAdSuccess() {
        logDebug("AdLog", "SplashAd: loadAdSuccess")
        notifyLoadSuccess(adData)
    }

    override fun preLoadAd() {
        logDebug("AdLog", "SplashAd: preLoadAd")
        val imageUrl = adData?.infoData?.materialUrl
        imageUrl?.let { loadImageUrl(it) }
    }

    override fun loadAdFail() {
        logDebug("AdLog", "SplashAd: loadAdFail")
        notifyLoadFail(adData)
    }

    override fun loadAd() {
        logDebug("AdLog", "SplashAd: loadAd")
        val ctx: Application = AppState.context
        val imageView = ImageView(ctx)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Null sizes become 0. For example, 1080 by null yields 1080x0 layout params.
        val width = adData?.width ?: 0
        val height = adData?.height ?: 0
        imageView.layoutParams = ViewGroup.LayoutParams(width, height)
        imageView.setOnViewClick { clickAd() }
        // The view is stored before loading starts, so even a failed load leaves it set on adData.
        adData?.view = imageView
        val imageUrl = adData?.infoData?.materialUrl
        imageView.loadImage(imageUrl) { result ->
            if (result) {
                loadAdSuccess()
            } else {
                loadAdFail()
            }
        }
    }
}
