/*
 * Records an app installation and announces it. First, invoke stores the record through
 * DeviceIdStore. Then it posts an AppInstallRecord built from the same five values on the
 * LiveDataBus main-install-refresh channel, where listeners can react.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.eventbus.LiveDataBus
import org.telsalor.arch.base.AppState

class InstallRecordSuspend(
    private val packageName: String,
    private val addResult: InstallAddResult,
    private val appId: String,
    private val installFrom: Int,
    private val channelId: String
) {
    fun invoke() {
        // The user id comes from addResult rather than from its own constructor argument.
        DeviceIdStore.addInstallRecord(packageName, addResult.userId, appId, installFrom, channelId)
        // The posted record is built from the same values passed to storage just above, so the
        // stored record and the announced one match.
        LiveDataBus.getInstance()
            .channel<AppInstallRecord>(
                AppState.mainInstallRefreshAction,
                null
            ).post(
                AppInstallRecord(
                    packageName,
                    addResult.userId,
                    appId,
                    installFrom,
                    channelId
                )
            )
    }
}
