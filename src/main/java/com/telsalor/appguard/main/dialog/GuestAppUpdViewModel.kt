/*
 * Drives an app update's progress display by combining a timed placeholder bar with the real
 * update check and download. getUpdData starts a 0–90 animation and an app-info request together.
 * Whichever of the two finishes first waits for the other, and a short 90–100 animation runs only
 * once both are done. When update data arrives, checkAppUpdate resolves a mode, may let the caller
 * decide whether to download, and startDownload follows download progress until it aborts or
 * completes. Every stage goes through one success callback carrying a state, a progress value, an
 * optional decision callback and an optional install record.
 */
package com.telsalor.appguard.main.dialog

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import api.AppInfoApi
import com.telsalor.appguard.bean.AppGuardUpdInfo
import com.telsalor.appguard.bean.AppInstallRecord
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.common.viewmodel.AppGuardAppUpdViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DeviceIdStore
import kotlin.jvm.internal.Ref
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy

class GuestAppUpdViewModel: BaseViewModel() {

    /**
     * These four codes are the first argument of every success call; STATE_INSTALLING also tags
     * the placeholder animation values, so a caller sees it during the fake bar and again after a
     * skipped or finished download.
     */
    companion object {
        const val STATE_PREPARING = 1
        const val STATE_DOWNLOADING = 2
        const val STATE_INSTALLING = 3
        const val STATE_FINISHED = 4

        /**
         * 启动动画处理
         */
        private fun startFinalAnimation(
            isRequestSuccess: Ref.BooleanRef,
            isAnimatorSuccess: Ref.BooleanRef,
            success: (Int, Float, ((Boolean) -> Unit)?, AppInstallRecord?) -> Unit
        ) {
            // Runs only for the second finisher. If the request fails at 0.5 s, this call does
            // nothing, and the 90–100 run starts at 1.8 s when the first animation hits 90. If the
            // request ends at 3 s, the animation flag is already set and the run starts then.
            if (isRequestSuccess.element && isAnimatorSuccess.element) {
                ValueAnimator.ofFloat(90f, 100f).apply {
                    duration = 200
                    addUpdateListener {
                        reportAnimatedProgress(success, it)
                    }
                }.start()
            }
        }

        /**
         * 处理动画更新逻辑
         */
        private fun handleAnimatorUpdate(
            success: (Int, Float, ((Boolean) -> Unit)?, AppInstallRecord?) -> Unit,
            isAnimatorSuccess: Ref.BooleanRef,
            isRequestSuccess: Ref.BooleanRef,
            animator: ValueAnimator
        ) {
            // Non-Float values are skipped without a report.
            val progress = animator.animatedValue as? Float ?: return
            success(STATE_INSTALLING, progress, null, null)
            // The 0–90 run stays below 90 until its end, so this marks the animation done when it
            // completes and then tries the final run.
            if (progress.toInt() == 90) {
                isAnimatorSuccess.element = true
                startFinalAnimation(isRequestSuccess, isAnimatorSuccess, success)
            }
        }

        /**
         * 上报动画进度
         */
        private fun reportAnimatedProgress(success: (Int, Float, ((Boolean) -> Unit)?, AppInstallRecord?) -> Unit, animator: ValueAnimator) {
            (animator.animatedValue as? Float)?.let { value ->
                success(STATE_INSTALLING, value, null, null)
            }
        }
    }

    /**
     * Shows placeholder progress while fetching the app's update info. The flags and the animator
     * live in Refs because the animator listener and the request callbacks, which are separate
     * lambdas, read and write them.
     */
    fun getUpdData(
        lifecycleOwner: LifecycleOwner,
        installRecord: AppInstallRecord,
        success:(Int, Float, ((Boolean) -> Unit)?, AppInstallRecord?) -> Unit)
    {
        //数据请求是否成功标识
        val isRequestSuccess = Ref.BooleanRef()
        //动画是否成功标识
        val isAnimatorSuccess = Ref.BooleanRef()
        //启动动画引用：收到更新结果并直接上报时用于取消该动画
        val launchAnimator = Ref.ObjectRef<ValueAnimator>()

        //默认动画展示
        ValueAnimator.ofFloat(0f, 90f).apply {
            //总时间为1.8S
            duration = 1800
            //添加动画状态监听
            addUpdateListener {
                handleAnimatorUpdate(success, isAnimatorSuccess, isRequestSuccess, it)
            }
        }.let { animator ->
            animator.start()
            // Stored before the request is issued below, so a callback that cancels it always
            // finds it set.
            launchAnimator.element = animator
        }

        var requestProxy = createRequest<AppGuardUpdInfo>().apply {
            // A failed request counts as finished: the bar still completes to 100 and no error
            // reaches the caller.
            onFail = {  code, msg ->
                isRequestSuccess.element = true
                startFinalAnimation(isRequestSuccess, isAnimatorSuccess, success)
            }
            onSuccess = { data ->
                if (data == null) {
                    isRequestSuccess.element = true
                    startFinalAnimation(isRequestSuccess, isAnimatorSuccess, success)
                } else {
                    checkAppUpdate(lifecycleOwner, installRecord, data) { status, progress, b, appRecored ->

                        //没有得到安装记录：按请求完成处理，继续动画
                        if (status == STATE_INSTALLING && appRecored == null) {
                            // Reached when a skipped optional update or missing download info
                            // reports 100 with no record, or the install-record lookup yields
                            // null. If 118 already set the animator flag, the 90–100 run starts at
                            // once.
                            isRequestSuccess.element = true
                            startFinalAnimation(isRequestSuccess, isAnimatorSuccess, success)
                        }
                        //请求成功回调下载或者不下载，无论怎样都直接上报
                        else {
                            // The cancelled 0–90 animation never reaches 90 on its own, so setting
                            // the flag here lets a later null-record report still trigger the
                            // final run. Cancelling also stops the placeholder values from
                            // overwriting the real state.
                            isAnimatorSuccess.element = true
                            launchAnimator.element.cancel()
                            success(status, progress, b, appRecored)
                        }
                    }
                }
            }
        }
        requestProxy.request {
            ApiProxy.getInstance().createService(AppInfoApi::class.java).getAppInfo(installRecord.appId)
        }
    }

    fun checkAppUpdate(
        lifecycleOwner: LifecycleOwner,
        installRecord: AppInstallRecord,
        data: AppGuardUpdInfo,
        success: (Int, Float, ((Boolean) -> Unit)?, AppInstallRecord?) -> Unit,
    ) {
        // One instance both resolves the mode and is handed to startDownload to post the update
        // check.
        val appGuardAppUpdViewModel = AppGuardAppUpdViewModel()
        val status = appGuardAppUpdViewModel.resolveUpdateDialogMode(installRecord.packageName, installRecord.userId, data)
        // Mode "1" (optional) hands the caller a callback that takes true to download or false to skip;
        // skipping reports 100 straight away.
        if (status == AppGuardAppUpdViewModel.STATUS_OPTIONAL) {
            //交由调用方决定是否下载
            success(
                STATE_PREPARING, 0f, { isDownload ->
                    if (isDownload) {
                        startDownload(appGuardAppUpdViewModel, status, installRecord, data, success, lifecycleOwner)
                    } else {
                        success(STATE_INSTALLING, 100f, null, null)
                    }
                }, null
            )
        } else {
            // Any other mode downloads without asking.
            startDownload(appGuardAppUpdViewModel, status, installRecord, data, success, lifecycleOwner)
        }
    }

    /**
     * 请求开始下载
     */
    private fun startDownload(
        appGuardAppUpdViewModel: AppGuardAppUpdViewModel,
        status: String,
        installRecord: AppInstallRecord,
        data: AppGuardUpdInfo,
        success: (Int, Float, ((Boolean) -> Unit)?, AppInstallRecord?) -> Unit,
        lifecycleOwner: LifecycleOwner
    ) {
        // A null download info ends the flow at 100, which getUpdData turns into the final 90–100
        // animation.
        appGuardAppUpdViewModel.postUpdateCheck(
            status, installRecord.packageName, installRecord.userId, installRecord.installChannelId, data
        ) { downloadInfo: DownLoadInfo? ->
            if (downloadInfo == null) {  //没有下载信息，直接结束
                success(STATE_INSTALLING, 100f, null, null)
            } else {
                success(STATE_DOWNLOADING, 0f, null, null)

                // Set right after posting, so repeated -4 or -7 values that arrive before the
                // posted removal runs queue only one abort report.
                val isFinished = Ref.BooleanRef()
                AppDownloadManager.observeDownload(downloadInfo.packageName, lifecycleOwner, object : Observer<Float> {

                    override fun onChanged(progress: Float) {
                        if (progress == -4f || progress == -7f) {
                            if (!isFinished.element) {
                                // Posting moves the observer removal and report to a later
                                // main-thread message instead of running them inside this
                                // onChanged call.
                                Handler(Looper.getMainLooper()).post {
                                    cancelDownloadAndNotify(downloadInfo, this, success)
                                }
                                isFinished.element = true
                            }
                        } else if (progress == -6f) {
                            Handler(Looper.getMainLooper()).post {
                                finishDownloadWithPackName(downloadInfo, this, success, data)
                            }
                        } else if (progress > 0f) {
                            success(STATE_DOWNLOADING, progress, null, null)
                        }
                    }
                })
            }
        }
    }

    /**
     * 下载中止：解绑监听并上报
     */
    private fun cancelDownloadAndNotify(
        downloadInfo: DownLoadInfo,
        listener: Observer<Float>,
        success: (Int, Float, ((Boolean) -> Unit)?, AppInstallRecord?) -> Unit,
    ) {
        // The listener is the anonymous observer itself (this inside onChanged), so the same
        // instance registered in startDownload is removed.
        AppDownloadManager.removeObserver(downloadInfo.packageName, listener) //解绑
        // STATE_FINISHED takes the direct-report branch in getUpdData, which passes it straight to
        // the caller.
        success(STATE_FINISHED, 0f, null, null)
    }

    /**
     * 下载完成：解绑监听并上报对应包名的安装记录
     */
    private fun finishDownloadWithPackName(
        downloadInfo: DownLoadInfo,
        listener: Observer<Float>,
        success: (Int, Float, ((Boolean) -> Unit)?, AppInstallRecord?) -> Unit,
        data: AppGuardUpdInfo,
    ) {
        AppDownloadManager.removeObserver(downloadInfo.packageName, listener)
        // If the lookup yields null, getUpdData treats this report as a finished request and runs
        // the final animation; otherwise the record is passed straight to the caller.
        success(STATE_INSTALLING, 100f, null, DeviceIdStore.findInstallRecord(data.packName?:"", 0, IAppInfoBean.NETWORK))
    }
}
