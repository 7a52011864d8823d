package com.telsalor.appguard.splash.viewmodel

import api.AppInfoApi
import com.telsalor.appguard.bean.ChannelInfoData
import com.telsalor.appguard.utils.DeviceIdStore
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy

/**
 * Binds this device and its channel on the server, and answers what that binding allows: the
 * server names the channel (with its parent) this install belongs to, the device bound to that
 * channel (which gets the forum front and no ads), whether the channel is offline (no server
 * catalogue) and the channel used for store review.
 */
class BindDeviceViewModel : BaseViewModel() {

    /**
     * The server's answer to a bind.
     */
    data class BindInfo(
        val channel: ChannelInfoData? = null,
        val boundDeviceId: String? = null,
        val offline: Boolean = false,
        val auditChannel: String? = null
    )

    companion object {
        private const val boundDeviceKey = "BOUND_DEVICE_ID"
        private const val offlineChannelPrefix = "OFFLINE_CHANNEL_"
        private const val auditChannelKey = "AUDIT_CHANNEL"

        val deviceId: String get() = DeviceIdStore.getDeviceId()

        val boundDeviceId: String get() = DeviceIdStore.mmkv.getString(boundDeviceKey, "") ?: ""

        fun isBound(deviceId: String) = deviceId.isNotEmpty() && deviceId == boundDeviceId

        fun isDeviceBound() = isBound(deviceId)

        fun isAdAllowed() = !isDeviceBound()

        /** The bound device starts on the forum splash, so the sandbox splash and its ad stay hidden. */
        fun shouldHideSplash() = isDeviceBound()

        fun isChannelBound(channelId: String) =
            channelId.isNotEmpty() && DeviceIdStore.getSchemeChannelList().any { it.childChannelId == channelId }

        fun isBindDone(channelId: String) = DeviceIdStore.isBindChannelGetParent() && isChannelBound(channelId)

        fun isOfflineChannel(channelId: String) =
            DeviceIdStore.mmkv.getBoolean(offlineChannelPrefix + channelId, false)

        fun getAuditChannel() = DeviceIdStore.mmkv.getString(auditChannelKey, "") ?: ""

        /** The parent of the channel this install belongs to, or "" before the first bind. */
        fun getSourceChannelId() = DeviceIdStore.getSchemeChannelList()
            .firstOrNull { it.childChannelId == DeviceIdStore.getChannelId() }?.parent_channel_id ?: ""
    }

    /**
     * Binds this device to its stored channel; the result says whether the server answered.
     */
    fun bindDevice(result: (Boolean) -> Unit) {
        bind(DeviceIdStore.getChannelId(), result)
    }

    /**
     * Binds this install to [channelId] (a channel deep link), then calls [done] whatever the
     * answer.
     */
    fun bindChannel(channelId: String, done: () -> Unit) {
        bind(channelId) { done() }
    }

    private fun bind(channelId: String, result: (Boolean) -> Unit) {
        createRequest<BindInfo>().apply {
            onSuccess { info -> result(info != null && save(info)) }
            onFail { _, _ -> result(false) }
            request { ApiProxy.getInstance().createService(AppInfoApi::class.java).bindDevice(deviceId, channelId) }
        }
    }

    private fun save(info: BindInfo): Boolean {
        val channel = info.channel ?: return false
        if (DeviceIdStore.getChannelId().isEmpty()) DeviceIdStore.setChannelId(channel.childChannelId)
        DeviceIdStore.updateSchemeChannel(channel)
        DeviceIdStore.setBindChannelGetParent(true)
        DeviceIdStore.mmkv.putString(boundDeviceKey, info.boundDeviceId ?: "")
        DeviceIdStore.mmkv.putBoolean(offlineChannelPrefix + channel.childChannelId, info.offline)
        DeviceIdStore.mmkv.putString(auditChannelKey, info.auditChannel ?: "")
        return true
    }
}
