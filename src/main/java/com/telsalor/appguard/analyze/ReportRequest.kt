/*
 * Queues analytics events in local storage and uploads them in batches. report builds an event
 * map, and sendAsync saves it, triggers other pending reports, then starts flushPending on the
 * main dispatcher. flushPending reads stored reports, skips those already in flight, and uploads
 * the rest encrypted on IO. It then returns to Main to update storage, release the batch and loop
 * until nothing new remains.
 */
package com.telsalor.appguard.analyze

import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.GsonUtils
import com.telsalor.appguard.utils.ReportMMKVUtils
import com.telsalor.appguard.utils.tagLogDiscard
import com.telsalor.appguard.utils.getIdentifier
import com.telsalor.appguard.utils.logDebug

import org.telsalor.arch.net.ApiProxy

import java.util.UUID

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

object ReportRequest {

    private const val TAG = "ReportRequest"

    /**
     * Stops a second flush loop from starting while a batch is in flight; it is set and cleared
     * from Main-dispatched code.
     */
    private var isReporting = false
    /**
     * Backoff in milliseconds: reset to 5000 after success, doubled after failure up to 300000,
     * giving 5000, 10000, 20000 … 160000, then 300000.
     */
    private var retryInterval = 5000L

    /**
     * Maps in the current upload batch, matched by getIdentifier, so a repeated storage read does
     * not send them twice.
     */
    private val pendingData: MutableList<Map<String, Any?>> = mutableListOf()

    fun report(event: String, params: Map<String, Any?>) {
        val map = buildReportParams(event)
        // Caller params are added last, so they overwrite base keys with the same name.
        if (params.isNotEmpty()) {
            map.putAll(params)
        }
        sendAsync(map)
    }

    fun buildReportParams(event: String): MutableMap<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("event", event)
            put("cid", DeviceIdStore.getChannelId())
            put("sn", DeviceIdStore.getDeviceId())
            put("v", "1.3.2")
            put("core_version", "1.0")
            put("package_name", "com.qualenor.shahe")
            put("plat", "android")
            put("source_channel_id", BindDeviceViewModel.getSourceChannelId())
            put("time", System.currentTimeMillis().toString())
            // A fresh identifier per event is the key addPending and removeReported use to match
            // entries.
            put("identifier", UUID.randomUUID().toString())
            DeviceHelper.fillReportMap(this)
        }
    }

    private fun sendAsync(map: MutableMap<String, Any?>) {
        // Each call gets its own scope whose handler only logs, so a failure never reaches the
        // caller.
        CoroutineScope(CoroutineExceptionHandler { _, e ->
            logDebug(TAG, "report CoroutineScope error: ${e.message}")
        }).launch(Dispatchers.Main) {
            // Saved before any upload, so the event survives a failed request.
            ReportMMKVUtils.saveReport(map)
            ReportHelper.reportPendingRuntimes()
            ReportHelper.reportSpareCrashes()
            flushPending()
        }
    }

    private suspend fun flushPending() {
        if (isReporting) return

        val data: MutableList<Map<String, Any?>> = ReportMMKVUtils.getTopReports()
        // Drops already-pending entries from data, so a batch made only of those ends the loop.
        addPending(data)
        if (data.isEmpty()) {
            isReporting = false
            return
        }

        isReporting = true
        // Suspends until the IO job and its nested Main job, including the recursive flush, have
        // finished.
        coroutineScope {
            launch(Dispatchers.IO) {
                val isSuccess = request(data)
                if (isSuccess) {
                    retryInterval = 5000L
                } else {
                    // The wait uses the old interval, so the first retry waits 5000 ms.
                    delay(retryInterval)
                    // Double the wait after each failure, capped at five minutes
                    retryInterval = minOf(300000L, retryInterval * 2)
                }

                launch(Dispatchers.Main) {
                    // Storage changes only on success; after a failure the same reports are
                    // cleared from pending and read again on the next pass.
                    if (isSuccess) ReportMMKVUtils.replaceReports(data)
                    removeReported(data)
                    isReporting = false
                    flushPending()
                }
            }
        }
    }

    private suspend fun request(data: List<Map<String, Any?>>): Boolean {
        // A reduced copy of each report, used only for logging.
        val logData = data.map {
            mapOf(
                "event" to it["event"],
                "identifier" to it["identifier"],
                "time" to it["time"],
                "cid" to it["cid"]
            )
        }.let { GsonUtils.toJson(it) }
        tagLogDiscard(TAG, "logData:$logData")

        val requestData = GsonUtils.toJson(data)
        logDebug(TAG, "request:$requestData")
        try {
            val service = ApiProxy.getInstance().createService(MongoService::class.java)
            val content = CipherUtil.encrypt(requestData, AesCipherHelper.decodedText)
                .toRequestBody("text/plain".toMediaTypeOrNull())
            val response = service.postReport(content)
            // Only a non-null response with code 200 counts as success; any exception returns
            // false.
            return response != null && response.code == 200
        } catch (e: Exception) {
            logDebug(TAG, "request error:${e.message} data:$logData")
            return false
        }
    }

    private fun addPending(data: MutableList<Map<String, Any?>>) {
        data.removeAll { target ->
            pendingData.any { target.getIdentifier() == it.getIdentifier() }
        }
        pendingData.addAll(data)
    }

    private fun removeReported(items: List<Map<String, Any?>>) {
        items.forEach { item ->
            pendingData.removeAll { it.getIdentifier() == item.getIdentifier() }
        }
    }
}
