package com.telsalor.appguard.bean

import android.graphics.drawable.Drawable

/**
 * Another user (a clone) of an installed guest package; label and icon come from [appData].
 */
class MultiplePackageAppData(val appData: PackageAppData?, val userId: Int) : AppData() {

    override val appPackageName: String get() = appData?.packageName ?: ""

    override val appNameStr: String get() = appData?.name ?: ""

    override val appIcon: Drawable? get() = appData?.icon

    override val appUserId: Int get() = userId

    override val firstInstallTime: Long get() = appData?.firstInstallTime ?: 0L
}
