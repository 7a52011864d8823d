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

    override fun getInstallChannelId(): String = channelId

    override fun getAppApkUrl(): String = url

    /**
     * Changing this value changes which record getAppUserId finds.
     */
    override fun installForm(): Int {
        return 3
    }

    /**
     * Matches the install record by package, user 0 and installForm(); 0 when none exists.
     */
    override fun getAppUserId(): Int {
        return DeviceIdStore.findInstallRecord(appPackageName, 0, installForm())?.userId ?: 0
    }

    override fun getAppPackageName(): String {
        return packageName
    }

    override fun getAppIdStr(): String {
        return appId
    }

    override fun getAppHashSign(): String {
        return hashSign
    }

    override fun getAppNameStr(): String {
        return appName
    }

    override fun getAppLogoUrl(): String {
        return logoUrl
    }

}
