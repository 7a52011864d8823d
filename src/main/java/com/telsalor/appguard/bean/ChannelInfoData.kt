/*
 * Holds a parent channel's name and id plus a child channel id.
 */
package com.telsalor.appguard.bean

import androidx.annotation.Keep

@Keep
data class ChannelInfoData(var parent_channel_name: String, var parent_channel_id: String, var childChannelId: String)
