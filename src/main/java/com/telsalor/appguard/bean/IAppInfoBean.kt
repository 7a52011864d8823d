/*
 * Base type for an app entry whose subclasses override getters for name, icon, package, download
 * details and install form. For network entries it builds one reused Observer that turns float
 * values into appLoadStatus and progressData. Negative values act as status codes and other values
 * as progress. After each handled value, the Observer calls progres with the package name and
 * whether the status changed. isShowProgress and isDownloadError derive flags from that status.
 */
package com.telsalor.appguard.bean

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import status.AppLoadStatus
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.isInstalled

abstract class IAppInfoBean {

    var appLoadStatus: AppLoadStatus? = null
    // 当前进度值
    var progressData: Float = 0f
    // 是否是第一次打开
    var isFirstOpen: Boolean? = false

    companion object {
        const val CLONE = 1
        const val LOCALE = 2
        const val NETWORK = 3
    }

    /**
     * Compared against NETWORK when the observer is built and passed to the install-record lookup.
     */
    abstract fun installForm(): Int

    open val appLogoUrl: String get() = ""

    open val appNameStr: String get() = ""
    open val appIdStr: String get() = ""

    open val appDownLoadCount: String get() = ""

    open val appDetailStr: String get() = ""

    open val appImgData: List<ImgBean>? get() = null

    open val appUserId: Int get() = 0

    open val appIcon: Drawable? get() = null

    open val appPackageName: String get() = ""

    open val installChannelName: String get() = ""

    /**
     * Prefers the channel id recorded at install time for this package, user and install form,
     * falling back to the device channel id when no record exists.
     */
    open val installChannelId: String
        get() = DeviceIdStore.findInstallRecord(appPackageName, appUserId, installForm())?.installChannelId
            ?: DeviceIdStore.getChannelId()

    open val appType: Int get() = 0

    open val appApkUrl: String get() = ""

    open val appHashSign: String get() = ""

    open val appApkSize: String get() = ""

    open val firstInstallTime: Long  get() = 0L

    /**
     * Transient fields are skipped by Gson, so the cached observer and the callback are not
     * serialized.
     */
    @Transient
    private var observerCache: Observer<Float>? = null
    /**
     * Created on first read and cached, so every read returns the same instance; non-NETWORK
     * entries get an observer that ignores every value.
     */
    val observer: Observer<Float>
        get() {
            if (observerCache == null) {
                observerCache =
                    if (installForm() == NETWORK) Observer<Float> { p ->
                        if (p == -1f || p == -2f || p == -3f) {
                            return@Observer
                        }
                        // -4 resets progress to 0; whether the package is installed decides
                        // Installed versus LoadFail.
                        if (p == -4f) {
                            appLoadStatus = if (this.isInstalled()) {
                                AppLoadStatus.Installed
                            } else {
                                AppLoadStatus.LoadFail
                            }
                            progressData = 0f
                            progres?.invoke(this.appPackageName, true)
                        } else if (p == -5f) {
                            appLoadStatus = AppLoadStatus.Installing
                            progressData = 100f
                            progres?.invoke(this.appPackageName, true)
                        } else if (p == -6f) {
                            appLoadStatus = AppLoadStatus.Installed
                            progressData = 100f
                            progres?.invoke(this.appPackageName, true)
                        } else if (p == -7f) {
                            // -7 checks installation like -4 but keeps progress at 100.
                            appLoadStatus = if (this.isInstalled()) {
                                AppLoadStatus.Installed
                            } else {
                                AppLoadStatus.LoadFail
                            }
                            progressData = 100f
                            progres?.invoke(this.appPackageName, true)
                        } else if (p == -8f) {
                            // 不处理
                        } else if (p == -9f) {
                            // -9 marks the entry as waiting with progress 0; every status code
                            // always reports a change.
                            appLoadStatus = AppLoadStatus.WaitingLoading
                            progressData = 0f
                            progres?.invoke(this.appPackageName, true)
                        } else {
                            // For example, a first 30f after WaitingLoading sets Loading and
                            // passes true, while a following 31f passes false because the status
                            // stayed Loading.
                            val flag = appLoadStatus
                            appLoadStatus = AppLoadStatus.Loading
                            progressData = p

                            progres?.invoke(this.appPackageName, flag != appLoadStatus)
                        }
                        return@Observer

                    } else Observer<Float> { }


            }
            return observerCache!!
        }

    /**
     * Waiting, loading and installing all count as showing progress.
     */
    val isShowProgress: Boolean get() = appLoadStatus == AppLoadStatus.Loading || appLoadStatus == AppLoadStatus.Installing || appLoadStatus == AppLoadStatus.WaitingLoading
    val isDownloadError: Boolean get() = appLoadStatus == AppLoadStatus.LoadFail

    // 进度回调
    @Transient
    var progres: ((String, Boolean) -> Unit)? = null

    var source: String? = "click"
}
