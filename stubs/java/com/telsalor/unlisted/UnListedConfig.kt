// Stand-in for the hidden UnListedConfig module (not part of this source): only the members this
// app calls, SDKUtils' reflective ones included. Its work goes through SDKUtils' bridge functions
// (the app's own ApiProxy, MultipleDownloadManager, ReportHelper and logs).
package com.telsalor.unlisted

import android.app.Application
import com.telsalor.appguard.SDKUtils
import com.telsalor.unlisted.tinker.TinkerViewModel
import java.io.File

object UnListedConfig {

    /** Set by the main-process start (initASDK) or the background start (initBSDK). */
    var application: Application? = null
        private set

    /** Main-process start: keeps the application for later calls. */
    fun initASDK(app: Application) {
        application = app
        logDebug("UnListedConfig", "initASDK")
    }

    /** Background start, with the host's install records. */
    fun initBSDK(app: Application, appInstallRecords: Any?) {
        application = app
        logDebug("UnListedConfig", "initBSDK records:$appInstallRecords")
    }

    /** A hot-patch answer for base [version]: the patch is fetched and installed when it fits. */
    fun mergeData(data: String, version: String) {
        val app = application ?: return
        TinkerViewModel().handlePatchResponse(data, version, app)
    }

    fun <T : Any> requestApi(clazz: Class<T>, success: (T) -> Unit) = SDKUtils.getRequestApi(clazz, success)

    fun download(url: String, success: (File?) -> Unit, progress: (Float) -> Unit) =
        SDKUtils.download(url, success, progress)

    fun getFile(url: String): File? = SDKUtils.getFile(url)

    fun reportData(key: String, params: HashMap<String, Any?>) {
        val data = HashMap<String, Any>()
        params.forEach { (k, v) -> if (v != null) data[k] = v }
        SDKUtils.report(key, data)
    }

    fun logError(tag: String, msg: String) = SDKUtils.sdkLoge(tag, msg)

    fun logDebug(tag: String, msg: String) = SDKUtils.sdkLogd(tag, msg)
}
