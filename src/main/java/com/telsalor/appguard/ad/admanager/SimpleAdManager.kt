/*
 * Base for the ad managers: a subclass supplies getAd, and this class keeps the ads it loads in a
 * list owned by that manager object. preLoad and initData fetch an ad, prepare it and add it to
 * the list. loadAd hands out a cached ad for the platform, or fetches a new one, and then destroys
 * it and removes it from the list.
 */
package com.telsalor.appguard.ad.admanager

import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.logDebug
import ad.Ad

abstract class SimpleAdManager : AdManager {

	private val ads = mutableListOf<Ad>()

	override fun preLoad(adPlatform: String, success: ((Ad?) -> Unit)?) {
		logDebug("AdLog", "${javaClass.simpleName}-SimpleAdManager: preLoad $adPlatform")
		when (adPlatform) {
			"1" -> {
				initData(adPlatform) {
					success?.invoke(it)
				}
			}
		}
	}

	override fun loadAd(adPlatform: String, success: (Ad?) -> Unit) {
		logDebug("AdLog", "${javaClass.simpleName}-SimpleAdManager: loadAd $adPlatform")
		// A cached ad is matched by the platform stored in its getAd() data.
		val ad = ads.firstOrNull { it.getAd()?.platform == adPlatform }
		if (ad == null) {
			initData(adPlatform) {
				deliverAndRelease(success, this, it)
			}
		} else {
			deliverAndRelease(success, this, ad)
		}
	}

	fun initData(adPlatform: String, success: ((Ad?) -> Unit)? = null) {
		logDebug("AdLog", "${javaClass.simpleName}-SimpleAdManager: initData $adPlatform")
		getAd(adPlatform) {
			// When ads are not allowed the loaded ad is dropped and null is delivered
			if (BindDeviceViewModel.isAdAllowed().not()) {
				success?.invoke(null)
			} else {
				if (it != null) {
					this.ads.add(it)
					it.prepare()
				}
				success?.invoke(it)
			}
		}
	}

	abstract fun getAd(adPlatform: String, success: ((Ad?) -> Unit))

	/**
	 * The ad is destroyed as soon as success returns, so the callback has to use it synchronously.
	 */
	private fun deliverAndRelease(success: ((Ad?) -> Unit), owner: SimpleAdManager, ad: Ad?) {
		success(ad)
		if (ad != null) {
			ad.destroy()
		}
		owner.ads.remove(ad)
	}
}
