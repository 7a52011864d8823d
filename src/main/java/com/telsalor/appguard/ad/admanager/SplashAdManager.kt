/*
 * Builds a splash ad for platform "1" from the splash ad data. It uses the same rotation as the
 * dialog manager but keeps its last-shown id under key "1", so the two rotations never affect each
 * other.
 */
package com.telsalor.appguard.ad.admanager

import com.telsalor.appguard.ad.AdManagerHolder
import com.telsalor.appguard.ad.shahe.ShaHeAdData
import com.telsalor.appguard.ad.shahe.SplashAd
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import ad.Ad

object SplashAdManager : SimpleAdManager() {

	override fun getAd(adPlatform: String, success: (Ad?) -> Unit) {
		logDebug("AdLog", "SplashAdManager: getAd $adPlatform")
		when (adPlatform) {
			"1" -> {
				loadSplashAd(adPlatform, success)
			}
		}
	}

	private fun loadSplashAd(adPlatform: String, success: (Ad?) -> Unit) {
		AdManagerHolder.getSplashAdData { ads ->
			if (ads.isNullOrEmpty()) {
				success(null)
			} else {
				// Pick the entry after the last shown one, wrapping to the first
				val index = ads.indexOfFirst {
					it.id == DeviceIdStore.getAdDialogShowId("1")
				} + 1
				// With ids a, b, c and b stored, index is 2, so c is chosen. With c stored, index
				// 3 is out of range and a is chosen. With no match, -1 + 1 gives 0, which is a.
				val data = ads.getOrNull(index) ?: ads.firstOrNull()
				if (data == null) {
					success(null)
				} else {
					DeviceIdStore.setAdDialogShowId(data.id ?: "", "1")
					val ad = SplashAd(ShaHeAdData("1", adPlatform, data))
					success(ad)
				}
			}
		}
	}
}
