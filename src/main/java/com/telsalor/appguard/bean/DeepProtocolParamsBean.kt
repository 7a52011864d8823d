/*
 * Parses a deep-link Uri once, in the constructor, into its scheme and query parameters, then
 * answers which action the link requests. Most isX checks compare the type parameter and also
 * require the rocketsandbox or bdashighdown scheme. isContentInstall checks only for a content or
 * file scheme. The getters return "" instead of null, and source falls back to "channel_scheme".
 * plusSource appends a source query parameter to a link string.
 */
package com.telsalor.appguard.bean

import android.net.Uri
import com.telsalor.appguard.utils.logDebug

class DeepProtocolParamsBean {

    var uri: Uri? = null

    private var scheme: String? = null
    private var type: String? = null
    private var data: String? = null
    private var appId: String? = null
    private var rawSource: String? = null
    private var channel: String? = null

    val source: String
        get() {
            // Copying into a local val lets the isNullOrEmpty check smart-cast it to a non-null
            // String, which a var property would not allow.
            val value = rawSource
            return if (value.isNullOrEmpty()) "channel_scheme" else value
        }

    val packageNameData: String get() = data ?: ""

    val appIdData: String get() = appId ?: ""

    val channelId: String get() {
        return if (isChannelId() || isChannel()) {
            data ?: ""
        } else {
            if (isShareApp()) channel ?: "" else ""
        }
    }

    private constructor()

    constructor(uri :Uri?) {
        // With a null uri every field stays null, so every isX check returns false and the getters
        // return their defaults.
        if (uri == null) return

        this.uri = uri
        logDebug("TAG", "DeepProtocolParamsBean: --------------- $uri")

        scheme = uri.scheme
        type = uri.getQueryParameter("type")
        data = uri.getQueryParameter("data")
        appId = uri.getQueryParameter("appId")
        rawSource = uri.getQueryParameter("source")
        channel = uri.getQueryParameter("channel")
    }

    // 发给手机  例如 rocketsandbox://open?type=send2app
    fun isSend2app(): Boolean {
        return type == "send2app" && isRocketSandboxScheme()
    }

    // 通过type区别类型
    // 普通打开rs rocketsandbox://open 打开应用
    fun isOpen(): Boolean {
        return type == "open" && isRocketSandboxScheme()
    }

    // 静默打开
    fun isSilenceOpen(): Boolean {
        return type == "silence_open" && isRocketSandboxScheme()
    }

    // 静默安装
    fun isSilenceInstall(): Boolean {
        return type == "silence_install" && isRocketSandboxScheme()
    }

    // 渠道
    fun isChannel(): Boolean {
        return type == "channel" && isRocketSandboxScheme()
    }

    fun isChannelId(): Boolean {
        return type == "bindChannel" && isRocketSandboxScheme()
    }

    // 分享app
    fun isShareApp(): Boolean {
        return type == "shareapp" && isRocketSandboxScheme()
    }

    // 打开to系统信息
    fun isSystemInfo(): Boolean {
        return type == "systeminfo" && isRocketSandboxScheme()
    }

    // 推送
    fun isPushMessage(): Boolean {
        return type == "push_message" && isRocketSandboxScheme()
    }

    fun isContentInstall(): Boolean {
        return isContentInstallScheme()
    }

    private fun isContentInstallScheme() : Boolean {
        return scheme == SCHEME_CONTENT_INSTALL || scheme == SCHEME_CONTENT_FILE
    }

    private fun isRocketSandboxScheme() : Boolean {
        return scheme == SCHEME || scheme == SCHEME_BAIDU
    }

    companion object {
        const val SCHEME = "rocketsandbox"
        const val SCHEME_BAIDU = "bdashighdown"
        const val SCHEME_CONTENT_INSTALL = "content"
        const val SCHEME_CONTENT_FILE = "file"
    }
}

/**
 * Nothing checks for an existing query, so "x?a=1".plusSource("y") gives "x?a=1&source=y".
 */
fun String.plusSource(source: String): String {
    return "${this}&source=$source"
}
