/*
 * Records one app's install details and supplies the stored channel when none was kept.
 */
package com.telsalor.appguard.bean

import com.telsalor.appguard.utils.DeviceIdStore

/**
 * 记录应用的安装信息
 */
data class AppInstallRecord(
    //应用包名
    var packageName: String,
    //应用安装记录的用户id
    var userId: Int,
    //对应的应用id
    var appId: String,
    //应用下载的商店
    var installFrom: Int,
    //应用载的渠道，为空则从mmkv获取
    private var channelId: String?,
) {
    /**
     * 安装的渠道id
     */
    val installChannelId: String
        get() {
            // The local copy lets the null check smart-cast, and an empty id also falls back.
            val channelId = channelId
            return if (channelId.isNullOrEmpty()) DeviceIdStore.getChannelId() else channelId
        }
}
