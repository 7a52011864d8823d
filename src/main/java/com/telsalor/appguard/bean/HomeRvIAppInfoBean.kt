/*
 * A titled, id-tagged group of app entries for one row, with request status and background color.
 */
package com.telsalor.appguard.bean

import app.resources.AppResources
import androidx.annotation.Keep

@Keep
data class HomeRvIAppInfoBean( var title: String, var id: String, var iAppInfoBean: List<IAppInfoBean>) {

    // 请求状态
    var requestStatus: Int = 0

    var bgColor: Int = AppResources.LookupContract.defaultBgColor
}
