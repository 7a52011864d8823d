package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.eventbus.LiveDataBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.telsalor.arch.base.AppState
import appcore.AppUninstaller

/**
 * Reports the uninstall first, then uninstalls the package for this user; only a successful
 * uninstall removes the record.
 */
internal fun CoroutineScope.uninstallPackageCoroutine(
    packageName: String,
    installAppRecord: AppInstallRecord,
    userId: Int,
    success: () -> Unit
) {
    ReportHelper.reportUninstall(
        packageName,
        installAppRecord.appId,
        installAppRecord.installChannelId
    )
    val isSuccess = AppUninstaller.getInstance().uninstall(packageName, userId)

    // Record removal, the broadcast and success run on the main thread. success runs whether or
    // not the uninstall succeeded.
    launch(Dispatchers.Main) {
        if (isSuccess) {
            DeviceIdStore.removeInstallRecord(packageName, userId, installAppRecord.installFrom)
            // 通知删除installedApp记录
            LiveDataBus.getInstance().channel<AppInstallRecord?>(
                AppState.mainInstallDeleteAction,
                null
            ).post(
                AppInstallRecord(
                    packageName,
                    userId,
                    installAppRecord.appId,
                    installAppRecord.installFrom,
                    installAppRecord.installChannelId
                )
            )
        }
        success()
    }
}
