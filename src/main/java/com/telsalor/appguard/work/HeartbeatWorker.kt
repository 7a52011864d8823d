/*
 * A WorkManager task that reports a heartbeat. It returns success even when an Exception is
 * thrown, so a failed report is never retried.
 */
package com.telsalor.appguard.work

import android.app.Application
import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.ActivityUtils
import com.telsalor.appguard.SDKUtils
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.utils.logInfo
import org.telsalor.arch.base.AppState

class HeartbeatWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {
    override fun doWork(): Result {
        try {
            ActivityUtils.getActivityList()?.apply {
                logInfo("mhhh heartbeat br", "activity size $size")
                // With no activities open, the report is passed as a callback to
                // SDKUtils.initKiwi, together with the application from AppState. Otherwise it is
                // sent right away, and if getActivityList returns null nothing is sent.
                if (this.isEmpty()) {
                    val application: Application = AppState.context
                    SDKUtils.initKiwi(application) {
                        sendHeartbeat()
                    }
                } else {
                    sendHeartbeat()
                }
            }
        } catch (e: Exception) {
        }
        return Result.success()
    }

    private fun sendHeartbeat() {
        ReportHelper.reportHeartbeat()
    }
}
