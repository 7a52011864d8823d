package com.telsalor.appguard.common

import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import com.telsalor.appguard.utils.getAppInfoFromPath
import com.telsalor.appguard.utils.logInfo
import core.InstalledAppManager

class AppInstaller : InstalledAppManager.Listener {

    private val context: Context

    constructor(context: Context) {
        this.context = context
    }

    companion object {
        fun log(message: String) {
            logInfo("AppInstaller", message)
        }
    }

    override fun interceptUninstall(packageName: String) {
        Toast.makeText(context, "Intercept uninstall request: $packageName", Toast.LENGTH_SHORT)
            .show()
    }

    override fun installPackage(apkPath: String) {
        val currentPackageName = app.patch.AGClient.get().getCurrentPackage()
        val currentPackageInfo = packages.PackageManagerUtils.getPackageInfo(currentPackageName, 0, 0)
        val currentPackageVersionCode: Long
        // longVersionCode needs API 28; older releases only expose the int versionCode.
        if (Build.VERSION.SDK_INT >= 28) {
            currentPackageVersionCode = currentPackageInfo?.longVersionCode ?: 0
        } else currentPackageVersionCode = currentPackageInfo?.versionCode?.toLong() ?: 0

        val applicationInfo = getAppInfoFromPath(apkPath, context)
        val targetPakageName = applicationInfo?.packageName ?: ""
        val targetPackageVersionCode: Long = applicationInfo?.versionCode?.toLong() ?: 0

        // Negative when the installed version is older than the APK. If the package info or the
        // APK info is missing, that version counts as 0.
        val compareTo = currentPackageVersionCode.compareTo(targetPackageVersionCode)
        log(
            "Start installing: " + apkPath + " currentVersion:" + currentPackageVersionCode + " targetVersion:" + targetPackageVersionCode
                    + " compareTo:" + compareTo +" currentPackageName" + currentPackageName + " targetPackageName:" + targetPakageName
        )

        val intent: Intent = Intent().setAction("APP_MULTI_INSTALL")
        intent.putExtra("APP_MULTI_INSTALL_DATA", apkPath)
        // True when the APK carries the current package name, so it replaces that package rather
        // than adding another.
        intent.putExtra("APP_MULTI_INSTALL_IS_COVERAGE", targetPakageName.equals(currentPackageName))
        // Broadcasts only for a different package or a newer version of the same one. The same or
        // an older version of the current package is dropped without notice.
        if (!targetPakageName.equals(currentPackageName) || compareTo < 0) {
            context.sendBroadcast(intent)
        }
    }
}
