package com.telsalor.appguard.analyze

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telsalor.appguard.ad.shahe.ShaHeAdData
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.GsonUtils
import com.telsalor.appguard.utils.LogUploadManager
import com.telsalor.appguard.work.viewmodel.PushViewModel
import com.tencent.mmkv.MMKV
import org.telsalor.arch.base.AppState

/**
 * The app's analytics events, each handed to [ReportRequest] with its parameters.
 */
object ReportHelper {
    private const val crashKey = "SPARE_CRASHES"

    fun report(key: String, data: HashMap<String, Any>) {
        ReportRequest.report(key, data)
    }

    /** A start of the app; the splash passes how it was opened (deep link, share, normal…). */
    fun reportLaunch(source: String = "main") {
        ReportRequest.report("app_launch", mapOf("source" to source))
    }

    /**
     * The heartbeat: reported, then the server is pinged for the push messages queued for this
     * device and asked whether it wants the logs.
     */
    fun reportHeartbeat() {
        ReportRequest.report("app_heartbeat", emptyMap())
        PushViewModel.pingDevice(AppState.context)
        LogUploadManager.uploadLog()
    }

    fun reportInstallStart(info: DownLoadInfo) {
        ReportRequest.report("app_install_start", appParams(info))
    }

    fun reportInstall(info: DownLoadInfo) {
        ReportRequest.report("app_install", appParams(info))
    }

    fun reportDownloadFailure(info: DownLoadInfo, msg: String) {
        ReportRequest.report("app_download_failure", appParams(info) + ("msg" to msg))
    }

    fun reportAppLaunch(packageName: String, appId: String?, source: String?, channelId: String?) {
        ReportRequest.report(
            "guest_app_launch",
            mapOf("package_name" to packageName, "app_id" to appId, "source" to source, "channel_id" to channelId)
        )
    }

    fun reportUninstall(packageName: String, appId: String?, channelId: String?) {
        ReportRequest.report(
            "guest_app_uninstall",
            mapOf("package_name" to packageName, "app_id" to appId, "channel_id" to channelId)
        )
    }

    fun reportGuestAppCreate(apkMd5: String?, activityName: String?, storeId: String?) {
        ReportRequest.report(
            "guest_app_create",
            mapOf("apk_md5" to apkMd5, "activity_name" to activityName, "store_id" to storeId)
        )
    }

    fun reportShareApp(appName: String, appId: String, channelId: String) {
        ReportRequest.report("share_app", mapOf("app_name" to appName, "app_id" to appId, "channel_id" to channelId))
    }

    fun reportShareSandbox() {
        ReportRequest.report("share_sandbox", emptyMap())
    }

    fun reportAdvertVisible(adData: ShaHeAdData?) {
        ReportRequest.report("advert_visible", adParams(adData))
    }

    fun reportAdvertClick(adData: ShaHeAdData?) {
        ReportRequest.report("advert_click", adParams(adData))
    }

    /** How long a host took to answer a ping, in ms; -1 when it did not answer. */
    fun reportUrlPing(host: String, time: Long) {
        ReportRequest.report("url_ping", mapOf("host" to host, "time" to time))
    }

    /**
     * Sends the foreground time the guest apps counted (seconds per "package_user" key of the
     * shared multi-process store), then clears the counters.
     */
    fun reportPendingRuntimes() {
        val store = MMKV.mmkvWithID("multi_process_key", MMKV.MULTI_PROCESS_MODE)
        store.allKeys()?.forEach { key ->
            val seconds = store.decodeLong(key, 0)
            if (seconds > 0) {
                store.remove(key)
                ReportRequest.report("guest_app_runtime", mapOf("key" to key, "seconds" to seconds))
            }
        }
    }

    /** Keeps a crash until the next report run sends it. */
    fun saveCrash(throwable: Throwable, packageName: String, userId: Int) {
        val crashes = loadCrashes()
        crashes.add(
            mapOf(
                "package_name" to packageName,
                "user_id" to userId.toString(),
                "stack" to Log.getStackTraceString(throwable)
            )
        )
        DeviceIdStore.mmkv.putString(crashKey, GsonUtils.toJson(crashes))
    }

    /** Sends the crashes kept by [saveCrash] and forgets them. */
    fun reportSpareCrashes() {
        val crashes = loadCrashes()
        if (crashes.isEmpty()) return
        DeviceIdStore.mmkv.remove(crashKey)
        crashes.forEach { ReportRequest.report("app_crash", it) }
    }

    private fun loadCrashes(): MutableList<Map<String, String>> {
        val json = DeviceIdStore.mmkv.getString(crashKey, "") ?: ""
        if (json.isEmpty()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<Map<String, String>>>() {}.type)
    }

    private fun appParams(info: DownLoadInfo): Map<String, Any?> = mapOf(
        "package_name" to info.packageName,
        "app_id" to info.appId,
        "source" to info.source,
        "channel_id" to info.channelId
    )

    private fun adParams(adData: ShaHeAdData?): Map<String, Any?> = mapOf(
        "ad_id" to adData?.getId(),
        "ad_name" to adData?.getName(),
        "action_type" to adData?.getActionType()
    )
}
