/*
 * Builds the app lists a UI shows: non-system apps installed on the device, APK files found under
 * a fixed set of external storage directories, and apps registered with InstalledAppManager,
 * expanded into one entry per user. Every public method does its work in viewModelScope on
 * Dispatchers.IO and hands the result to a callback, usually switched to Dispatchers.Main. Device
 * packages and scanned archives both pass through collectAppInfos, which filters them, turns each
 * into an AppInfo and sorts the list either by pinyin name or by clone count and then name. The
 * scan directory list is built once, when the view model is constructed. The single-app lookups
 * reuse getAppGuardApps or check InstalledInfoCache first.
 */
package com.telsalor.appguard.main.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.os.Process
import androidx.lifecycle.viewModelScope
import com.telsalor.appguard.PackageWhitelist
import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.bean.AppInfo
import com.telsalor.appguard.bean.MultiplePackageAppData
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.helper.InstalledInfoCache
import com.telsalor.appguard.utils.MultipleDownloadManager
import com.telsalor.appguard.utils.logDebug
import packagefilter.IgnoredPackageChecker
import apkscan.ApkSecurityScanner
import org.telsalor.arch.base.viewmodel.BaseViewModel
import env.HostEnvironment
import core.InstalledAppManager
import java.io.File
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 应用管理视图模型
 *
 */
class AppDataViewModel : BaseViewModel() {

    /**
     * A Chinese-locale collator breaks ties in compareByCloneCountAndName, so equal clone counts
     * are ordered by locale-aware name comparison rather than by raw char codes.
     */
    private val collator: Collator = Collator.getInstance(Locale.CHINA)

    // 外部存储常用目录，并包含宿主外部文件目录的上级目录
    private val scanDirectories: List<String> = listOf(
        externalPath(Environment.DIRECTORY_DOWNLOADS),          // 默认下载目录
        externalPath("backups/apps"),                // 备份应用目录
        externalPath("wandoujia/app"),               // 豌豆荚应用备份目录
        externalPath("tencent/tassistant/apk"),      // 应用宝应用备份目录
        externalPath("tencent/MicroMsg/Download"),   // 微信下载目录
        externalPath("tencent/QQfile_recv"),         // QQ接收目录
        externalPath("BaiduAsa9103056"),             // 百度应用备份目录
        externalPath("360Download"),                 // 360下载目录
        externalPath("pp/downloader"),               // PP助手下载目录
        externalPath("pp/downloader/apk"),           // PP助手应用目录
        externalPath("pp/downloader/silent/apk"),    // PP助手静默安装目录
        externalPath("Bluetooth"),                   // 蓝牙接收目录
        externalPath("QQBbrowser"),                  // QQ浏览器下载目录
        externalPath("UCDownloads"),                 // UC浏览器下载目录
        File(HostEnvironment.getBaseDir().parent ?: "").absolutePath, // 宿主外部文件目录的上级目录
        MultipleDownloadManager.getInstance().getDownloadDir()
    )

    /**
     * 比较两个App的工作空间数量以及名称，数量多的在前，数量相同时按首字母A~Z排序
     */
    private fun compareByCloneCountAndName(lhs: AppInfo, rhs: AppInfo): Int {
        // The count comparison is negated so that more clones sort first: lhs with 3 and rhs with
        // 1 gives compareTo 1, returned as -1, which puts lhs ahead.
        val c = lhs.cloneCount.compareTo(rhs.cloneCount)
        return if (c != 0) -c else collator.compare(lhs.name, rhs.name)
    }

    /**
     * 获取设备当前安装的非系统应用
     */
    fun getInstalledApps(context: Context, isSelectMode: Boolean, success: (List<AppInfo>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // GET_PERMISSIONS is requested so that requestedPermissions is filled when
            // collectAppInfos copies it.
            val packages = context.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
            // cloneMode true drops system apps and excWhite true drops whitelisted packages;
            // isSelectMode picks the pinyin sort instead of the clone-count sort.
            val apps = collectAppInfos(context, packages, cloneMode = true, excWhite = true, pinyinSort = isSelectMode)
            // The list is built on the IO thread and the callback is moved to the main thread.
            launch(Dispatchers.Main) { success(apps) }
        }
    }

    /**
     * 获取外部存储扫描目录下所有APK文件对应的应用的信息
     */
    fun getStorageApps(context: Context, isSelectMode: Boolean, success: (List<AppInfo>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The APKs are only parsed as archives, so these PackageInfo objects describe files,
            // not installed packages.
            val packages = findApkPackages(context, scanDirectories)
            // Archives are neither checked against the whitelist nor for system flags, since
            // cloneMode and excWhite are both false.
            val apps = collectAppInfos(context, packages, cloneMode = false, excWhite = false, pinyinSort = isSelectMode)
            launch(Dispatchers.Main) { success(apps) }
        }
    }

    private fun externalPath(sub: String) = File(Environment.getExternalStorageDirectory(), sub).absolutePath

    private fun hasNoRiskSignature(sourcePath: String): Boolean {
        // The helper returns true when the scanner gives no ABI list or an empty one, or when any
        // listed ABI is 64-bit, and false only when all listed ABIs are not 64-bit.
        val signList = ApkSecurityScanner.getAbis(sourcePath)
        if (signList == null || signList.isEmpty()) return true
        for (sig in signList) {
            if (ApkSecurityScanner.is64BitAbi(sig)) return true
        }
        return false
    }

    private fun isSystemApp(info: PackageInfo): Boolean {
        // A package counts as a system app if its uid is below the first application uid, or if it
        // carries the system flag or the updated-system-app flag.
        return info.applicationInfo.uid < Process.FIRST_APPLICATION_UID ||
                (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                (info.applicationInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
    }

    // 递归遍历目录，对其中每个文件调用 block
    private fun walkApkFiles(file: File, block: (File) -> Unit) {
        if (file.isDirectory) {
            // listFiles can return null, for example on an I/O error, and the safe call then skips
            // the directory without failing the walk.
            val children = file.listFiles()
            children?.forEach {
                walkApkFiles(it) { inner -> block(inner) }
            }
        } else {
            // Every regular file is passed to block, not only APKs; the caller does the extension
            // check.
            block(file)
        }
    }

    private fun collectAppInfos(context: Context, packages: List<PackageInfo>, cloneMode: Boolean, excWhite: Boolean, pinyinSort: Boolean): List<AppInfo> {
        val packageManager = context.packageManager
        val array = ArrayList<AppInfo>(packages.size)

        for (packageInfo in packages) {
            // && binds tighter than ||, so a package is skipped if it is ignored, or if it is
            // whitelisted while excWhite is set, or if it is a system app while cloneMode is set.
            if (IgnoredPackageChecker.isIgnored(packageInfo.packageName)
                || (excWhite && PackageWhitelist.isWhitelisted(packageInfo.packageName)
                ||  (cloneMode && isSystemApp(packageInfo)))) {
                continue
            }

            val appInfo = packageInfo.applicationInfo
            // The path prefers publicSourceDir and falls back to sourceDir; when both are null the
            // package is skipped.
            val sourcePath = appInfo.publicSourceDir ?: appInfo.sourceDir ?: continue

            val installedAppInfo = InstalledAppManager.getInstance().getInstalledAppInfo(packageInfo.packageName, 0)

            val info = AppInfo().apply {
                packageName = packageInfo.packageName
                this.cloneMode = cloneMode
                path = sourcePath

                icon = appInfo.loadIcon(packageManager)
                name = appInfo.loadLabel(packageManager)
                targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion
                requestedPermissions = packageInfo.requestedPermissions

                // If the host already has this package, its stored APK path replaces the source
                // path, and cloneCount becomes the number of users it is installed for.
                installedAppInfo?.let {
                    path = it.apkPath
                    cloneCount = it.installedUsers.size
                }

                // This flag is computed from publicSourceDir only, not from the path chosen above.
                is64bit = hasNoRiskSignature(packageInfo.applicationInfo?.publicSourceDir ?: "")

                installTime = packageInfo.firstInstallTime
                versionName = packageInfo.versionName
                // longVersionCode exists from API 28 (P); older releases widen the int versionCode
                // to Long.
                versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    packageInfo.longVersionCode
                else
                    @Suppress("DEPRECATION") packageInfo.versionCode.toLong()
            }

            array.add(info)
        }

        return if (pinyinSort) {
            array.sortedWith { a, b ->
                // 判断拼音名首字符是否是字母
                val aIsLetter = a.pinyinName.firstOrNull()?.isLetter() ?: false
                // An empty pinyinName gives a null first char and is treated as not starting with
                // a letter.
                val bIsLetter = b.pinyinName.firstOrNull()?.isLetter() ?: false
                // Names starting with a letter come before all others: "Alpha" sorts before
                // "1Tool". Within each group the names are compared ignoring case.
                when {
                 // 字母排在前面
                    aIsLetter && !bIsLetter -> -1
                    !aIsLetter && bIsLetter -> 1
                    // 同为字母，按拼音忽略大小写排序
                    aIsLetter && bIsLetter -> String.CASE_INSENSITIVE_ORDER.compare(a.pinyinName, b.pinyinName)
                    // 非字母同样按拼音忽略大小写排序
                    else -> String.CASE_INSENSITIVE_ORDER.compare(a.pinyinName, b.pinyinName)
                }
            }
        } else {
            // The other mode sorts the list in place and returns that same list.
            array.sortWith { lhs, rhs -> compareByCloneCountAndName(lhs, rhs) }
            array
        }
    }

    private fun findApkPackages(context: Context, directories: List<String>?): List<PackageInfo> {
        val allPackages = ArrayList<PackageInfo>()
        // A null directory list gives an empty result rather than an error.
        if (directories == null) return allPackages

        for (dir in directories) {
            val root = File(dir)
            // 递归处理子目录中的APK文件
            walkApkFiles(root) { file ->
                if (!file.name.lowercase(Locale.getDefault()).endsWith(".apk")) {
                    return@walkApkFiles
                }
                // Files whose path contains the host private directory are skipped.
                if (file.absolutePath.contains(HostEnvironment.getPrivateDir().absolutePath)) {
                    return@walkApkFiles
                }
                // An archive that fails to parse or throws is treated as null and left out.
                val packageInfo = try {
                    context.packageManager.getPackageArchiveInfo(file.absolutePath,
                        PackageManager.GET_PERMISSIONS)
                } catch (e: Exception) { null }
                if (packageInfo != null) {
                    try {
                        // Pointing sourceDir and publicSourceDir at the file lets collectAppInfos
                        // load the icon and label from this archive and use its path.
                        packageInfo.applicationInfo?.sourceDir = file.absolutePath
                        packageInfo.applicationInfo?.publicSourceDir = file.absolutePath
                        // The file modification time is stored as firstInstallTime, so the list
                        // shows when the APK was written.
                        packageInfo.firstInstallTime = file.lastModified()
                    } catch (_: Exception) {
                    }
                    // Nothing removes repeats here. pp/downloader contains pp/downloader/apk, so
                    // an APK inside the inner directory is added once for each of the two entries.
                    allPackages.add(packageInfo)
                }
            }
        }
        return allPackages
    }

    // AppGuard
    // 获取单个被宿主安装的应用信息
    fun getAppGuardAppInfo(context: Context, packageName: String, userId: Int, success: (AppData?) -> Unit) {
        // The full list is loaded first and then searched; success is called from the IO
        // dispatcher, not from the main thread.
        getAppGuardApps(context) {
            viewModelScope.launch(Dispatchers.IO) {
                for (appData in it) {
                    // A match needs both the package name and the user id to agree; if no entry
                    // matches, success receives null.
                    if (appData.appPackageName != packageName || appData.appUserId != userId) {
                        continue
                    }
                    success(appData)
                    return@launch
                }
                success(null)
            }
        }
    }

    // 获取被宿主安装的所有应用信息
    fun getAppGuardApps(context: Context, success: (List<AppData>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val array = ArrayList<AppData>()
            val appDatas = InstalledAppManager.getInstance().getInstalledApps(0)
            for (appData in appDatas) {

                // Packages that InstalledAppManager reports as not valid are left out.
                if (!InstalledAppManager.getInstance().isValid(appData.packageName)) continue

                try {
                    val packageAppData = PackageAppData(context, appData)
                    // The base entry is added only when the app is installed for user 0. Every
                    // other user id then gets its own MultiplePackageAppData that wraps the same
                    // PackageAppData.
                    if (InstalledAppManager.isInstalledForUser(appData.packageName, 0)) {
                        array.add(packageAppData)
                    }
                    // Any exception, including a null installedUsers, stops this app's entries at
                    // that point; the entries already added stay in the list.
                    for (userId in appData.installedUsers!!) {
                        if (userId == 0) continue
                        array.add(MultiplePackageAppData(packageAppData, userId))
                    }
                } catch (_: Exception) {
                }
            }
            // Entries are sorted by firstInstallTime, oldest first.
            if (array.size > 1) {
                // 按双开列表中应用的安装时间正序排序
                array.sortBy { it.firstInstallTime }
            }
            launch(Dispatchers.Main) { success(array) }
        }
    }

    // 获取单个被宿主安装的应用图标
    fun getAppGuardIcon(context: Context, packageName: String, callBack: (Boolean, Drawable?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A cached icon is returned at once, which skips the scan of installed apps.
            val item = InstalledInfoCache.getCacheItem(packageName)
            if (item?.icon != null) {
                launch(Dispatchers.Main) {
                    logDebug("TAG", "getAppGuardIcon: ++++++++++++++++111")
                    callBack(true, item.icon)
                }
                return@launch
            }
            try {
                val pm = context.packageManager
                for (installedApp in InstalledAppManager.getInstance().getInstalledApps(0)!!) {
                    if (installedApp.packageName != packageName) {
                        continue
                    }
                    // The icon is taken from the ApplicationInfo of the first user the app is
                    // installed for.
                    val applicationInfo = installedApp.getApplicationInfo(installedApp.installedUsers[0])
                    launch(Dispatchers.Main) {
                        // loadIcon is called on the main thread, once for the null check and again
                        // for the value passed on.
                        if (applicationInfo.loadIcon(pm) != null) {
                            logDebug("TAG", "getAppGuardIcon: ++++++++++++++++222")
                            callBack(true, applicationInfo.loadIcon(pm))
                        } else {
                            callBack(false, null)
                        }
                    }
                    // Only the first matching package is used; returning ends the IO coroutine,
                    // while the main-thread child launched above still runs.
                    return@launch
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // This runs when no package matched or an exception was caught, and reports failure
            // with a null drawable.
            launch(Dispatchers.Main) { callBack(false, null) }
        }
    }
}
