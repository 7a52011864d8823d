package com.telsalor.appguard.bean

import com.telsalor.appguard.utils.DeviceIdStore

/**
 * A guest app installed in the engine, for one user. Its install form is the one its install
 * record was saved with (clone, local APK or download).
 */
abstract class AppData : IAppInfoBean() {
    override fun installForm(): Int =
        DeviceIdStore.findInstallRecord(appPackageName, appUserId, LOCALE)?.installFrom ?: LOCALE

    override val appIdStr: String
        get() = DeviceIdStore.findInstallRecord(appPackageName, appUserId, LOCALE)?.appId ?: ""
}
