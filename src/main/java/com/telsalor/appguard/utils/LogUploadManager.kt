/*
 * Zips the xlog log directory into a day-stamped archive and uploads it, with one uploading flag
 * on a LogUploadViewModel guarding against overlapping runs. uploadLog sets the flag and then
 * chains callbacks: checkUploadStatus, compressLog, getUploadHost with the zip's name, uploadFile,
 * and finally markUploadStatus with the returned url. If compression fails, ExceptionHandler
 * clears the flag so that a later call can start again.
 */
package com.telsalor.appguard.utils

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ZipUtils
import env.HostEnvironment
import java.io.File
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 日志上传
 */
object LogUploadManager {

    private const val TAG: String = "LogUploadManager"

    private val viewModel = LogUploadViewModel()

    /**
     * Handles uncaught failures from compressLog's coroutine and resets the uploading flag on the
     * main scope.
     */
    private class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            MainScope().launch {
                logDebug(TAG, "compress log error: ${exception.message}")
                viewModel.uploading = false
            }
        }
    }

    /**
     * 压缩日志
     * @param success Function1<[@kotlin.ParameterName] File, Unit>
     */
    private fun compressLog(success: (File) -> Unit) {
        val handler = ExceptionHandler()
        // Compression runs on the IO dispatcher, and the archive name combines the current day in
        // the yyyy_MM_dd pattern with _android.zip.
        CoroutineScope(handler).launch(Dispatchers.IO) {
            //日志目录
            val logDir = getXlogDir()
            //压缩文件
            val zipFile = File(
                (HostEnvironment.getBaseDir().parent ?: "") +
                        "/${TimeUtils.millis2String(System.currentTimeMillis(), "yyyy_MM_dd")}_android.zip"
            )
            logDebug(TAG, "start compress log")
            ZipUtils.zipFile(logDir, zipFile, null)
            logDebug(TAG, "end compress log")
            // The callback runs as a child coroutine, so anything it throws directly also reaches
            // ExceptionHandler.
            launch(Dispatchers.IO) { success.invoke(zipFile) }
        }
    }

    fun getXlogDir(): File {
        val path = HostEnvironment.getDataFile().parentFile?.absolutePath ?: ""
        return File("$path/xlog")
    }

    fun uploadLog() {
        logDebug(TAG, "uploadLog ${viewModel.uploading}")
        // While an upload is in progress, repeated calls return here without doing anything.
        if (viewModel.uploading) return
        viewModel.uploading = true
        viewModel.checkUploadStatus {
            compressLog { zip ->
                logDebug(TAG, "zip file path: ${zip.absolutePath} size:${zip.length()}}")
                viewModel.getUploadHost(zip.name) { host, url ->
                    logDebug(TAG, "host: $host")
                    viewModel.uploadFile(host, zip) {
                        viewModel.markUploadStatus(url)
                    }
                }
            }
        }
    }

}
