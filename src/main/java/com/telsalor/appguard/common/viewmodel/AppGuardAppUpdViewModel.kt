/*
 * Runs the update check for a guarded app that is launched through a pre-launch screen. The
 * launching side calls attachBinderToIntent, which puts a binder into the pre-launch Intent. The
 * pre-launch Activity calls bindUpdateService, which takes that binder back out and calls it in a
 * fixed order. First getNetData fills updInfo, then the shortcut dialog runs, then isShowUpdDialog
 * resolves a status through resolveUpdateDialogMode and isNoUpdateNeeded. Finally preSuccess
 * passes the status to postUpdateCheck, whose checkAndLaunch compares installed and offered
 * version codes and either starts a download or gives null to the launch callback.
 */
package com.telsalor.appguard.common.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import api.AppInfoApi
import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.bean.AppGuardUpdInfo
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.viewmodel.AppDataViewModel
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.widget.CommonPopupView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.telsalor.arch.base.MainThreadHandler
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import packages.PackageManagerUtils
import packages.ShortcutHelper
import app.resources.AppResources
import app.resources.IPreViewActivity

class AppGuardAppUpdViewModel : BaseViewModel() {
    /**
     * The companion helpers keep no state of their own; everything they use comes in through their
     * parameters.
     */
    companion object {
        // 日志标签
        const val TAG = "AppGuardAppUpdViewModel"
        /** 无更新 */
        const val STATUS_NONE = "0"
        /** 可选择更新 */
        const val STATUS_OPTIONAL = "1"
        /** 强制更新 */
        const val STATUS_FORCE = "2"

        /** 校验并启动 */
        private fun checkAndLaunch(
            info: AppGuardUpdInfo?,
            targetPackageName: String,
            targetUserId: Int,
            packageName: String,
            status: String,
            channelId: String,
            launchBlock: (downLoadInfo: DownLoadInfo?)->Unit
        ){
            // 获取更新信息
            val apkUrl = info?.apkUrl ?: ""
            val appId = info?.appId ?: ""
            val hashSign = info?.hashSign ?: ""
            // 获取目标应用已安装的版本号
            val targetVersion =
                PackageManagerUtils.getPackageInfo(
                    targetPackageName,
                    0,
                    targetUserId
                ).let {
                    // This is the installed version code of the target for this user, and a
                    // package that is not installed gives 0. longVersionCode is read only from API
                    // 28 on.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        it?.longVersionCode ?: 0
                    } else {
                        it?.versionCode?.toLong() ?: 0
                    }
                }
            // A missing info or a missing version code gives 0 here.
            val downloadVersion = info?.getAppVersionCodeLong() ?: 0
            logDebug(
                TAG,
                "targetPackageName:$targetPackageName targetVersion:$targetVersion DownloadPackageName:$packageName downloadVersion:$downloadVersion"
            )
            // Example: with status "1", installed version 3 and offered version 5, this branch
            // runs; with installed 5 and offered 5, the final else runs.
            if (status != STATUS_NONE && targetVersion < downloadVersion) {
                // When the offered package replaces the target under the same name, the download
                // is started directly and asks for a shortcut.
                if (targetPackageName == packageName){
                    val downloadInfo = DownLoadInfo(
                        url = apkUrl,
                        packageName = targetPackageName,
                        appId = appId,
                        hashSign = hashSign,
                        appName = info?.appName ?: "",
                        logoUrl = info?.logoUrl ?: "",
                        needShortCut = true,
                        channelId = channelId
                    )
                    // The callback gets the download info before the download is started.
                    launchBlock.invoke(downloadInfo)
                    AppDownloadManager.startDownload(downloadInfo)
                }else{
                    // When the offered package has a different name, the download goes through the
                    // install-record lookup first.
                    startDownload(
                        targetUserId,
                        targetPackageName,
                        apkUrl,
                        packageName,
                        appId,
                        hashSign,
                        info,
                        channelId,
                        launchBlock
                    )

                }
            } else if (status != STATUS_NONE && targetVersion > downloadVersion) {
                // The installed target is newer than the offered version, yet a non-NONE status
                // still downloads the offered package.
                startDownload(
                    targetUserId,
                    targetPackageName,
                    apkUrl,
                    packageName,
                    appId,
                    hashSign,
                    info,
                    channelId,
                    launchBlock
                )
            } else {
                // This runs for status NONE with any versions, and for equal versions with any
                // status; null tells the caller to launch without a download.
                launchBlock.invoke(null)
            }
        }

        // 处理完目标应用后开始下载
        private fun startDownload(
            targetUserId: Int,
            targetPackageName: String, // 被安装的包名
            apkUrl: String,
            packageName: String,   // 传递过来的包名
            appId: String,
            hashSign: String,
            appGuardUpdInfo: AppGuardUpdInfo?,
            channelId: String,
            launchBlock: (downLoadInfo: DownLoadInfo?) -> Unit
        ) {
            // The DownLoadInfo is built, and the download started, only when loadInstallRecord
            // calls its callback.
            AppOptionViewModel().loadInstallRecord(targetUserId, targetPackageName) {
                // Unlike the same-package path, packageName here is the offered package rather
                // than the target, and needShortCut is not set.
                val info = DownLoadInfo(
                    url = apkUrl,
                    packageName = packageName,
                    appId = appId,
                    hashSign = hashSign,
                    appName = appGuardUpdInfo?.appName ?: "",
                    logoUrl = appGuardUpdInfo?.logoUrl ?: "",
                    channelId = channelId
                )
                launchBlock.invoke(info)
                // 开启新的下载任务
                AppDownloadManager.startDownload(info)
            }
        }
    }

    /**
     * 响应更新检查结果并准备跳转启动逻辑
     *
     * 根据更新状态，处理更新提示或启动逻辑。
     *
     * @param status 更新状态
     * @param targetPackageName 当前需要启动的包名
     * @param userId 多开分身id
     * @param channelId 渠道id
     * @param info 应用更新信息对象
     * @param launchBlock 执行启动操作的回调
     */
    fun postUpdateCheck(
        status:String,
        targetPackageName:String,
        userId: Int,
        channelId:String,
        info:AppGuardUpdInfo?,
        launchBlock: (downLoadInfo: DownLoadInfo?)->Unit
    ){
        val packageName = info?.packName ?: ""
        // Any status other than NONE sets the flag, including a cancelled optional update that
        // arrives here as NONE only if the cancel path changed it first.
        if (status != STATUS_NONE){
            // 设置标记，用于下次启动时不弹框
            DeviceIdStore.disableUpdNullVersionDialog(packageName)
        }
        // 切换到主线程执行启动操作
        MainThreadHandler.handler.post {
            // Posting to the main handler makes checkAndLaunch and every launchBlock call run on
            // the main thread.
            checkAndLaunch(
                info = info,
                targetPackageName = targetPackageName,
                targetUserId = userId,
                packageName = packageName,
                status = status,
                channelId = channelId,
                launchBlock = launchBlock
            )
        }
    }

    /**
     * Written by the binder's getNetData and read by its other methods, so getNetData must run
     * first or they all see null.
     */
    var updInfo : AppGuardUpdInfo? = null
    // 渠道id
    var channelId = DeviceIdStore.getChannelId()
    // 更新状态
    var updStatus = STATUS_NONE

    /**
     * 通信绑定服务
     *
     * 从预启动界面的 Intent 中取出 Binder, 先处理桌面图标弹窗, 再判断是否弹出更新对话框
     *
     * @param context 上下文
     */
    fun bindUpdateService(context: Activity) {
        // Without the binder extra the method returns quietly: no dialog is shown and preSuccess
        // is never called.
        val binder = context.intent.extras?.getBinder("_AG_|upd_binder")?: return
        val asInterface = IPreViewActivity.Stub.asInterface(binder)?: return
        // IO is used because getNetData waits for a network response on the calling thread.
        viewModelScope.launch(Dispatchers.IO) {
            asInterface.getNetData()
            // 桌面图标弹框
            showAddShortCuntDialog(this, asInterface, context) {
                // 检查是否需要更新, 需要更新则弹出更新对话框.
                updStatus = try {
                    // A null answer throws at the non-null assertion and is caught below, the same
                    // way as a failed binder call.
                    asInterface.isShowUpdDialog()!!
                }catch (e : Exception){
                    e.printStackTrace()
                    STATUS_NONE // 默认为无更新，安全降级
                }

                // With no update, the launch continues at once without a dialog.
                if (updStatus == STATUS_NONE) {
                    asInterface.preSuccess(updStatus)
                    return@showAddShortCuntDialog
                }

                val popup = CommonPopupView.Builder(context).apply {
                    // Any status other than "1" uses the forced-update strings.
                    title = context.getString(if (updStatus == STATUS_OPTIONAL) AppResources.StyleIds.TITLE_OPTIONAL else AppResources.StyleIds.TITLE_FORCE)
                    content = context.getString(if (updStatus == STATUS_OPTIONAL) AppResources.StyleIds.CONTENT_OPTIONAL else AppResources.StyleIds.CONTENT_FORCE)
                    cancelText =  context.getString(AppResources.StyleIds.CANCEL_TEXT)
                    confirmText = context.getString(AppResources.StyleIds.CONFIRM_TEXT)
                    // A forced update offers no cancel button.
                    showCancel = updStatus == STATUS_OPTIONAL
                    // Confirm reports the current status, which leads to a download in
                    // checkAndLaunch, and closes the pre-launch Activity.
                    confirmCallback = {
                        asInterface.preSuccess(updStatus)
                        context.finish()
                    }
                    // Cancel lowers the status to NONE before reporting it, so checkAndLaunch
                    // launches the app without downloading.
                    cancelCallback = {
                        updStatus = STATUS_NONE
                        asInterface.preSuccess(updStatus)
                    }
                }.build()
                popup.showPopup(false, false)
            }
        }
    }

    /**
     * 检查是否无需更新
     */
     fun isNoUpdateNeeded(
        userId: Int,
        downloadStatus: String?,
        downloadVersion: Long?,
        downloadPackageName: String
    ): Boolean {
        logDebug(
            TAG,
            "isNotUpd: status:${downloadStatus}" + " version: $downloadVersion"
        )
        // A null status, for example when no update info was fetched, means no update.
        if (downloadStatus == null) return true
        // version 版本号为空
        if (downloadVersion == null){
            logDebug(
                TAG,
                "isNotUpd:  isShowNullVersionDialog:${DeviceIdStore.isUpdNullVersionDialog(downloadPackageName)}" )
            // Without a version code, an update is needed only when the null-version flag for this
            // package is set.
            return !DeviceIdStore.isUpdNullVersionDialog(downloadPackageName)
        }
        // This line is reached only when a version code is present.
        DeviceIdStore.showUpdNullVersionDialog(downloadPackageName)
        val targetVersion =
            PackageManagerUtils.getPackageInfo(downloadPackageName, 0, userId)?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    it.longVersionCode
                } else {
                    it.versionCode.toLong()
                }
            } ?: 0
        logDebug(
            TAG,
            "isNotUpd: targetVersion:$targetVersion",
        )
        // Example: installed 5 and offered 7 give false, so an update is needed; an app that is
        // not installed counts as version 0.
        return  targetVersion >= downloadVersion
    }

    /**
     * 根据更新信息确定对话框显示模式
     */
    fun resolveUpdateDialogMode(
        targetPackageName: String,
        userId: Int,
        updInfo: AppGuardUpdInfo?
    ): String {
        // Without a local install record for this target and user, no dialog is shown.
        val appId = DeviceIdStore.findInstallRecord(targetPackageName, userId, IAppInfoBean.LOCALE)?.appId ?: ""
        if (appId.isEmpty()) {
            logDebug(TAG, "appId is empty")
            return STATUS_NONE // 降级处理，不显示更新
        }
        val downloadPackageName = updInfo?.packName ?: ""
        // 目标包名与下载包名不同，且本地已存在新包名应用，直接跳过
        if (downloadPackageName != targetPackageName && DeviceIdStore.findInstallRecord(downloadPackageName, 0, IAppInfoBean.NETWORK) != null) {
            // The lookup for the offered package uses user 0 and the NETWORK record type, whatever
            // userId is.
            logDebug(
                TAG,
                "包名不同，并且本地有安装新的包名的包，则不弹跟新弹窗 targetPackageName:$targetPackageName downloadPackageName:$downloadPackageName"
            )
            return STATUS_NONE
        }

        // The proxy flag is stored before the version check, so it is saved even when no update
        // follows.
        val isProxy = updInfo?.isProxy == 1
        DeviceIdStore.setMultiAppProxy(downloadPackageName, isProxy)

        // 检查是否无需更新
        val isNoUpd = isNoUpdateNeeded(
            userId,
            updInfo?.status,
            updInfo?.getAppVersionCodeLong(),
            downloadPackageName
        )
        return if (isNoUpd) {
            STATUS_NONE
        } else {
            // Only isForce equal to 1 forces the update; every other value gives an optional one.
            if (updInfo?.isForce == 1) STATUS_FORCE else STATUS_OPTIONAL
        }
    }

    /**
     * 将 Binder 绑定到 Pre 活动的 Intent
     *
     * @param preViewIntent preViewIntent 对象
     * @param targetIntent 目标 Intent
     * @param userId 多开分身id
     */
    fun attachBinderToIntent(preViewIntent: Intent, targetIntent: Intent, userId: Int) {
        // 从目标 Intent 获取包名
        val targetPackageName = targetIntent.component?.packageName ?: ""
        // The key must match the one bindUpdateService reads. The stub keeps targetPackageName and
        // userId and shares updInfo and channelId with this ViewModel.
        preViewIntent.putExtras(Bundle().apply { putBinder("_AG_|upd_binder", object : IPreViewActivity.Stub() {
            override fun getNetData() {
                // A found record also replaces channelId with its install channel as a side
                // effect.
                val appId = DeviceIdStore.findInstallRecord(targetPackageName, userId, IAppInfoBean.LOCALE)?.let {
                    channelId = it.installChannelId
                    it.appId ?: ""
                } ?: ""
                // Any exception leaves the body null, so updInfo becomes null and later calls
                // treat it as having no shortcut and a null status.
                val updInfoBase = try {
                    ApiProxy.getInstance()
                        .createService(AppInfoApi::class.java)
                        .getAppInfoCall(appId).execute().body()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                // Each call overwrites updInfo, including with null.
                updInfo = updInfoBase?.data;
            }

            override fun getPackageName(): String {
                return targetPackageName
            }

            override fun getUserId(): Int {
                return userId
            }

            // Only a shortcut value of 1 turns on the shortcut dialog.
            override fun isAddShortCunt(): Boolean {
                return updInfo?.shortcut == 1
            }

            override fun isShowUpdDialog() : String {
                return resolveUpdateDialogMode(targetPackageName, userId, updInfo)
            }

            // postUpdateCheck uses the current updInfo and channelId, so both come from the last
            // getNetData call.
            override fun preSuccess(status : String) {
                postUpdateCheck(
                    status = status,
                    targetPackageName = targetPackageName,
                    channelId = channelId,
                    userId = userId,
                    info = updInfo
                ){
                    // The report binder and shortcut are added only when no download was started,
                    // 400 ms later, on the main handler.
                    if (it == null){
                        // 添加影子图标 延迟400 等待预启动页销毁.
                        MainThreadHandler.handler.postDelayed({
                            // 绑定上报binder
                            GuestAppReportViewModel().bindReportBinder(targetIntent)
                            ShortcutHelper.get().addShortcut(targetIntent, userId)

                        }, 400)
                    }
                }
            }
        }) })
    }

    /**
     * 展示桌面图标对话框
     *
     * @param scope 协程域
     * @param asInterface IPreViewActivity 实例
     * @param context Activity 对象
     * @param success 成功回调
     */
    private fun showAddShortCuntDialog(
        scope : CoroutineScope,
        asInterface : IPreViewActivity,
        context: Activity,
        success: () -> Unit
    ) {
        // This block and the success callback both run on the main thread, so the status query in
        // bindUpdateService is made there.
        scope.launch(Dispatchers.Main) {
            // * 1. 获取桌面图标开关，判断是否弹窗. 桌面图标弹窗
            if (asInterface.isAddShortCunt && context is FragmentActivity) {
                // The same AppDataViewModel instance is passed on to the permission request.
                val appDataViewModel = AppDataViewModel()
                appDataViewModel.getAppGuardAppInfo(context, asInterface.packageName, asInterface.userId) { app: AppData? ->
                    if (app != null) {
                        // success runs only when requestAppOptionPermission calls back.
                        AppOptionViewModel().requestAppOptionPermission(context, appDataViewModel, app) {
                            success()
                        }
                    }else{
                        success()
                    }
                }
            } else success()
        }
    }
}
