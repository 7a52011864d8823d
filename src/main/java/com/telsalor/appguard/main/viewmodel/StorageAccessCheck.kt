/*
 * Decides whether the installed app can go ahead without all-files storage access. It reads the
 * app's install info and extension status from InstalledAppManager, then picks the relevant host
 * target SDK and combines the OS version, both target SDKs and the access state.
 */
package com.telsalor.appguard.main.viewmodel

import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.bean.AppInstallRecord
import compat.AndroidVersion
import core.InstalledAppManager
import storage.ExternalStorageSupport

internal class StorageAccessCheck(
    private val installRecord: AppInstallRecord,
    private val context: FragmentActivity,
) : () -> Boolean {
    override fun invoke(): Boolean {
        val installedAppInfo = InstalledAppManager.getInstance()
            .getInstalledAppInfo(installRecord.packageName, installRecord.userId)
        val isSuAddon = InstalledAppManager.getInstance().isAddedToExtension(installedAppInfo.packageName)
        var hostTargetSdk = InstalledAppManager.getInstance().hostPackageInfo.applicationInfo.targetSdkVersion
        if (isSuAddon) {
            try {
                // When the app is added to the extension, the addon package's target SDK replaces
                // the host's. If that lookup throws, the host's value is kept.
                hostTargetSdk = context.packageManager.getApplicationInfo(
                    "com.qualenor.shahe.addon",
                    0
                ).targetSdkVersion
            } catch (e: Exception) {
                // addon not installed: keep the host's target SDK
            }
        }
        // This is true before Android R, when the host targets below 30, or when the app targets
        // 30 or higher. Otherwise an extension app needs ExternalStorageSupport, and a plain app
        // needs external-storage-manager access. For example, on Android 11 with host target 30,
        // app target 29 and no extension, the result equals
        // Environment.isExternalStorageManager().
        return !AndroidVersion.isAtLeastR() || hostTargetSdk < 30 ||
                installedAppInfo.getApplicationInfo(0).targetSdkVersion >= 30 ||
                ((!isSuAddon || ExternalStorageSupport.isSupported()) &&
                        (isSuAddon || Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()))
    }
}
