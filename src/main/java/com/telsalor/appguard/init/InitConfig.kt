/*
 * Keeps a table of hosts and how often each has been handed out, and picks a host per request,
 * moving on once a host has been used three times. loadConfig or loadConfigAsync fetch the host
 * list and add each new host at count zero. resolveUrl then chooses a host while holding the
 * instance lock. Each newly added host is also pinged in the background to report its response
 * time.
 */
package com.telsalor.appguard.init

import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.HostInfo
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.utils.logInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.telsalor.arch.net.ApiProxy
import java.util.concurrent.TimeUnit

class InitConfig private constructor() {
    companion object {
        const val TAG = "InitConfig"
        private val lazyInstance: Lazy<InitConfig> = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            InitConfig()
        }

        private fun triggerLoadConfig(initConfig: InitConfig) {
            return initConfig.loadConfig()
        }

        val instance: InitConfig by lazyInstance
    }

    /**
     * Host to number of times it has been handed out; a count of maxRetries or more means it is no
     * longer chosen.
     */
    private val retryCounts = HashMap<String, Int>()
    private val maxRetries = 3

    @Synchronized
    fun resolveUrl(originUrl: String): String? {
        // An unknown address is entered already at maxRetries, so it is never returned itself and
        // the call falls through to another host.
        if (!retryCounts.containsKey(originUrl)) {
            retryCounts[originUrl] = maxRetries
            urlPing(originUrl)
        }

        return rotateUrl(originUrl)
    }

    private fun rotateUrl(oldPath: String): String? {
        if (retryCounts.size <= 0) {
            this.loadConfig()
        }

        val tries = retryCounts[oldPath] ?: maxRetries
        // Each call spends one use: a config host starting at 0 is returned for three calls
        // (counts 1, 2, 3), and the fourth call looks elsewhere.
        if (tries < maxRetries) {
            retryCounts[oldPath] = tries + 1
            return oldPath
        } else {
            // HashMap iteration order is unspecified, so which spare host is picked is not fixed.
            for (entry in retryCounts.entries) {
                if (entry.value < maxRetries) {
                    return entry.key//尝试切换新线路
                }
            }
            return null//所有线路都挂了，那就目前没有办法了
        }
    }

    fun loadConfig() {
        // Fetches only while the table is empty, so once any host is present no fetch happens,
        // even one seeded by resolveUrl. The request runs outside the lock and blocks the calling
        // thread.
        if (synchronized(this) { retryCounts.size > 0 }) return
        val config =
            ApiProxy.getInstance().createService(ConfigRequest::class.java).getConfig().execute().body()
        logDebug(TAG, "onNext: $config")

        config?.let {
            it.data?.sysHosts?.apply {
                addHosts(this)
            }
        }
    }

    fun loadConfigAsync(success: (() -> Unit)? = null) {
        // The callback also runs on Main after a failure, so its call alone does not show that
        // loading worked.
        val handler = CoroutineExceptionHandler { _, throwable ->
            GlobalScope.launch(Dispatchers.Main) {
                success?.invoke()
            }
            logInfo(TAG, "getConfig error-->$throwable")
        }
        val scope = CoroutineScope(handler)
        scope.launch(Dispatchers.IO) {
            //Do background task
            triggerLoadConfig(this@InitConfig)
            launch(Dispatchers.Main) {
                success?.invoke()
            }
        }
    }

    @Synchronized
    private fun addHosts(list: List<HostInfo>): Unit {
        for (info in list) {
            // Hosts already present keep their count and are not pinged again.
            if (!this.retryCounts.containsKey(info.host)) {
                this.retryCounts[info.host] = 0//域名,次数
                urlPing(info.host)
            }
        }
    }

    private fun urlPing(oldUrl: String) {
        val url = "https://${oldUrl}"
        val handler = CoroutineExceptionHandler { _, throwable ->
            logDebug(TAG, "Ping error-->${throwable.message}")
        }
        val scope = CoroutineScope(handler)
        // Runs without waiting. Exceptions from the request are caught below, so this handler only
        // logs what escapes that.
        scope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            try {
                val client = OkHttpClient.Builder()
                    .connectTimeout(300, TimeUnit.SECONDS)  // 300 seconds to connect
                    .readTimeout(300, TimeUnit.SECONDS)     // 300 seconds to read response
                    .build()

                val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()

                val response = client.newCall(request).execute()
                response.use {
                    val time = System.currentTimeMillis() - startTime
                    // Any HTTP response counts as reachable, whatever its status code. A failed
                    // request reports -1 instead of a time.
                    ReportHelper.reportUrlPing(oldUrl, time)
                    logDebug(
                        TAG,
                        "Ping $url 成功! 状态码: ${it.code}, 耗时: ${time}ms"
                    )
                }
            } catch (e: Exception) {
                val time = System.currentTimeMillis() - startTime
                ReportHelper.reportUrlPing(oldUrl, -1)
                logDebug(TAG, "Ping $url 异常: ${e.message}, 耗时: ${time}ms")
            }
        }
    }
}
