/*
 * Collects helpers used across the app: handling a tap on an app list item, XLog wrappers, MD5
 * hashing of strings and files, and a permission request loop driven by the activity lifecycle. It
 * also passes functions between screens through a process-wide cache, reads APK metadata into
 * AppInfo, and formats sizes, dates and numbers. Two kinds of state are shared. Functions stored
 * in blockCache are tied to the lifecycle of the storing activity. DeviceIdStore install records
 * decide whether an item counts as installed, and so whether a tap launches the app or downloads
 * it.
 */
package com.telsalor.appguard.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RomUtils
import com.elvishew.xlog.XLog
import com.telsalor.appguard.bean.AppInfo
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.helper.InstalledInfoCache
import com.telsalor.appguard.main.dialog.AppLaunchLoading
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import core.InstalledAppManager
import org.telsalor.arch.base.AppState
import org.telsalor.arch.net.ApiProxy
import resources.R
import apkscan.ApkSecurityScanner
import status.AppLoadStatus

/**
 * Handles a tap on an app item. If the load failed and ApiProxy.baseUrl matches a fixed value, it
 * only shows a toast and redraws the row. Otherwise it may toast a download error or progress;
 * then, if no progress is shown, an installed item is launched through AppLaunchLoading and any
 * other item starts a download. The row at pos is refreshed on every path so the adapter re-reads
 * appLoadStatus.
 */
fun IAppInfoBean.onAppItemClick(
    appOptionViewModel: AppOptionViewModel,
    activity: FragmentActivity,
    adapter: RecyclerView.Adapter<*>,
    pos: Int
) {
    if (this.appLoadStatus == AppLoadStatus.LoadFail && ApiProxy.baseUrl == "http://www.google.com") {
        Toast.makeText(activity, activity.getString(R.string.load_failed), Toast.LENGTH_SHORT).show()
        adapter.notifyItemChanged(pos)
        return
    }
    if (isDownloadError)
        Toast.makeText(activity, activity.getString(R.string.download_failed), Toast.LENGTH_SHORT).show()
    else if (isShowProgress)
        Toast.makeText(activity, activity.getString(R.string.downloading), Toast.LENGTH_SHORT).show()
    // An error toast does not stop the flow: with isShowProgress false, the item is still launched
    // or downloaded again.
    if (isShowProgress.not()) {
        if (isInstalled()) {
            appLoadStatus = AppLoadStatus.Installed
            isFirstOpen = false
            // Launching needs a stored record for this package, user id and install form; with
            // none, the status still becomes Installed but nothing opens.
            DeviceIdStore.findInstallRecord(appPackageName, appUserId, installForm())
                ?.let { record ->
                    AppLaunchLoading.show(
                        activity = activity,
                        installRecord = record,
                        success = { appOptionViewModel.postInstallRecord(activity, it) }
                    )
                }
        } else {
            // The status is set to Loading before the download starts, so notifyItemChanged below
            // shows it.
            appLoadStatus = AppLoadStatus.Loading
            AppDownloadManager.startDownload(
                DownLoadInfo(
                    appApkUrl,
                    appPackageName,
                    appIdStr,
                    appHashSign,
                    appNameStr,
                    appLogoUrl,
                    channelId = installChannelId
                )
            )
        }
    }
    adapter.notifyItemChanged(pos)
}

fun logDebug(tag: String, msg: String) {
    // XLog receives a single string, so tag and message are joined as tag==msg; the other log
    // helpers use the same format.
    XLog.d("$tag==$msg")
}

fun logInfo(tag: String, msg: String) {
    XLog.i("$tag==$msg")
}

fun logWarn(tag: String, msg: String) {
    XLog.w("$tag==$msg")
}

fun logError(tag: String, msg: String) {
    XLog.e("$tag==$msg")
}

fun logVerbose(tag: String, msg: String) {
    XLog.v("$tag==$msg")
}

/**
 * Accepts a log call and writes nothing.
 */
fun tagLogDiscard(tag: String, msg: String) {
}

fun String.md5(): String {
    // Kotlin's toByteArray uses UTF-8. BigInteger with signum 1 keeps the value non-negative, and
    // padStart restores leading zeros that toString(16) drops, so a digest starting with 0x0a
    // still gives 32 hex chars.
    return MessageDigest.getInstance("MD5").digest(this.toByteArray())
        .let { BigInteger(1, it).toString(16).padStart(32, '0') }
}

/**
 * Calls success at once if check passes. Otherwise it adds an observer that re-checks on each
 * ON_RESUME and either calls success or shows the dialog through fix. Continuing in the dialog
 * calls fixSuccess, whose refuse path asks again and later opens the app's system settings page.
 * The observer is removed on grant, cancel or ON_DESTROY.
 */
fun checkPermission(
    activity: FragmentActivity,
    check: () -> Boolean,
    fix: (doBlock: () -> Unit, cancelBlock: () -> Unit) -> Unit,
    fixSuccess: (grantedBlock: () -> Unit, refuseBlock: () -> kotlin.Unit) -> Unit,
    success: () -> Unit,
    crashBlock: (() -> Boolean)? = null
) {
    if (check()) {
        success()
        return
    }
    var count = 0
    var isShowDialog = false
    val lifecycle = activity.lifecycle
    var observer: LifecycleEventObserver? = null

    fun onGranted() {
        success()
        observer?.let { lifecycle.removeObserver(it) }
    }

    fun showDialog() {
        // This flag keeps a second dialog from stacking when ON_RESUME fires while one is open;
        // only continue or cancel clears it.
        if (isShowDialog) return
        isShowDialog = true
        fix(
            //doBlock
            {
                isShowDialog = false
                fixSuccess(
                    {
                        onGranted()
                    }, refuseBlock@{
                        // A refusal while the activity is only STARTED is ignored and not counted;
                        // the next ON_RESUME checks again instead.
                        if (lifecycle.currentState == Lifecycle.State.STARTED) return@refuseBlock
                        // count starts at 0 and rises after each counted refusal, so refusals 1 to
                        // 4 show the dialog again and the fifth (count 4) opens the settings page.
                        if (count > 3) {
                            try {
                                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                intent.addCategory(Intent.CATEGORY_DEFAULT)
                                // 根据包名打开对应的设置界面 packageName参数是包名
                                intent.data = Uri.parse("package:${activity.packageName}")
                                // NEW_TASK together with CLEAR_TASK clears any existing task the
                                // settings screen would join before it starts.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    .or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                                activity.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // If the settings page cannot open, crashBlock decides: true
                                // treats the permission as granted, while null or false asks
                                // again.
                                if (crashBlock == null || !crashBlock()) {
                                    showDialog()
                                } else {
                                    onGranted()
                                }
                            }
                        } else
                            showDialog()
                        count++
                    }
                )
            },
            //cancelBlock
            {
                isShowDialog = false
                observer?.let { lifecycle.removeObserver(it) }
            }
        )
    }

    // observer is a nullable var declared earlier, so onGranted and the cancel path can remove it
    // once it is assigned here.
    observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (check()) {
                onGranted()
            } else {
                showDialog()
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
    // Adding an observer to an already resumed lifecycle delivers ON_RESUME at once, so the first
    // check or dialog does not wait for a later resume.
    lifecycle.addObserver(observer)
}

fun isDebugFlagOff(): Boolean {
    return false
}

fun isLegacyFlagOff(): Boolean {
    return false
}

/**
 * Ignores the receiver and reads the current ROM info; true only when its name is exactly the
 * lowercase text honor.
 */
fun RomUtils.RomInfo.isHonorDevice(): Boolean = RomUtils.getRomInfo().name == "honor"

fun Intent.putBlockExtra(
    fragmentActivity: FragmentActivity,
    key: String,
    block: Function<*>
) {
    // Only a cache key string goes into a nested Bundle under key. The function stays in
    // blockCache, so the reader must be in the same process and call getBlockFromIntent with the
    // same key.
    putExtra(key, Bundle().also {
        it.storeBlockInBundle(fragmentActivity = fragmentActivity, key = key, block = block)
    })
}

/**
 * Maps key plus hashCode to a LiveData holding the function; each entry lives until the storing
 * activity is destroyed.
 */
private val blockCache = mutableMapOf<String, MutableLiveData<Function<*>>>()

fun Bundle.storeBlockInBundle(
    fragmentActivity: FragmentActivity,
    key: String,
    block: Function<*>
) {
    // Different functions stored under one key get separate entries. Storing the same instance
    // twice overwrites its entry and adds a second destroy observer.
    val cacheKey = key + block.hashCode()
    // Drop the cached block once the owning activity is destroyed
    fragmentActivity.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragmentActivity.lifecycle.removeObserver(this)
                // Posting null before removal tells anyone observing the LiveData that the
                // function is gone.
                blockCache[cacheKey]?.postValue(null)
                blockCache.remove(cacheKey)
            }
        }
    })
    blockCache[cacheKey] = MutableLiveData(block)
    putString(key, cacheKey)
}

fun <T : Function<*>> Intent.getBlockFromIntent(key: String): MutableLiveData<T>? =
    getBundleExtra(key).getBlockFromBundle(
        key = key
    )

@Suppress("UNCHECKED_CAST")
fun <T : Function<*>> Bundle?.getBlockFromBundle(
    key: String
): MutableLiveData<T>? {
    // A missing Bundle gives an empty LiveData, not null. Null comes only when the key string or
    // cache entry is absent. T is erased, so a wrong function type fails only when the function is
    // invoked.
    if (this == null) return MutableLiveData()
    return getString(key)?.let { blockCache[it] } as? MutableLiveData<T>
}


/**
 * Uses the InstalledInfoCache label first. Otherwise it loads the label for the first user in
 * InstalledAppManager's getInstalledUsers. Any exception, including one from indexing an empty
 * user list, gives null.
 */
fun getAppLabel(
    packageName: String
): String? = InstalledInfoCache.getCacheItem(packageName)?.label
    ?: AppState.context
        .packageManager.let { pm ->
            try {
                InstalledAppManager.getInstance()
                    .getInstalledAppInfo(packageName, 0)
                    ?.let { info -> info.getApplicationInfo(info.getInstalledUsers()[0])?.loadLabel(pm) }
                    ?.toString()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

fun String.getUrlLastSegment(): String {
    // Returns the text after the last slash of the URL path, e.g. path /files/app.apk gives
    // app.apk. A malformed URL throws MalformedURLException.
    return URL(this).path.substringAfterLast("/")
}

/**
 * Reads the file in 1024-byte chunks into the digest, then hex-encodes its 16 bytes as 32
 * lowercase chars. A missing file throws from the FileInputStream constructor.
 */
fun File.md5OfFile(): String {
    val stream = FileInputStream(this)
    val b = ByteArray(1024)
    val md = MessageDigest.getInstance("MD5")
    while (true) {
        val len = stream.read(b)
        // read returns -1 at end of file; a result of 0 is also treated as the end.
        if (len <= 0) {
            break
        }
        md.update(b, 0, len)
    }
    stream.close()
    val digest = md.digest()
    return bytesToHex(digest, 0, digest.size)
}

/**
 * Each byte becomes two chars, high nibble first, e.g. 0x3f gives '3' then 'f'. Masking with 0xf0
 * before the shift drops sign bits from negative bytes.
 */
private fun bytesToHex(bytes: ByteArray, index: Int, length: Int): String {
    val sb = StringBuffer(length * 2)
    var i = index
    val j = index + length
    while (i < j) {
        val b = bytes[i]
        val c0 = hexDigits[(b.toInt() and 0xf0) shr 4]
        val c1 = hexDigits[b.toInt() and 0xf]
        sb.append(c0).append(c1)
        i++
    }
    return sb.toString()
}

/**
 * Lookup table indexed by a nibble from 0 to 15. It is a public var, so reassigning it changes
 * bytesToHex output.
 */
var hexDigits = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
    'a', 'b', 'c', 'd', 'e', 'f'
)

// --- Size / Format Utils ---
fun bytesToMb(bytes: Long): Long = maxOf(bytes / 1048576, 1L)
/**
 * Sizes round down to whole MB with a floor of 1: 5,500,000 bytes gives 5MB, and both 0 and 500
 * bytes give 1MB.
 */
fun formatSizeMb(sizeInBytes: Long): String {
    val sizeInMb = bytesToMb(sizeInBytes)
    return "${sizeInMb}MB"
}
/**
 * The receiver is a file path; a missing file gives an empty string instead of a size.
 */
fun String.getFileSizeText(): String {
    val file = File(this)
    if (!file.exists()) return ""
    return formatSizeMb(file.length())
}

fun formatDate(
    timestamp: Long,
    pattern: String = "yyyy-MM-dd"
): String {
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe. It uses
    // the default locale and time zone.
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    val date = Date(timestamp)
    return formatter.format(date)
}

/** The install time (milliseconds) as the APK picker shows it, e.g. 2024-05-01. */
fun Long.formatInstallTime(): String = formatDate(this)

fun formatFloat2(number: Float): String {
    // Uses the default locale, so 3.14159 may become 3.14 or 3,14.
    return String.format("%.2f", number)
}

fun formatDouble2(number: Double): String {
    return String.format("%.2f", number)
}

fun compareLong(long1: Long, long2: Long): Int {
    return long1.compareTo(long2)
}

// --- ABI / 64bit Utils ---
private fun String.has64BitAbi(): Boolean {
    // A null or empty ABI list counts as 64-bit capable; otherwise one 64-bit ABI is enough.
    val abis = ApkSecurityScanner.getAbis(this)
    if (abis.isNullOrEmpty()) return true
    return abis.any { ApkSecurityScanner.is64BitAbi(it) }
}

/**
 * A file URI is parsed in place. A content URI is first copied into the download directory,
 * because getPackageArchiveInfo takes a path. Any other scheme gives null.
 */
fun Uri.getAppInfoFromUri(context: Context): AppInfo? {
    return when (scheme) {
        "file" -> path?.let { File(it).getAppInfoFromFile(context) }
        "content" -> {
            val resolver = context.contentResolver
            val inputStream = resolver.openInputStream(this)
            // The name comes from the Uri's hashCode, so one Uri reuses one file. createNewFile
            // does nothing if the file exists, and outputStream truncates it.
            val saveFile = File(
                MultipleDownloadManager.getInstance().getDownloadDir(),
                "${this.hashCode()}.apk"
            )
            inputStream.use { input ->
                saveFile.createNewFile()
                // If openInputStream returned null, the file is created but stays empty, and
                // parsing it gives null.
                saveFile.outputStream().use { input?.copyTo(it) }
            }
            saveFile.getAppInfoFromFile(context)
        }
        else -> null
    }
}

fun File.getAppInfoFromFile(context: Context): AppInfo? = absolutePath.getAppInfoFromPath(context)

fun String.getAppInfoFromPath(context: Context): AppInfo? {
    // Parses the archive with its requested permissions, then sets path to this string, replacing
    // any installed APK path from buildAppInfo. Any exception gives null.
    return try {
        context.packageManager
            .getPackageArchiveInfo(this, PackageManager.GET_PERMISSIONS)
            ?.buildAppInfo(context)
            ?.apply { path = this@getAppInfoFromPath }
    } catch (e: Exception) {
        null
    }
}

/**
 * Combines manifest data from the PackageInfo with InstalledAppManager's record for the same
 * package. When that record exists, path and cloneCount (the installed user count) come from it.
 */
fun PackageInfo.buildAppInfo(context: Context): AppInfo {
    val pm = context.packageManager
    val appInfo = applicationInfo
    val languageApps = InstalledAppManager.getInstance().getInstalledAppInfo(packageName, 0)
    return AppInfo().apply {
        packageName = this@buildAppInfo.packageName
        icon = appInfo.loadIcon(pm)
        name = appInfo.loadLabel(pm)
        targetSdkVersion = applicationInfo.targetSdkVersion
        requestedPermissions = this@buildAppInfo.requestedPermissions
        languageApps?.let {
            path = it.getApkPath()
            cloneCount = it.getInstalledUsers().size
        }
        is64bit = (appInfo?.publicSourceDir ?: "").has64BitAbi()
        installTime = this@buildAppInfo.firstInstallTime
        versionName = this@buildAppInfo.versionName
        // longVersionCode exists from API 28; older devices widen the int versionCode.
        versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this@buildAppInfo.longVersionCode
        } else {
            this@buildAppInfo.versionCode.toLong()
        }
    }
}

fun IAppInfoBean.isInstalled(): Boolean {
    // Installed here means DeviceIdStore holds a record for this package, user id and install
    // form; PackageManager is not queried.
    return DeviceIdStore.hasInstallRecord(appPackageName, appUserId, installForm())
}

/**
 * Makes sure the log folder exists before XLog starts writing into it.
 */
fun prepareLogging() {
    // mkdirs also creates missing parent folders; if the folder already exists, it returns false
    // without error.
    LogUploadManager.getXlogDir().mkdirs()
}
