/*
 * Drives the splash screen's progress bar and decides which app the splash hands off to. A
 * 13-second loading animation climbs to 90. After that, download percentages, install results,
 * failures or a 5-second timeout move it on. Any call of updateProgress with 100 and no flag snaps
 * the bar to 100 in a short animation, after which partial updates are ignored. getAppInfo,
 * getChannelList, installContentApp and handleDeepProtocol fill appInfoLiveData and deepProtocol
 * for the caller to read, and may start one download through AppDownloadManager, which is observed
 * only while lifecycleOwner is set.
 */
package com.telsalor.appguard.splash.viewmodel

import app.state.UiState
import android.animation.ValueAnimator
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import status.AppLoadStatus
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.DeepProtocolBean
import com.telsalor.appguard.bean.DeepProtocolEnum
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.bean.PackageAppData
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.findDefaultInstallRecord
import com.telsalor.appguard.utils.getAppInfoFromUri
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.logInfo
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import api.AppInfoApi
import org.telsalor.arch.base.AppState
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import org.telsalor.arch.test.viewmodel.TestViewModel
import core.InstalledAppManager

class SplashViewModel : BaseViewModel() {
    private val logTag = "devlog splash"
    private var animator: ValueAnimator? = null
    private var finishAnimator: ValueAnimator? = null
    val appInfoLiveData = MutableLiveData<IAppInfoBean?>()
    var deepProtocol: DeepProtocolBean? = null
    /**
     * Last value of the loading animation. Once updateProgress cancels that animation this value
     * is frozen, and it becomes the base that download percentages are scaled onto.
     */
    private var _progress = 0f
    /**
     * Set when the final animation starts; from then on partial updates are dropped so the bar
     * cannot move back.
     */
    private var _finished = false
    val progressLiveData = MutableLiveData<Float>().apply {
        value = 0f
    }
    private val mainHandler = Handler(Looper.getMainLooper())

    // Forces the splash to finish if the download does not report in time
    private val finishRunnable = Runnable {
        updateProgress(100f)
    }

    /**
     * A value of 100 without startAnimation finishes the bar. Any other value is a percentage of
     * the span left between _progress and 100, e.g. with _progress at 40 a value of 50 shows 40 +
     * 50 * 60 / 100 = 70.
     */
    fun updateProgress(value: Float, startAnimation: Boolean = false) {
        // Cancelling keeps the loading animation from overwriting the value set here; nothing
        // restarts it afterwards.
        animator?.cancel()
        if (value == 100f && !startAnimation) {
            _finished = true
            // Finishing removes the pending timeout so it cannot trigger a second finish.
            mainHandler.removeCallbacks(finishRunnable)
            startProgressAnimation()
        } else {
            if (!_finished) {
                progressLiveData.value = _progress + value * (100 - _progress) / 100
            }
        }
    }

    private fun startProgressAnimation() {
        // Starts from whatever the bar shows now, so the move to 100 is a 250 ms animation rather
        // than a jump.
        finishAnimator = ValueAnimator.ofFloat(progressLiveData.value ?: 0f, 100f).apply {
            duration = 250
            addUpdateListener {
                it.animatedValue.let {
                    if (it is Float) {
                        progressLiveData.value = it
                    }
                }
            }
        }
        finishAnimator?.start()
    }

    /**
     * Stops both animators and the pending timeout so none of them fire after the view model is
     * cleared.
     */
    override fun onCleared() {
        animator?.cancel()
        finishAnimator?.cancel()
        mainHandler.removeCallbacks(finishRunnable)
        super.onCleared()
    }

    fun handleDeepProtocol(
        event: DeepProtocolEnum,
        id: String?,
        param: String?,
        source: String
    ) {
        // App info is published only when an installed package is found for id, but deepProtocol
        // is set either way.
        InstalledAppManager.getInstance().getInstalledAppInfo(id, 0)?.let {
            appInfoLiveData.value = PackageAppData(AppState.context, it)
        }
        deepProtocol = DeepProtocolBean(event, id, param, source)
    }

    fun startLoadingAnimation() {
        val endValue = 90f
        // Each frame is stored in _progress so later percentages build on it; the last 10 points
        // are left for updateProgress to fill.
        animator = ValueAnimator.ofFloat(0f, endValue).apply {
            duration = 13 * 1000
            addUpdateListener {
                it.animatedValue.let {
                    if (it is Float) {
                        _progress = it
                        progressLiveData.value = it
                    }
                }
            }
            start()
        }
    }

    fun startDownload(info: AppInfoBean, source: String?) {
        info.appLoadStatus = AppLoadStatus.Loading
        info.source = source
        // Without a lifecycle owner nothing is observed, scheduled or downloaded; getAppInfo and
        // getChannelList check lifecycleOwner first and finish the bar themselves in that case.
        lifecycleOwner?.let {
            AppDownloadManager.observeDownload(info.appPackageName, it) { progress ->
                // Negative values are download/install states, others are the percentage
                when (progress) {
                    -1f -> {
                        logDebug(logTag, "getChannelList: finish")
                    }

                    -2f -> {
                        logDebug(logTag, "getChannelList: pause")
                    }

                    -3f -> {
                        logDebug(logTag, "getChannelList: cancel")
                    }

                    -4f -> {
                        logDebug(logTag, "getChannelList: err")
                        // Error, installed and install error end the splash; finish, pause, cancel
                        // and installing only log and leave the ending to the timeout or a later
                        // state.
                        updateProgress(100f)
                    }

                    -5f -> {
                        logDebug(logTag, "getChannelList: installing")
                    }

                    -6f -> {
                        logDebug(logTag, "getChannelList: installed")
                        updateProgress(100f)
                    }

                    -7f -> {
                        logDebug(logTag, "getChannelList: installErr")
                        updateProgress(100f)
                    }

                    else -> {
                        logDebug("devlog ", "onProgress: $info  pro: $progress")
                        // 100 is skipped: with startAnimation true it would only fill the bar
                        // without finishing it, and completion arrives through the negative
                        // states.
                        if (progress < 100) {
                            updateProgress(progress, true)
                        }
                    }
                }
            }
            // Posted after the observer is attached; if no finishing state arrives within 5
            // seconds, finishRunnable ends the splash anyway.
            mainHandler.postDelayed(finishRunnable, 5 * 1000)
            // Null fields become empty strings; only hashSign is passed through as is.
            AppDownloadManager.startDownload(
                DownLoadInfo(
                    info.apkUrl ?: "",
                    info.packName ?: "",
                    info.id ?: "",
                    info.hashSign,
                    info.appName ?: "",
                    info.logoUrl ?: ""
                ).apply {
                    this.source = source
                }
            )
        }
    }

    fun installContentApp(uri: Uri?) {
        val context = AppState.context
        // The APK is parsed on the IO dispatcher, and LiveData and progress are touched only after
        // switching back to Main. A null uri yields null info and goes straight to the else
        // branch.
        viewModelScope.launch(Dispatchers.IO) {
            val apkPkgInfo = uri?.getAppInfoFromUri(context)
            launch(Dispatchers.Main) {
                if (apkPkgInfo != null) {
                    appInfoLiveData.value = apkPkgInfo
                    deepProtocol = DeepProtocolBean(
                        DeepProtocolEnum.ContentInstall,
                        apkPkgInfo.packageName,
                        "",
                        "content_install"
                    )
                    ReportHelper.reportInstallStart(
                        DownLoadInfo("", apkPkgInfo.packageName, "", "", apkPkgInfo.packageName, "")
                            .apply { this.source = "content_install" })
                    // Installs from the parsed APK path as a file Uri; the callback ignores its
                    // arguments, so the splash finishes whatever the install result.
                    AppOptionViewModel().installAsync(
                        context,
                        apkPkgInfo.packageName ?: "",
                        "",
                        2,
                        Uri.fromFile(File(apkPkgInfo.path ?: "")), "content_install"
                    ) { _, _ ->
                        updateProgress(100f)
                    }
                } else {
                    // No readable APK means nothing to install, so the splash ends immediately.
                    updateProgress(100f)
                }
            }
        }
    }

    fun initClassifyData() {
        val currentChannelId = DeviceIdStore.getCurrentSelectChannel()
        // Each request runs in its own new scope rather than viewModelScope, so onCleared does not
        // cancel it. The empty handlers drop any exception, and in that case nothing is saved.
        CoroutineScope(CoroutineExceptionHandler { _, _ ->
        }).launch(Dispatchers.IO) {
            val channelListener =
                ApiProxy.getInstance().createService(AppInfoApi::class.java)
                    .fetchClassify(currentChannelId, "", 1)
            val classifyData = channelListener?.data?.onEach {
                it.childChannelId = currentChannelId
            }?.toList()
            // Passes null when the response or its data is null.
            DeviceIdStore.saveClassifyData(currentChannelId, "-2", classifyData)
        }
        CoroutineScope(CoroutineExceptionHandler { _, _ ->
        }).launch(Dispatchers.Default) {
            val typeListener =
                ApiProxy.getInstance().createService(AppInfoApi::class.java).fetchAppTypes(currentChannelId)
            // Types with no apps are dropped before storing.
            val typesData = typeListener?.data?.filter { it.appNum > 0 }?.toList()
            DeviceIdStore.setClassifyTypes(currentChannelId, typesData)
        }
    }

    /**
     * success receives the bean on success or null on failure; in both cases the splash finishes
     * unless a download is started.
     */
    fun getAppInfo(appId: String, source: String, type: Int, success: ((AppInfoBean?) -> Unit)? = null) {
        createRequest<AppInfoBean>().apply {
            setOnLoaded {

            }
            setOnLoading {
                dataState.value = UiState.Loading()
            }
            onSuccess {
                logDebug(logTag, "getAppInfo: $it")
                dataState.value = TestViewModel.Success(it)
                success?.invoke(it)
                if (it == null) {
                    updateProgress(100f)
                } else {
                    it.type = type
                    if (it.type == 3) {  //只允许app
                        appInfoLiveData.value = it
                    }
                    // Set for every non-null result, including non-app types, with a one-item
                    // list.
                    deepProtocol = DeepProtocolBean(DeepProtocolEnum.Channel, mutableListOf(it), source)
                    // Downloads only an app (type 3) that has a package name and an APK URL, while
                    // a lifecycle owner exists and no default install record is found for the
                    // package; any other case finishes now.
                    if (it.type != 3 || it.packName.isNullOrEmpty() || it.apkUrl.isNullOrEmpty() || lifecycleOwner == null || it.packName.findDefaultInstallRecord() != null) {
                        updateProgress(100f)
                    } else {
                        startDownload(it, source)
                    }
                }
            }
            onFail { code, message ->
                setLoading(false)
                logInfo(logTag, "getAppInfo code: $code msg:$message")
                // A failed request ends the splash and reports null to the callback.
                updateProgress(100f)
                success?.invoke(null)
            }
            execute {
                ApiProxy.getInstance().createService(AppInfoApi::class.java).fetchAppInfo(appId)
            }
        }
    }

    fun getChannelList(channelId: String, source: String) {
        createRequest<List<AppInfoBean>>().apply {
            setOnLoaded {

            }
            setOnLoading {
                dataState.value = UiState.Loading()
            }
            onSuccess { list ->
                val sortedData = list?.sortedByDescending { it.type }
                val data = sortedData?.filter { it.type == 3 }?.toList()
                // Apps first, then the rest, one entry per package name
                val uniqueData = mutableListOf<AppInfoBean>()
                // Example: A (type 1, pkg x), B (type 3, pkg x), C (type 3, pkg y) gives B, C, and
                // A is dropped because x is taken. Entries with a null packName match each other,
                // so only the first of them is kept.
                data?.forEach { item ->
                    if (uniqueData.find { it.packName == item.packName } == null) {
                        uniqueData.add(item)
                    }
                }
                sortedData?.forEach { item ->
                    if (uniqueData.find { it.packName == item.packName } == null) {
                        uniqueData.add(item)
                    }
                }
                uniqueData.forEach {
                    // Every entry is tagged with the requested channel before it is published.
                    it.childChannelId = channelId
                }
                dataState.value = TestViewModel.Success(uniqueData)
                val downloadList = mutableListOf<AppInfoBean>()
                // Same eligibility rule as getAppInfo, but only the first matching app is
                // downloaded, so downloadList holds at most one item.
                uniqueData.find {
                    it.type == 3 && !it.packName.isNullOrEmpty() && !it.apkUrl.isNullOrEmpty() && lifecycleOwner != null && it.packName.findDefaultInstallRecord() == null
                }?.let {
                    downloadList.add(it)
                    startDownload(it, source)
                }
                // The first app still marked for channel first open is published, independently of
                // which one is downloaded.
                uniqueData.find {
                    it.type == 3 && DeviceIdStore.needsChannelFirstOpen(it.packName ?: "")
                }?.let {
                    appInfoLiveData.value = it
                }
                deepProtocol = DeepProtocolBean(
                    DeepProtocolEnum.Channel,
                    uniqueData.toList(),
                    source
                )
                // With no download started, the download states and the timeout will not arrive,
                // so the bar ends here.
                if (downloadList.size <= 0) {
                    updateProgress(100f)
                }
            }
            onFail { code, message ->
                setLoading(false)
                // Failure ends the splash without setting deepProtocol or app info.
                updateProgress(100f)
            }
            execute {
                // The second argument is null for the device's own channel and "1" for any other
                // channel.
                ApiProxy.getInstance().createService(AppInfoApi::class.java)
                    .fetchChannelList(channelId, if (channelId == DeviceIdStore.getChannelId()) null else "1", "share")
            }
        }
    }
}
