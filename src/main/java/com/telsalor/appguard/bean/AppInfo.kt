package com.telsalor.appguard.bean

import android.graphics.drawable.Drawable
import pinyin.PinyinUtils

/**
 * An app found on the device (installed, to clone) or in an APK file (to add), as the picker and
 * the install path see it.
 */
class AppInfo : IAppInfoBean() {
    var packageName: String = ""
    var cloneMode: Boolean = false
    var path: String? = null
    var icon: Drawable? = null
    var name: CharSequence? = null
    var targetSdkVersion: Int = 0
    var requestedPermissions: Array<String>? = null
    var cloneCount: Int = 0
    var is64bit: Boolean = false
    var installTime: Long = 0L
    var versionName: String? = null
    var versionCode: Long = 0L

    val pinyinName: String get() = PinyinUtils.toPinyin(name?.toString() ?: "", "")

    /** The picker's section: the pinyin name's first letter, upper case, or "#" when it starts otherwise. */
    val section: String get() = pinyinName.firstOrNull()?.uppercaseChar()?.takeIf { it in 'A'..'Z' }?.toString() ?: "#"

    override fun installForm() = if (cloneMode) CLONE else LOCALE

    override val appIcon: Drawable? get() = icon

    override val appNameStr: String get() = name?.toString() ?: ""

    override val appPackageName: String get() = packageName

    override val firstInstallTime: Long get() = installTime
}
