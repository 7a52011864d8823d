package com.telsalor.appguard

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import androidx.annotation.Keep
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.AppGuardNetProxy
import com.telsalor.appguard.common.CommonApp
import com.telsalor.appguard.common.InstallAppActivity
import com.telsalor.appguard.common.PreViewActivity
import com.telsalor.appguard.common.PreViewActivity_Land
import com.telsalor.appguard.settings.viewmodel.LanguageViewModel
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.AppActivityManager
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.AppStateMonitor
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.DownloadTask
import com.telsalor.appguard.utils.MultipleDownloadManager
import com.telsalor.appguard.utils.LogUploadManager
import com.telsalor.appguard.utils.ThemeManager
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.logError
import com.telsalor.appguard.utils.logInfo
import com.telsalor.appguard.utils.logVerbose
import com.telsalor.appguard.utils.logWarn
import com.telsalor.appguard.utils.prepareLogging
import com.telsalor.appguard.work.HeartbeatWorker
import com.telsalor.appguard.work.viewmodel.PushViewModel
import com.tencent.mmkv.MMKV
import app.resources.AppBuildConfig
import core.InstalledAppManager
import env.HostEnvironment
import kiwi.KiwiProxyHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.acra.ACRA
import org.acra.config.CoreConfigurationBuilder
import org.acra.config.HttpSenderConfigurationBuilder
import org.acra.data.StringFormat
import org.acra.log.ACRALog
import org.telsalor.arch.base.AppState
import org.telsalor.arch.net.ApiProxy
import process.WebViewProcessHelper
import java.io.File
import java.io.InputStream
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

object SDKUtils {

    var commonApp: CommonApp = CommonApp()

    private var logTagSuffix = ""

    /**
     * Appends [tag] to the tag of every log line written from now on; "" writes the plain tag.
     */
    fun updateTag(tag: String) {
        logTagSuffix = tag
    }

    @Keep
    fun sdkLogd(tag: String, msg: String) {
        logDebug(tag, msg)
    }

    @Keep
    fun sdkLoge(tag: String, msg: String) {
        logError(tag, msg)
    }

    @Keep
    fun sdkLogi(tag: String, msg: String) {
        logInfo(tag, msg)
    }

    @Keep
    fun sdkLogv(tag: String, msg: String) {
        logVerbose(tag, msg)
    }

    @Keep
    fun sdkLogw(tag: String, msg: String) {
        logWarn(tag, msg)
    }

    @Keep
    fun attachBaseContext(context: Application, cipher: Any?) {
        // WebView 多进程适配
        if (WebViewProcessHelper.shouldSetDataDirectorySuffix()) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix(Application.getProcessName())
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        // AppState.context must be set before MMKV.initialize reads it, and before onCreate, which
        // depends on it.
        commonApp.attachBaseContext(context)
        AppState.context = context
        AppState.sharedData = cipher
        MMKV.initialize(AppState.context)
        // The saved language's texts, from the server or else from the store
        LanguageViewModel().initialize()
    }

    @Keep
    fun report(key: String, data: HashMap<String, Any>) {
        ReportHelper.report(key, data)
    }

    /**
     * 下载
     */
    @Keep
    fun download(url: String, successBlock: (file: File?) -> Unit, progressBlock: (Float) -> Unit) {
        MultipleDownloadManager.getInstance().download(url, object : DownloadTask.DownloadListener {
            override fun onComplete(filePoint: DownloadTask.DownloadTaskInfo?) {
                if (filePoint == null) {
                    successBlock.invoke(null)
                    return
                }
                // The path is plain concatenation, so dir must end with a separator, e.g. "/x/dl/"
                // + "a.apk".
                AppDownloadManager.handleDownloadedFile(File(filePoint.dir + filePoint.fileName)) { success, file ->
                    if (success && file != null) {
                        successBlock.invoke(file)
                    } else {
                        successBlock.invoke(null)
                    }
                }
            }

            override fun onProgress(progress: Float, currentSize: Long, totalSize: Long, filePoint: DownloadTask.DownloadTaskInfo) {
                progressBlock.invoke(progress)
            }

            // Errors report null, the same as a failed post-download check.
            override fun onError(filePoint: DownloadTask.DownloadTaskInfo) {
                successBlock.invoke(null)
            }

            // Cancel and pause never call successBlock, so a caller waiting on it gets no result.
            override fun onCancel() {
            }

            override fun onPause() {
            }
        })
    }

    /**
     * 获取下载的文件
     */
    @Keep
    fun getFile(url: String): File? {
        // Returns null when no download record exists for this url.
        return MultipleDownloadManager.getInstance().getCompletedTask(url)?.let { File(it.dir + it.fileName) }
    }

    @Keep
    fun <A : Any> getRequestApi(clazz: Class<A>, success: (A) -> Unit) {
        // success is called synchronously, on the calling thread.
        success.invoke(ApiProxy.getInstance().createService(clazz))
    }

    @Keep
    fun onCreate() {
        // Initialize logger
        initLogger()

        // Main process only: app state monitor and ACRA crash reporter
        val processName = ProcessUtils.getCurrentProcessName()
        // A process name without ":" is the main process; secondary processes are named
        // "package:suffix".
        if (!processName.contains(":")) {
            AppStateMonitor.init(AppState.context)
            initAcra()
        }

        val context = AppState.context
        Utils.init(context)

        commonApp.onCreate(context)

        context.registerActivityLifecycleCallbacks(getActivityLifecycleCallbacks())

        ThemeManager.reapplyTheme()

        Glide.get(context).registry
            .replace(GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(
                    MultipleDownloadManager.getInstance().getHttpClient()))

        AppUtils.registerAppStatusChangedListener(SplashRedirectCallback())

        initAfterFirstOpen(context, AppState.sharedData)
    }

    /**
     * 启动流程：心跳、推送、安装记录检查，完成后回调
     */
    fun startupAction(context: Application, success: () -> Unit) {
        // Heartbeat, push and install-record cleanup start only after Kiwi finishes or times out.
        // Success fires after the cleanup finishes or fails.
        initWithTimeout(context) {
            scheduleHeartbeat(context)
            initPush(context)
            initGuestAppInstallFileChange {
                success.invoke()
            }
        }
    }

    private fun getActivityLifecycleCallbacks() = ActivityLifecycleLogger()

    private class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            logDebug("ActivityLifecycle", "onActivityCreated:" + activity.javaClass.name)
            // AppActivityManager registration is paired with unregistration in
            // onActivityDestroyed.
            AppActivityManager.register(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            logDebug("ActivityLifecycle", "onActivityStarted:" + activity.javaClass.name)
        }

        override fun onActivityResumed(activity: Activity) {
            logDebug("ActivityLifecycle", "onActivityResumed:" + activity.javaClass.name)
        }

        override fun onActivityPaused(activity: Activity) {
            logDebug("ActivityLifecycle", "onActivityPaused:" + activity.javaClass.name)
        }

        override fun onActivityStopped(activity: Activity) {
            logDebug("ActivityLifecycle", "onActivityStopped:" + activity.javaClass.name)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            logDebug("ActivityLifecycle", "onActivitySaveInstanceState:" + activity.javaClass.name)
        }

        override fun onActivityDestroyed(activity: Activity) {
            logDebug("ActivityLifecycle", "onActivityDestroyed:" + activity.javaClass.name)
            AppActivityManager.unregister(activity)
        }
    }

    /**
     * 初始化 Kiwi 代理，回调表示初始化流程已完成。
     */
    fun initKiwi(context: Application, success: () -> Unit) {
        // Any exception in the Kiwi coroutine still calls success, on the main thread, so startup
        // is never left waiting; URLs already set before the failure stay set.
        val exception = CoroutineExceptionHandler { _, _ ->
            MainScope().launch {
                success.invoke()
            }
        }
        CoroutineScope(exception).launch(Dispatchers.Default) {
            KiwiProxyHelper.init(context)

            // 获取 base 地址代理
            val result = KiwiProxyHelper.setProxy(2)
            val ip = result.first.toString()
            val port = result.second.toString()
            val proxyRet = result.third.toInt()

            logDebug("kiwidemo", "setProxy: ip -> $ip")
            logDebug("kiwidemo", "setProxy: port -> $port")
            logDebug("kiwidemo", "setProxy: ret -> $proxyRet")

            if ("0" != port) {
                val baseUrl = "http://$ip:$port"
                ApiProxy.baseUrl = baseUrl
            }

            // pushServer 地址代理
            val resultPush = KiwiProxyHelper.setProxyPush(2)
            val ipPush = resultPush.first.toString()
            val portPush = resultPush.second.toString()
            val proxyRetPush = resultPush.third.toInt()

            logDebug("kiwidemo", "setProxy: ipPush -> $ipPush")
            logDebug("kiwidemo", "setProxy: portPush -> $portPush")
            logDebug("kiwidemo", "setProxy: retPush -> $proxyRetPush")

            if ("0" != portPush) {
                val baseUrl = "http://$ipPush:$portPush"
                ApiProxy.serviceUrl = baseUrl
            }

            val s5Info = KiwiProxyHelper.setProxyAG(2)
            val ipAG = s5Info.first.toString()
            val portAG = s5Info.second.toString()
            val proxyRetAG = s5Info.third.toInt()

            logDebug("kiwidemo", "setProxy: ipAG -> $ipAG")
            logDebug("kiwidemo", "setProxy: portAG -> $portAG")
            logDebug("kiwidemo", "setProxy: retAG -> $proxyRetAG")

            // The AG proxy is stored whatever its port, and success is only called after it is
            // stored. On this path success runs on an IO thread, not the main thread.
            launch(Dispatchers.IO) {
                val agNetProxyData = AppGuardNetProxy(
                    s5Info.first.toString(),
                    s5Info.second.toString(),
                    s5Info.third.toInt()
                )
                DeviceIdStore.setAppGuardNetProxy(agNetProxyData)
                success.invoke()
            }
        }
    }

    /**
     * 初始化本地日志。
     */
    private fun initLogger() {
        // Int.MIN_VALUE lets every log level through to the printer.
        val logConfig = LogConfiguration.Builder()
            .logLevel(Int.MIN_VALUE)
            .tag("XXXLOG")
            .build()

        val diskConfig = FilePrinter.Builder(LogUploadManager.getXlogDir().absolutePath)
            .fileNameGenerator(DateFileNameGenerator())
            .backupStrategy(NeverBackupStrategy())
            // 日志保留 7 天
            .cleanStrategy(FileLastModifiedCleanStrategy(604800000L))
            // 每行日志加密后写入文件
            .flattener { timeMillis, logLevel, tag, message ->
                AesCipherHelper.encrypt(
                    TimeUtils.millis2String(timeMillis) + "|" + LogLevel.getShortLevelName(logLevel) + "|" + tag + logTagSuffix + "|" + message
                )
            }
        val printer = diskConfig.build()
        // Must run before XLog.init.
        prepareLogging()
        XLog.init(logConfig, printer)
    }

    /**
     * 初始化推送。
     */
    private fun initPush(context: Application) {
        if (!ProcessUtils.getCurrentProcessName().contains(":")) {
            PushViewModel.startPushService(context)
        }
    }

    private fun scheduleHeartbeat(context: Application) {
        if (!ProcessUtils.getCurrentProcessName().contains(":")) {
            val heartbeatWork = PeriodicWorkRequest.Builder(
                HeartbeatWorker::class.java,
                15, TimeUnit.MINUTES
            )
                // 设置初始延迟（第一次执行的延迟时间）
                .setInitialDelay(1, TimeUnit.MINUTES)  // 1分钟后执行第一次
                .build()

            // REPLACE swaps out any existing heartbeat on every start, so the 1-minute initial
            // delay restarts each launch. 15 minutes is the WorkManager minimum for periodic work.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "heartbeat_work",
                ExistingPeriodicWorkPolicy.REPLACE,
                heartbeatWork
            )
        }
    }

    private fun initGuestAppInstallFileChange(success: () -> Unit) {
        val tag = "InstallFileChange"
        logDebug(tag, "initGuestAppInstallFileChange start")
        val exception = CoroutineExceptionHandler { _, throwable ->
            MainScope().launch {
                logDebug(tag, "initGuestAppInstallFileChange error:" + throwable.message)
                success.invoke()
            }
        }
        CoroutineScope(exception).launch(Dispatchers.Default) {
            // 移除安装目录已不存在的安装记录
            for (record in DeviceIdStore.getInstallRecords()) {
                if (!HostEnvironment.getPackageDir(record.packageName).exists()) {
                    logDebug(tag, "initGuestAppInstallFileChange remove install record :" + record.packageName)
                    DeviceIdStore.removeInstallRecord(record.packageName, record.userId, record.installFrom)
                }
            }
            launch(Dispatchers.IO) {
                success.invoke()
            }
        }
    }

    fun mergeUnListedData(data: String) {
        try {
            // loadClass throws rather than returning null when the module is absent; the catch
            // turns that into a no-op. The null check only covers a missing class loader.
            val moduleClass = SDKUtils::class.java.classLoader?.loadClass("com.telsalor.unlisted.UnListedConfig")
            if (moduleClass != null) {
                val iniInstanceField = moduleClass.getDeclaredField("INSTANCE")
                val iniInstance = iniInstanceField.get(null)
                val cacheDataMethod = moduleClass.getMethod("mergeData", String::class.java, String::class.java)
                // The second argument is always the fixed literal "1.3.2".
                cacheDataMethod.invoke(moduleClass.cast(iniInstance), data, "1.3.2")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initBackgroundSdk(context: Application, appInstallRecords: Any?) {
        // Runs when the background SDK is enabled, or always in the process named
        // "<package>:patch".
        if (InstalledAppManager.getInstance().isBackgroundSdkEnabled() ||
            InstalledAppManager.getInstance().processInfo.processName == InstalledAppManager.getInstance().processInfo.packageName + ":patch"
        ) {
            try {
                val moduleClass = SDKUtils::class.java.classLoader?.loadClass("com.telsalor.unlisted.UnListedConfig")
                if (moduleClass != null) {
                    val iniInstanceField = moduleClass.getDeclaredField("INSTANCE")
                    val iniInstance = iniInstanceField.get(null)
                    val cacheDataMethod = moduleClass.getMethod("initBSDK", Application::class.java, Any::class.java)
                    cacheDataMethod.invoke(moduleClass.cast(iniInstance), context, appInstallRecords)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun initUnListedSdk(context: Application) {
        if (!ProcessUtils.getCurrentProcessName().contains(":")) {
            try {
                val moduleClass = SDKUtils::class.java.classLoader?.loadClass("com.telsalor.unlisted.UnListedConfig")
                if (moduleClass != null) {
                    val iniInstanceField = moduleClass.getDeclaredField("INSTANCE")
                    val iniInstance = iniInstanceField.get(null)
                    val cacheDataMethod = moduleClass.getMethod("initASDK", Application::class.java)
                    cacheDataMethod.invoke(moduleClass.cast(iniInstance), context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun initAfterFirstOpen(context: Application, appInstallRecords: Any?) {
        // A missing key counts as a first open, so nothing below runs until IS_FIRST_OPEN is
        // stored as false.
        val isFirstOpen = DeviceIdStore.mmkv.getBoolean("IS_FIRST_OPEN", true)
        if (isFirstOpen) {
            return
        }
        initUnListedSdk(context)
        initBackgroundSdk(context, appInstallRecords)
    }

    /**
     * 超时初始化：Kiwi 初始化完成或 10 秒超时后只回调一次
     */
    fun initWithTimeout(context: Application, success: () -> Unit) {
        // Whichever path comes first, Kiwi completion or the timeout, sets the debug flag and
        // calls success; every later call is ignored, so success runs at most once.
        var isAction = false

        fun runOnce(debug: Boolean) {
            if (!isAction) {
                isAction = true
                ApiProxy.debugEnabled = debug
                success.invoke()
            }
        }

        // The timer is never cancelled, so it still fires after Kiwi finishes; the isAction flag
        // then turns it into a no-op. 10000L ms is 10 seconds.
        Handler(Looper.getMainLooper()).postDelayed({
            runOnce(false)
        }, 10000L)

        initKiwi(context) {
            runOnce(
                ApiProxy.baseUrl != "http://www.google.com" &&
                    ApiProxy.serviceUrl != "http://www.google.com"
            )
        }
    }

    private fun initAcra() {
        // Wrap ACRA's log so that logged errors are also saved as crashes
        try {
            val errorReporter = ACRA.log
            val proxy = Proxy.newProxyInstance(
                errorReporter.javaClass.classLoader,
                arrayOf<Class<*>>(ACRALog::class.java)
            ) { _, method, args ->
                if (method.name == "e" && args.size == 3) {
                    val throwable = args[2] as Throwable
                    ReportHelper.saveCrash(throwable, AppState.context.packageName, 0)
                }
                // args is null for methods without parameters, so the call must be forwarded
                // without a spread.
                if (args == null) method.invoke(errorReporter) else method.invoke(errorReporter, *args)
            }
            // The wrapper is registered before the reporter is initialised at the end of this
            // method.
            ACRA.log = proxy as ACRALog
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val application = AppState.context
        val acraConfig = CoreConfigurationBuilder().apply {
            withBuildConfigClass(AppBuildConfig::class.java)
            withReportFormat(StringFormat.JSON)
            withPluginConfigurations(HttpSenderConfigurationBuilder().run {
                withUri(AesCipherHelper.getCrashReportUri())
                withBasicAuthLogin("SECRET_PLACEHOLDER_1")
                withBasicAuthPassword("SECRET_PLACEHOLDER_2")
                build()
            })
        }

        ACRA.init(application, acraConfig.build())
    }
}

class SplashRedirectCallback : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity?) {
        if (activity == null) return
        val className = activity::class.java
        // 當前Activity不是Splash 且不在白名單中
        if (className.let {
                it != SplashActivity::class.java &&
                    it != PreViewActivity::class.java &&
                    it != PreViewActivity_Land::class.java &&
                    it != InstallAppActivity::class.java
            } && DeviceIdStore.getAdData("1").isNotEmpty()) {
            val intent = Intent(activity, SplashActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onBackground(activity: Activity?) {
    }
}
