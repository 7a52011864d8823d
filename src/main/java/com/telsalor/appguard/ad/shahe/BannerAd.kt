/*
 * Turns one ShaHeAdData into a banner. loadAd builds a center-cropped ImageView sized from the
 * data, stores it on the data and loads the material image into it, sending the result to
 * loadAdSuccess or loadAdFail. Tapping that view runs clickAd, and showAd detaches the view from
 * any earlier parent before it reports and notifies. Each stage ends in the matching SimpleAd
 * notify call.
 */
package com.telsalor.appguard.ad.shahe

import ad.AdBase
import android.app.Application
import android.view.ViewGroup
import android.widget.ImageView
import com.telsalor.appguard.ad.base.SimpleAd
import com.telsalor.appguard.ad.onClick
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.loadImageUrl
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.onClick
import org.telsalor.arch.base.AppState

/**
 * A banner whose view is an ImageView of infoData.materialUrl. With null adData, the view and
 * delayed click handling are skipped and no listener fires.
 */
class BannerAd(var adData: ShaHeAdData?) : SimpleAd<ShaHeAdData>() {
    override fun getAd(): AdBase? = adData
    override fun clickAd() {
        logDebug("AdLog", "BannerAd: clickAd")
        adData?.onClick()
        ReportHelper.reportAdvertClick(adData)
        notifyClick(adData)
    }

    override fun closeAd() {
        logDebug("AdLog", "BannerAd: closeAd")
        notifyClose(adData)
    }

    override fun showAd() {
        logDebug("AdLog", "BannerAd: showAd")
        // Android refuses to add a view that already has a parent, so detaching it here lets the
        // caller place it in a new container.
        adData?.view?.let { view ->
            if (view.parent is ViewGroup) {
                (view.parent as ViewGroup).removeView(view)
            }
        }
        ReportHelper.reportAdvertVisible(adData)
        notifyShow(adData)
    }

    override fun setAd(ad: AdBase) {
        // An argument that is not a ShaHeAdData throws ClassCastException and leaves the current
        // adData in place.
        adData = ad as ShaHeAdData
    }

    override fun loadAdSuccess() {
        logDebug("AdLog", "BannerAd: loadAdSuccess")
        notifyLoadSuccess(adData)
    }

    override fun preLoadAd() {
        logDebug("AdLog", "BannerAd: preLoadAd")
        val imageUrl = adData?.infoData?.materialUrl
        imageUrl?.loadImageUrl()
    }

    override fun loadAdFail() {
        logDebug("AdLog", "BannerAd: loadAdFail")
        notifyLoadFail(adData)
    }

    override fun loadAd() {
        logDebug("AdLog", "BannerAd: loadAd")
        val ctx: Application = AppState.context
        val imageView = ImageView(ctx)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // A missing size becomes 0 pixels, which is neither wrap nor match, so width 320 with a
        // null height gives LayoutParams(320, 0).
        val width = adData?.width ?: 0
        val height = adData?.height ?: 0
        imageView.layoutParams = ViewGroup.LayoutParams(width, height)
        imageView.onClick { clickAd() }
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
