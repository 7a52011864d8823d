/*
 * Reads the launch intent's data URI into DeepProtocolParamsBean, sends the launch to the
 * SplashViewModel action that matches its kind, and reports a launch source. The kinds are tested
 * in a fixed order, and the first one that matches wins. A URI that matches none falls back to the
 * channel id stored on the device. When splashViewModel is null, the splash calls are skipped, but
 * channel binding and the launch report still run.
 */
package com.telsalor.appguard.splash.viewmodel

import android.content.Intent
import android.widget.Toast
import com.blankj.utilcode.util.ActivityUtils
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.DeepProtocolEnum
import com.telsalor.appguard.bean.DeepProtocolParamsBean
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.logDebug
import org.telsalor.arch.base.viewmodel.BaseViewModel
import app.resources.AppResources

class DeepProtocolViewModel : BaseViewModel() {

    fun handleDeepProtocol(intent: Intent, splashViewModel: SplashViewModel?) {
        val bean = DeepProtocolParamsBean(intent.data)
        logDebug("TAG", "DeepProtocolParamsBean: --------------- schemeData ${intent.data}")
        // The report value comes from the chosen branch; where a source is mapped,
        // "channel_scheme" is reported as "deep", while the splash calls still receive the
        // unmapped bean.source.
        val report = when {
            bean.isChannel() || bean.isChannelId() -> {
                val source = if (bean.source == "channel_scheme") "deep" else bean.source
                val channelId = bean.channelId
                // A new BindDeviceViewModel is created for each call, and the channel list is
                // requested only from the callback passed to bindChannel.
                BindDeviceViewModel().bindChannel(channelId) { splashViewModel?.getChannelList(channelId, bean.source) }
                source
            }

            bean.isOpen() -> {
                val source = if (bean.source == "channel_scheme") "deep" else bean.source
                splashViewModel?.handleDeepProtocol(DeepProtocolEnum.Open, bean.packageNameData, bean.appIdData, bean.source)
                // The open branch sets progress to 100 straight after handing off the open
                // request.
                splashViewModel?.updateProgress(100f)
                source
            }

            bean.isShareApp() -> {
                val source = "share"
                // Share links always report "share", and only this branch passes a handler for a
                // missing app.
                splashViewModel?.getAppInfo(bean.appIdData, source, 3, ShareAppNotFoundHandler)
                source
            }

            bean.isSilenceOpen() -> {
                val source = if (bean.source == "channel_scheme") "deep" else bean.source
                // Silence open and silence install differ only in the number passed to getAppInfo,
                // 3 here and 2 below.
                splashViewModel?.getAppInfo(bean.appIdData, bean.source, 3)
                source
            }

            bean.isSilenceInstall() -> {
                val source = if (bean.source == "channel_scheme") "deep" else bean.source
                splashViewModel?.getAppInfo(bean.appIdData, bean.source, 2)
                source
            }

            bean.isContentInstall() -> {
                splashViewModel?.installContentApp(bean.uri)
                "content_install"
            }

            else -> {
                // takeIf plus orEmpty yields the stored channel id or an empty string. A non-empty
                // id loads the channel list with source "channel_build"; an empty one just
                // completes progress.
                DeviceIdStore.getChannelId().takeIf { it.isNotEmpty() }.orEmpty().also { channel ->
                    if (channel.isNotEmpty()) {
                        splashViewModel?.getChannelList(DeviceIdStore.getChannelId(), "channel_build")
                    } else {
                        splashViewModel?.updateProgress(100f)
                    }
                }
                "normal"
            }
        }
        // Runs exactly once per call, after whichever branch was taken.
        ReportHelper.reportLaunch(report)
    }

    /**
     * A stateless singleton, so every share launch reuses the same handler instance.
     */
    private object ShareAppNotFoundHandler : (AppInfoBean?) -> Unit {
        override fun invoke(invoke: AppInfoBean?) {
            // This acts only on a null bean. No toast is shown when there is no top activity.
            invoke ?: ActivityUtils.getTopActivity()?.let {
                Toast.makeText(it, it.getString(AppResources.StyleIds.share_app_not_found), Toast.LENGTH_SHORT).show()
            }
        }
    }

}
