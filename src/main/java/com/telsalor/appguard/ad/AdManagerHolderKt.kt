package com.telsalor.appguard.ad

import adcore.AdBase
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import api.AppInfoApi
import com.blankj.utilcode.util.Y0_2
import com.telsalor.appguard.ad.shahe.ShaHeAdData
import com.telsalor.appguard.bean.DeepProtocolParamsBean
import com.telsalor.appguard.bean.DownLoadInfo
import com.telsalor.appguard.main.dialog.AppLaunchLoading
import com.telsalor.appguard.main.viewmodel.AppOptionViewModel
import com.telsalor.appguard.utils.AppDownloadManager
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.findDefaultInstallRecord
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.webview.WebViewActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.telsalor.arch.net.ApiProxy

/**
 * 处理deeplink
 * 如果有安装记录，则打开选项安装
 * 如果没有安装记录，则直接安装
 * @param context Context
 * @param bean DeepProtocolParamsBean
 */
fun handleDeepProtocol(context: Context, bean: DeepProtocolParamsBean) {
    //如果有安装记录，则打开选项安装
    if(bean.isOpen()||bean.isSilenceOpen()) {
        //判断有无安装记录
        val hasInstalled = DeviceIdStore.hasInstallRecord(bean.packageNameData, 0, 3)
        if (hasInstalled) {
            showAppOption(context,bean)
        } else {
            //无安装记录则需要请求appid
            val handler = CoroutineExceptionHandler { _, exception ->
                exception.printStackTrace()
                logDebug("AdLog","AdManagerHolder handleDeepProtocol error:${exception.message}")
            }
            // Each call builds a fresh scope tied to no lifecycle. An exception thrown in the
            // child Main launch propagates up to this root scope, so the handler logs it instead
            // of crashing the app. A failing getAppInfo is logged the same way.
            CoroutineScope(handler).launch(Dispatchers.IO) {//子线程
                val s = ApiProxy.getClient().createService(AppInfoApi::class.java)
                val resultData = s.getAppInfo(
                    bean.appIdData
                )
                // A null response also leaves data null, which ends in the logged exception below.
                val data = resultData?.data

                //直接后台安装，不需要弹框
                launch(Dispatchers.Main) {//主线程
                    // Missing fields become empty strings, while hashSign is passed as it is.
                    if (data != null) {
                        AppDownloadManager.startDownload(
                            DownLoadInfo(
                                apkPath = data.apkUrl ?: "",
                                packageName = data.packName ?: "",
                                appId = data.id ?: "",
                                hashSign = data.hashSign,
                                appName = data.appName ?: "",
                                logoPath = data.logoUrl ?: ""
                            ).apply {
                                // Marks the download as started from an ad.
                                source = "ad"
                            }
                        )
                    } else {
                        throw Exception("data is null")
                    }
                }
            }
        }
    }
}

/**
 * 显示app操作弹框
 * @param context Context
 * @param bean DeepProtocolParamsBean
 */
fun showAppOption(context: Context,bean: DeepProtocolParamsBean) {
    // Other contexts show nothing. No dialog appears when no default install record exists.
    if(context is FragmentActivity){
        val viewModel = AppOptionViewModel()
        val appInstallRecord = findDefaultInstallRecord(packageName = bean.packageNameData)
        appInstallRecord?.let {
            //显示弹框
            AppLaunchLoading.show(context, it) {
                viewModel.postInstallRecord(context, it, "ad")
            }
        }
    }
}

/**
 * 广告点击，延迟300ms后处理
 * 1、处理deeplink
 * 2、处理跳转webview
 */
fun AdBase.onClick() {
    this@onClick.let { adInfo ->
        if (adInfo is ShaHeAdData) {
            // The delay is posted on the main looper, so the top activity is looked up 300 ms
            // after the click, not at click time. Ads that are not ShaHeAdData are ignored.
            Handler(Looper.getMainLooper()).postDelayed({ adInfo.handleAdClick() }, 300)
        }
    }
}

/**
 * 处理广告点击：deeplink 或跳转 webview
 */
private fun AdBase.handleAdClick() {
    // 获取栈顶Activity
    val topActivity: Activity? = Y0_2.g.p()
    // With no top activity the click is dropped.
    topActivity?.let {
        when (this@handleAdClick) {
            is ShaHeAdData -> {
                when {
                    // actionType "2" opens the deep protocol and "1" opens the web page. Any other
                    // value does nothing.
                    this@handleAdClick.infoData.actionType == "2" -> {
                        handleDeepProtocol(
                            topActivity,
                            DeepProtocolParamsBean(Uri.parse(this@handleAdClick.infoData.androidProtocol))
                        )
                    }
                    this@handleAdClick.infoData.actionType == "1" -> {
                        // H5
                        WebViewActivity.start(
                            topActivity,
                            this@handleAdClick.infoData.jumpUrl ?: "",
                            ""
                        )
                    }
                }
            }
        }
    }
}
