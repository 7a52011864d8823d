/*
 * Runs each step of a log upload as its own request through the base class's createRequest
 * builder: asking the server whether an upload is still wanted, fetching a signature and target
 * URL, posting the file as a multipart form, and reporting the uploaded URL. Each public step
 * takes a success callback, and the caller uses it to start the next step, so the caller sets the
 * order. The shared uploading flag is only ever set to false here, at the points where the chain
 * stops, so callers must set it to true themselves.
 */
package com.telsalor.appguard.utils

import api.AppInfoApi
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.appguard.bean.UploadHostData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import java.io.File

private const val TAG = "LogUploadManager"

class LogUploadViewModel : BaseViewModel() {

    /**
     * Read and written by callers; this class only resets it to false when a step rejects or fails
     * without continuing.
     */
    var uploading = false

    /**
     * Retries by calling itself with retryCount reduced by one, so retryCount 2 allows up to three
     * attempts; the public overload passes 0, which allows one attempt.
     */
    private fun uploadFile(file: File, success: () -> Unit, host: String, retryCount: Int) {
        logDebug(TAG, "uploadFile: start upload retryCount->${retryCount}")
        createRequest<Any?>().configure {
            onLoaded {
                file.delete()
            }
            onSuccess {
                // A null result is handled like a failure: it retries while attempts remain,
                // otherwise it ends the chain.
                if (it != null) {
                    logDebug(TAG, "uploadFile : success $it")
                    success()
                } else {
                    if (retryCount > 0) {
                        logDebug(TAG, "uploadFile : retry")
                        uploadFile(file, success, host, retryCount - 1)
                    } else {
                        uploading = false
                    }
                }
            }
            onFail { code, message ->
                logDebug(TAG, "uploadFile : fail-> message:$message code:$code")
                if (retryCount > 0) {
                    uploadFile(file, success, host, retryCount - 1)
                } else {
                    uploading = false
                }
            }
            request {
                // Sends one form part named "file", using the file's own name; the wrapper logs
                // percent progress, so 512 of 2048 bytes logs 25%.
                val build =
                    MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart(
                        "file", file.name,
                        ProgressRequestBody(file.asRequestBody("multipart/form-data".toMediaType())) { progress, total ->
                            logDebug(TAG, "uploadFile : Upload progress: ${(progress.toFloat() / total * 100).toInt()}%")
                        }).build()
                // The service is built on a fixed base URL, while the real destination is the host
                // passed to uploadLog.
                with(ApiProxy.getInstance().createServiceAt(AppInfoApi::class.java, "https://example.com/")) {
                    val response = uploadLog(host, build)
                    BaseBean(response.raw().code, response.body()?.string())
                }
            }
        }
    }

    fun checkUploadStatus(success: () -> Unit) {
        logDebug(TAG, "checkUploadStatus : start check upload status")
        createRequest<Boolean>().configure {
            onSuccess {
                logDebug(TAG, "checkUploadStatus : success->${it == true}")
                // A result of true stops the chain; false or null means an upload is still wanted,
                // so the next step runs.
                if (it != true) {
                    success()
                } else {
                    uploading = false
                }
            }
            onFail { code, message ->
                logDebug(TAG, "checkUploadStatus : fail->message:$message code:$code")
                uploading = false
            }
            request {
                with(ApiProxy.getInstance().createService(AppInfoApi::class.java)) {
                    queryUploadStatus(DeviceIdStore.getDeviceId())
                }
            }
        }
    }

    fun getUploadHost(fileName: String, success: (sign: String, uploadFileUrl: String) -> Unit) {
        logDebug(TAG, "getUploadHost : start get upload host")
        createRequest<UploadHostData>().configure {
            onSuccess {
                val sign = it?.sign
                val uploadFileUrl = it?.url
                logDebug(TAG, "getUploadHost : success->${sign} uploadFileUrl:${uploadFileUrl}")
                // Continues only when both values are non-null and non-empty; otherwise it ends
                // the chain.
                if (!sign.isNullOrEmpty() && !uploadFileUrl.isNullOrEmpty()) {
                    success(sign, uploadFileUrl)
                } else {
                    uploading = false
                }
            }
            onFail { code, message ->
                logDebug(TAG, "getUploadHost : fail->message:$message code:$code")
                uploading = false
            }
            request {
                with(ApiProxy.getInstance().createService(AppInfoApi::class.java)) {
                    fetchUploadHost(fileName, DeviceIdStore.getDeviceId())
                }
            }
        }
    }

    fun markUploadStatus(uploadFileUrl: String) {
        logDebug(TAG, "markUploadStatus : start mark upload status")
        createRequest<Any>().configure {
            // The flag is cleared here for both outcomes, since success and failure only log.
            onLoaded {
                uploading = false
            }
            onSuccess {
                logDebug(TAG, "markUploadStatus : success->$it")
            }
            onFail { code, message ->
                logDebug(TAG, "markUploadStatus : fail->message:$message code:$code")
            }
            request {
                with(ApiProxy.getInstance().createService(AppInfoApi::class.java)) {
                    // The request body sends the device id under "sn" and the uploaded file URL
                    // under "url".
                    reportUploadStatus(mutableMapOf<String, Any>().apply {
                        put("sn", DeviceIdStore.getDeviceId())
                        put("url", uploadFileUrl)
                    })
                }
            }
        }
    }

    fun uploadFile(
        host: String,
        file: File?,
        success: () -> Unit,
    ) {
        // A null file returns at once, without calling success and without resetting uploading.
        if (file == null) {
            return
        }
        uploadFile(file, success, host, 0)
    }
}
