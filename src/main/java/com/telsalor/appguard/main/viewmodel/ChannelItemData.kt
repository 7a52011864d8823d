/*
 * Holds a channel's id, name and parent id; fragment and selected sit outside equals, hashCode and
 * copy.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.Fragment

/**
 * 频道数据类
 */
data class ChannelItemData(
    var channelId: String,
    var channelName: String,
    var parentChanelId: String,
) {
    @Transient
    var fragment: Fragment? = null  //对应的Fragment对象
    var selected: Boolean = false
}
