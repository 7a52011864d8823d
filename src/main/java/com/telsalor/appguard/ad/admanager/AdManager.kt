package com.telsalor.appguard.ad.admanager

import ad.Ad

/**
 * Hands out ads of one kind for a platform: preLoad keeps one ready, loadAd delivers one.
 */
interface AdManager {
    fun preLoad(adPlatform: String, success: ((Ad?) -> Unit)? = null)

    fun loadAd(adPlatform: String, success: (Ad?) -> Unit)
}
