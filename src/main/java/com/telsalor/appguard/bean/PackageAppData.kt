package com.telsalor.appguard.bean

import android.content.Context
import android.graphics.drawable.Drawable
import com.telsalor.appguard.helper.InstalledInfoCache
import core.InstalledAppInfo

/**
 * A guest package as user 0 sees it, with label and icon read from its APK. A null info gives an
 * empty entry.
 */
class PackageAppData(context: Context, info: InstalledAppInfo?) : AppData() {
    val packageName: String = info?.packageName ?: ""
    var icon: Drawable? = null
    var name: String = packageName
    private var installTime = 0L

    init {
        val packageInfo = info?.getPackageInfo(info.installedUsers.firstOrNull() ?: 0)
        packageInfo?.applicationInfo?.let {
            val pm = context.packageManager
            name = it.loadLabel(pm).toString()
            icon = it.loadIcon(pm)
            installTime = packageInfo.firstInstallTime
            InstalledInfoCache.put(packageName, name, icon)
        }
    }

    override val appPackageName: String get() = packageName

    override val appNameStr: String get() = name

    override val appIcon: Drawable? get() = icon

    override val firstInstallTime: Long get() = installTime
}
