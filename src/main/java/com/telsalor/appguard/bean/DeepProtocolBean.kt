/*
 * Wraps an event kind, a source tag and one string payload. Depending on the event, the payload is
 * either a JSON list of AppInfoBean or an app id and open data joined by the "_|AG|_" separator.
 * Getters decode it only for matching events and return null otherwise.
 */
package com.telsalor.appguard.bean

import com.telsalor.appguard.utils.GsonUtils

class DeepProtocolBean private constructor(
    val event: DeepProtocolEnum,
    val data: String,
    val source:String
) {

    constructor(
        event: DeepProtocolEnum,
        list: List<AppInfoBean>?,
        source: String
    ) : this(event, GsonUtils.toJson(list), source)

    constructor(
        event: DeepProtocolEnum,
        openAppId: String?,
        openData: String?,
        source: String
    ) : this(event, "${openAppId ?: ""}_|AG|_${openData ?: ""}", source)

    fun getChannelData(): List<AppInfoBean>? {
        return if (event == DeepProtocolEnum.Channel) {
            GsonUtils.fromJsonList(data, AppInfoBean::class.java)
        } else {
            null
        }
    }

    fun getOpenAppId(): String? {
        return if (event == DeepProtocolEnum.Open || event == DeepProtocolEnum.ContentInstall) {
            // Null inputs were stored as empty strings, so a missing id reads back as "" here, not
            // null.
            data.split("_|AG|_").firstOrNull()
        } else {
            null
        }
    }

    fun getOpenData(): String? {
        return if (event == DeepProtocolEnum.Open || event == DeepProtocolEnum.ContentInstall) {
            // Data without the separator splits into one piece, giving null; "a_|AG|_b_|AG|_c"
            // yields only "b".
            data.split("_|AG|_").getOrNull(1)
        } else {
            null
        }
    }
}
