/*
 * Serves a banner ad for platform "1" by picking a random entry from the banner ad data each time,
 * keeping no rotation state, and wrapping it with type "3".
 */
package com.telsalor.appguard.ad.admanager

import com.telsalor.appguard.ad.AdManagerHolder
import com.telsalor.appguard.ad.shahe.BannerAd
import com.telsalor.appguard.ad.shahe.ShaHeAdData
import com.telsalor.appguard.utils.logDebug
import ad.Ad

object FallbackAdManager : SimpleAdManager() {

	override fun getAd(adPlatform: String, success: (Ad?) -> Unit) {
		logDebug("AdLog", "DialogAdManager: getAd $adPlatform")
		when (adPlatform) {
			"1" -> {
				loadFallbackAd(adPlatform, success)
			}
		}
	}

	fun loadFallbackAd(adPlatform: String, success: (Ad?) -> Unit) {
		AdManagerHolder.getBannerAdData { ads ->
			if (ads.isNullOrEmpty()) {
				success(null)
			} else {
				// randomOrNull returns null only for an empty list, and the check above has
				// already excluded that case.
				val data = ads.randomOrNull()
				if (data == null) {
					success(null)
				} else {
					val ad = BannerAd(ShaHeAdData("3", adPlatform, data))
					success(ad)
				}
			}
		}
	}
}
