package com.telsalor.appguard.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.eventbus.LiveDataBus
import core.InstalledAppManager
import org.telsalor.arch.base.AppState
import java.io.File

/**
 * Downloads guest APKs (MultipleDownloadManager), checks them against their hashSign and installs
 * them into the engine. Each package has one progress LiveData: 0..100 while downloading, then the
 * IAppInfoBean codes -1 downloaded, -2 paused, -3 cancelled, -4 failed, -5 installing,
 * -6 installed, -7 install error, -8 nothing under way, -9 waiting. Unfinished downloads stay in
 * DeviceIdStore's records until installed. Runs on the main thread.
 */
object AppDownloadManager {
    /** Downloads running at once; later ones wait. */
    private const val MAX_RUNNING = 2

    private val handler = Handler(Looper.getMainLooper())
    private val progress = HashMap<String, MutableLiveData<Float>>()
    private val waiting = ArrayList<DownLoadInfo>()
    private val running = HashMap<String, DownLoadInfo>()
    private val installer by lazy { AppOptionViewModel() }

    /** Drops the waiting queue of an earlier screen; the caller hands the stored records back. */
    fun initialize() {
        waiting.clear()
    }

    /**
     * Queues the download; a package already waiting or running is not queued twice, and an entry
     * without an APK (a web app) is not downloaded.
     */
    fun startDownload(info: DownLoadInfo) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { startDownload(info) }
            return
        }
        if (info.url.isEmpty()) return
        if (running.containsKey(info.packageName) || waiting.any { it.packageName == info.packageName }) return
        DeviceIdStore.addDownLoadInfo(info)
        waiting.add(info)
        setProgress(info.packageName, -9f)
        runTask()
    }

    /** Starts waiting downloads while fewer than MAX_RUNNING run. */
    @JvmStatic
    fun runTask() {
        while (running.size < MAX_RUNNING && waiting.isNotEmpty()) {
            val info = waiting.removeAt(0)
            running[info.packageName] = info
            MultipleDownloadManager.getInstance().download(info.url, Listener(info))
        }
    }

    fun observeDownload(packageName: String, owner: LifecycleOwner, observer: Observer<Float>) {
        // With no download queued or running, the last one's end (-2..-7) is not replayed to a new
        // observer, which may be waiting for a download about to start: -8, which every observer
        // ignores, takes its place.
        val idle = !running.containsKey(packageName) && waiting.none { it.packageName == packageName }
        if (idle && (progress[packageName]?.value ?: 0f) < -1f) setProgress(packageName, -8f)
        liveData(packageName).observe(owner, observer)
    }

    fun removeObserver(packageName: String, observer: Observer<Float>) {
        progress[packageName]?.removeObserver(observer)
    }

    /** Gives the file back when it is a readable APK. */
    fun checkApk(file: File, result: (Boolean, File?) -> Unit) {
        val ok = file.isFile &&
            AppState.context.packageManager.getPackageArchiveInfo(file.path, 0) != null
        result(ok, if (ok) file else null)
    }

    /** A file the SDK bridge downloaded (a patch, a module's data): given back when it is there. */
    fun handleDownloadedFile(file: File, result: (Boolean, File?) -> Unit) {
        result(file.isFile, file.takeIf { it.isFile })
    }

    private fun liveData(packageName: String) = progress.getOrPut(packageName) { MutableLiveData() }

    private fun setProgress(packageName: String, value: Float) {
        liveData(packageName).value = value
    }

    private fun install(info: DownLoadInfo, file: File) {
        checkApk(file) { ok, apk ->
            if (!ok || apk == null ||
                (info.hashSign.isNotEmpty() && !info.hashSign.equals(apk.md5OfFile(), true))
            ) {
                fail(info, "apk check failed")
                return@checkApk
            }
            setProgress(info.packageName, -5f)
            ReportHelper.reportInstallStart(info)
            // An installed package is replaced (flag 2) rather than kept, so an update takes effect.
            val flags = if (InstalledAppManager.getInstance().getInstalledAppInfo(info.packageName, 0) != null) 2 else 0
            installer.installAsync(
                AppState.context, info.packageName, info.appId, IAppInfoBean.NETWORK,
                Uri.fromFile(apk), info.source ?: "click", flags, info.channelId
            ) { result, _ ->
                if (result.status == 0) {
                    DeviceIdStore.removeDownLoadInfo(info)
                    finish(info, -6f)
                    val record = DeviceIdStore.findInstallRecord(info.packageName, 0, IAppInfoBean.NETWORK)
                    LiveDataBus.getInstance().channel<AppInstallRecord>(AppState.mainInstallRefreshAction, null)
                        .post(record ?: AppInstallRecord(info.packageName, 0, info.appId, IAppInfoBean.NETWORK, info.channelId))
                } else {
                    finish(info, -7f)
                }
            }
        }
    }

    private fun fail(info: DownLoadInfo, msg: String) {
        ReportHelper.reportDownloadFailure(info, msg)
        finish(info, -4f)
    }

    private fun finish(info: DownLoadInfo, code: Float) {
        running.remove(info.packageName)
        setProgress(info.packageName, code)
        handler.post(AppDownloadRunnable())
    }

    private class Listener(private val info: DownLoadInfo) : DownloadTask.DownloadListener {
        override fun onProgress(progress: Float, downloaded: Long, total: Long, taskInfo: DownloadTask.DownloadTaskInfo) {
            setProgress(info.packageName, progress)
        }

        override fun onComplete(taskInfo: DownloadTask.DownloadTaskInfo?) {
            if (taskInfo == null) {
                fail(info, "download error")
                return
            }
            setProgress(info.packageName, -1f)
            install(info, File(taskInfo.dir + taskInfo.fileName))
        }

        override fun onError(taskInfo: DownloadTask.DownloadTaskInfo) {
            fail(info, taskInfo.errorMessage ?: "download error")
        }

        override fun onCancel() {
            finish(info, -3f)
        }

        override fun onPause() {
            finish(info, -2f)
        }
    }
}
