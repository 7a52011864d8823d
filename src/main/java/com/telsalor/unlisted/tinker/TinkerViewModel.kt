/*
 * Checks for a hot patch that matches the app's base version, downloads it and hands the file to
 * Tinker to install, reporting each stage as an analytics event. Patch info comes either from the
 * patch API in getPatch or from a JSON string in handlePatchResponse, and both lead to
 * downloadPatch and then installPatch. Two MMKV entries carry state between calls: the version
 * name saved just before install, and a per-version installed flag. onPatchInstalled must be
 * called once Tinker finishes, or later checks will download the same version again.
 */
package com.telsalor.unlisted.tinker

import android.app.Application
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.telsalor.unlisted.UnListedConfig
import com.tencent.mmkv.MMKV
import com.tencent.tinker.lib.tinker.Tinker
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TinkerViewModel : ViewModel() {


    companion object {
        const val EVENT_KEY = "app_tinker_event_key"
        const val STATUS_KEY = "app_tinker_status"
        const val STATUS_NEW_VERSION = "app_tinker_status_new_version"
        const val STATUS_DOWNLOAD_SUCCESS = "app_tinker_status_download_success"
        const val STATUS_INSTALL_SUCCESS = "app_tinker_status_install_success"
        const val VERSION_KEY = "app_tinker_version"
        const val PATCH_VERSION_KEY="PATCH_VERSION"
        const val TAG = "TinkerResultService"
    }

    val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * The installed flag is stored under the version name itself, so a version name shares the
     * default MMKV key space with PATCH_VERSION_KEY.
     */
    private fun isPatchInstalled(patchVersion: String?): Boolean {
        return mmkv.getBoolean(patchVersion, false)
    }

    private fun savePatchVersion(patchVersionName: String?) {
        mmkv.putString(PATCH_VERSION_KEY, patchVersionName);
    }

    fun getPatchVersion(): String {
        return mmkv.getString(PATCH_VERSION_KEY, "") ?: ""
    }

    private fun markPatchInstalled(patchVersionName: String?) {
        mmkv.putBoolean(patchVersionName, true)
    }

    private fun installPatch(app: Application, patchFile: File, patchVersionName: String?) {
        // The version is saved before installing because onPatchInstalled reads it back later to
        // know which version to mark.
        savePatchVersion(patchVersionName)
        // The listener's result is only logged here and is not checked.
        val code =
            Tinker.with(app).getPatchListener().onPatchReceived(patchFile.getAbsolutePath())
                .toString()
        UnListedConfig.logError(TAG, "installPatch:start install code: $code")
    }

    fun downloadPatch(app: Application, url: String?, patchVersionName: String?) {
        if (url.isNullOrEmpty() || patchVersionName.isNullOrEmpty()) {
            UnListedConfig.logError(TAG, "downloadPatch:url or patchVersionName is null")
            return
        }
        // Stops here once onPatchInstalled has marked this version, so each version is installed
        // at most once.
        if (isPatchInstalled(patchVersionName)) {
            UnListedConfig.logError(TAG, "downloadPatch:isPatchInstallSuccess=true")
            return
        }
        // Deletes any cached copy for this url so the download below fetches the file again.
        val cacheFile = UnListedConfig.getFile(url)
        if (cacheFile != null) {
            UnListedConfig.logError(TAG, "downloadPatch:patchFile is not null")
            cacheFile.delete()
        }
        UnListedConfig.logError(TAG, "downloadPatch: start download")
        notifyNewVersion(patchVersionName)
        UnListedConfig.download(url, {
            UnListedConfig.logDebug(TAG, "downloadPatch: download success " + it?.absolutePath)
            // If the download callback gives a null file, no success event is sent and no install
            // starts.
            if (it != null) {
                notifyDownloadSuccess(patchVersionName)
                installPatch(app, it, patchVersionName)
            }
        }) {
            UnListedConfig.logError(TAG, "downloadPatch:progress:$it")
        }
    }


    fun getPatch(version: String, context: Application) {
        UnListedConfig.logError(TAG, "getPatch")
        UnListedConfig.requestApi(PatchApi::class.java) {
            // Any exception thrown while fetching is caught by this handler and only logged.
            val scope = CoroutineScope(CoroutineExceptionHandler { handler, throwable ->
                UnListedConfig.logError(TAG, "getPatch:error=====message:${throwable.message}")
            })
            scope.launch(Dispatchers.IO) {
                val baseVersion = version
                val bean = it.fetchPatchInfo(baseVersion)
                // Switches back to the main thread before downloadPatch starts the download.
                launch(Dispatchers.Main) {
                    val data = bean?.data
                    // Covers both a null response and a response with no data, and logs the
                    // response code if there is one.
                    if (data == null) {
                        UnListedConfig.logError(TAG, "getPatch:error===code:${bean?.code}")

                    } else {
                        downloadPatch(context, data.url, data.patchVersion)
                    }
                }
            }
        }
    }


    private fun notifyNewVersion(version: String?) {
        val params = HashMap<String, Any?>()
        params[STATUS_KEY] = STATUS_NEW_VERSION
        params[VERSION_KEY] = version
        UnListedConfig.reportData(EVENT_KEY, params)
    }

    private fun notifyDownloadSuccess(version: String?) {
        val params = HashMap<String, Any?>()
        params[STATUS_KEY] = STATUS_DOWNLOAD_SUCCESS
        params[VERSION_KEY] = version
        UnListedConfig.reportData(EVENT_KEY, params)
    }

    private fun notifyInstallSuccess(version: String?) {
        val params = HashMap<String, Any?>()
        params[STATUS_KEY] = STATUS_INSTALL_SUCCESS
        params[VERSION_KEY] = version
        UnListedConfig.reportData(EVENT_KEY, params)
    }


    // 补丁安装成功的时候调用
    fun onPatchInstalled() {
        // Marks whatever version was saved last, so if a second install started since, that newer
        // version is the one marked.
        markPatchInstalled(getPatchVersion())
        notifyInstallSuccess(getPatchVersion())
    }

    fun handlePatchResponse(data: String, version: String, context: Application) {
        val gson = Gson()
        // Gson throws on malformed JSON, and nothing here catches it.
        val info = gson.fromJson(data, PatchInfo::class.java)
        val baseVersion = info.baseVersion
        // Only downloads when the patch targets this exact base version, for example "1.2" matches
        // "1.2" but not "1.2.0".
        if (baseVersion == version) {
            downloadPatch(context, info.url, info.patchVersion)
        }
    }
}
