package com.telsalor.appguard.bean

import com.telsalor.appguard.utils.DeviceIdStore

/**
 * channelId defaults to DeviceIdStore.getChannelId(), read once per construction; later channel
 * changes don't reach existing instances.
 */
data class DownLoadInfo(
    var url: String,
    var packageName: String,
    var appId: String,
    var hashSign: String,
    var appName: String,
    var logoUrl: String,
    var isFirst: Boolean = false,
    var downloadSource: String = "normal_download",
    var filePath: String? = null,
    var isShowNotification: Boolean = false,
    var isUpd: Boolean = false,
    var isReportDownloadStart: Boolean = false,
    var isReportInstallStart: Boolean = false,
    var channelId: String = DeviceIdStore.getChannelId(),
) : IAppInfoBean() {

    override val installChannelId: String
        get() = channelId

    override val appApkUrl: String
        get() = url

    /**
     * Changing this value changes which record getAppUserId finds.
     */
    override fun installForm(): Int {
        return 3
    }

    /**
     * Matches the install record by package, user 0 and installForm(); 0 when none exists.
     */
    override val appUserId: Int
        get() {
        return DeviceIdStore.findInstallRecord(appPackageName, 0, installForm())?.userId ?: 0
    }

    override val appPackageName: String
        get() {
        return packageName
    }

    override val appIdStr: String
        get() {
        return appId
    }

    override val appHashSign: String
        get() {
        return hashSign
    }

    override val appNameStr: String
        get() {
        return appName
    }

    override val appLogoUrl: String
        get() {
        return logoUrl
    }

}
