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
 * A dialog ad that renders infoData.materialUrl into an ImageView. A null adData means no view is
 * kept and no listener is notified.
 */
class DialogAd(
    var adData: ShaHeAdData?
) : SimpleAd<ShaHeAdData>() {
    override fun getAd(): AdBase? {
        return adData
    }

    override fun clickAd() {
        logDebug("AdLog", "DialogAd: clickAd")
        // Only the delayed click needs non-null data. Reporting still runs, and notifyClick
        // returns early on null.
        adData?.let { handleDelayedClick(it) }
        ReportHelper.reportAdvertClick(adData)
        notifyClick(adData)
    }

    override fun closeAd() {
        logDebug("AdLog", "DialogAd: closeAd")
        notifyClose(adData)
    }

    override fun showAd() {
        logDebug("AdLog", "DialogAd: showAd")
        // Remove the view from its previous container so the caller can attach it again without an
        // IllegalStateException.
        adData?.view?.let { view ->
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
        ReportHelper.reportAdvertVisible(adData)
        notifyShow(adData)
    }

    override fun setAd(ad: AdBase) {
        adData = ad as ShaHeAdData
    }

    override fun loadAdSuccess() {
        logDebug("AdLog", "DialogAd: loadAdSuccess")
        notifyLoadSuccess(adData)
    }

    override fun preLoadAd() {
        logDebug("AdLog", "DialogAd: preLoadAd")
        val imageUrl = adData?.infoData?.materialUrl
        // This only warms the image. It does not fire load notifications.
        imageUrl?.let { loadImageUrl(it) }
    }

    override fun loadAdFail() {
        logDebug("AdLog", "DialogAd: loadAdFail")
        notifyLoadFail(adData)
    }

    override fun loadAd() {
        logDebug("AdLog", "DialogAd: loadAd")
        val ctx: Application = AppState.context
        val imageView = ImageView(ctx)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // A null width or height falls back to 0. For example, height 400 with no width gives
        // 0x400.
        val width = adData?.width ?: 0
        val height = adData?.height ?: 0
        imageView.layoutParams = ViewGroup.LayoutParams(width, height)
        imageView.setOnViewClick { clickAd() }
        adData?.view = imageView
        val imageUrl = adData?.infoData?.materialUrl
        // The callback result decides between the success and fail notifications.
        imageView.loadImage(imageUrl) { result ->
            if (result) {
                loadAdSuccess()
            } else {
                loadAdFail()
            }
        }
    }
}
