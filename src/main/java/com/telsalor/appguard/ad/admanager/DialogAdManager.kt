/*
 * Builds a dialog ad for platform "1" from the dialog ad data, rotating through the entries: each
 * request takes the entry after the one whose id was last stored under key "2", records the chosen
 * id, and wraps it with type "2". Any other platform value leaves success uncalled.
 */
package com.telsalor.appguard.ad.admanager

import com.telsalor.appguard.ad.AdManagerHolder
import com.telsalor.appguard.ad.shahe.DialogAd
import com.telsalor.appguard.ad.shahe.ShaHeAdData
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import ad.Ad

object DialogAdManager : SimpleAdManager() {

	override fun getAd(adPlatform: String, success: (Ad?) -> Unit) {
		logDebug("AdLog", "DialogAdManager: getAd $adPlatform")
		when (adPlatform) {
			"1" -> {
				loadDialogAd(adPlatform, success)
			}
		}
	}

	private fun loadDialogAd(adPlatform: String, success: (Ad?) -> Unit) {
		AdManagerHolder.getDialogAdData { ads ->
			if (ads.isNullOrEmpty()) {
				success(null)
			} else {
				// Pick the entry after the last shown one, wrapping to the first
				val index = ads.indexOfFirst {
					it.id == DeviceIdStore.getAdDialogShowId("2")
				} + 1
				val data = ads.getOrNull(index) ?: ads.firstOrNull()
				if (data == null) {
					success(null)
				} else {
					DeviceIdStore.setAdDialogShowId(data.id ?: "", "2")
					val ad = DialogAd(ShaHeAdData("2", adPlatform, data))
					success(ad)
				}
			}
		}
	}
}
