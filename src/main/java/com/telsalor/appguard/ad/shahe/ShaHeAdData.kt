/*
 * Adapts a ShaHeAdInfoData to AdBase, turning a null name, id or action type into an empty string.
 * The ad classes read width and height from here, and loadAd stores the built view here.
 */
package com.telsalor.appguard.ad.shahe

import ad.AdBase
import android.view.View
import com.telsalor.appguard.bean.ShaHeAdInfoData

class ShaHeAdData(
    adType: String,
    adPlatform: String,
    var infoData: ShaHeAdInfoData
) : AdBase(adType, adPlatform) {
    var view: View? = null
    var width: Int? = null
    var height: Int? = null
    override fun getName(): String = infoData.name ?: ""
    override fun getId(): String = infoData.id ?: ""
    override fun getActionType(): String = infoData.actionType ?: ""
}
