package com.telsalor.appguard.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import api.AppInfoApi
import com.blankj.utilcode.util.RomUtils
import com.telsalor.appguard.analyze.CipherUtil
import com.telsalor.appguard.bean.PushMessageVo
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.GsonUtils
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.isHonorDevice
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.work.viewmodel.PushViewModel
import java.util.LinkedHashMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.l0_2
import kotlinx.coroutines.launch
import org.telsalor.arch.net.ApiProxy
import push.PushConfig
import push.PushData
import push.PushInitData

class PushMessageReceiver : BroadcastReceiver() {

    companion object {
        const val TAG = "push_PushMessageReceiver"

        private var registered = false

        fun initPush(context: Context) {
            // The flag is set before dispatching, so every later call in this process is ignored,
            // even one with another context or after dispatch fails.
            if (registered) return
            registered = true
            PushConfig.dispatchConfigs(
                context.applicationContext,
                buildList {
                    if (RomUtils.B()) {
                        add(
                            PushInitData(
                                "PUSH_XIAOMI",
                                AesCipherHelper.getXMAppId(), AesCipherHelper.getXMAppKey(),
                            )
                        )
                    }
                    if (RomUtils.getRomInfo().isHonorDevice()) {
                        add(PushInitData("PUSH_HONOR"))
                    }
                }
            )
        }
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // API 33 adds the typed overload. Older versions cast instead, so an extra that is not
        // PushData yields null and nothing runs.
        val message: PushData? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("PUSH_DATA", PushData::class.java)
        } else {
            intent?.getSerializableExtra("PUSH_DATA") as? PushData
        }

        logDebug(TAG, "onReceive: context: $context message: $message")
        // Type 0 uploads the registration id and type 2 opens the app. Any other type is ignored.
        if (message != null && message.messageType == 0) {
            // The handler only logs, so a failed upload is dropped. The scope is not tied to the
            // receiver's lifetime.
            CoroutineScope(PushExceptionHandler(CoroutineExceptionHandler)).launch(
                l0_2.c()
            ) {
                val apiService = ApiProxy.getInstance()
                    .createService(AppInfoApi::class.java)
                val jsonInfo = LinkedHashMap<String, Any?>()
                // These are the same ROM checks as initPush, so tokenType matches the channel
                // registered there. It is 0 when neither check applies.
                val tokenType = if (RomUtils.B()) {
                    2
                } else if (RomUtils.getRomInfo().isHonorDevice()) {
                    3
                } else {
                    0
                }
                jsonInfo["sn"] = DeviceIdStore.getDeviceId()
                jsonInfo["deviceToken"] = message.registerId
                jsonInfo["cid"] = DeviceIdStore.getChannelId()
                jsonInfo["tokenType"] = tokenType
                val req = CipherUtil.encodeCFB(
                    GsonUtils.toJson(jsonInfo),
                    AesCipherHelper.decodedText
                )
                val result = apiService.savePushToken(req)
                logDebug(TAG, "pushTokenSave: success:${result?.data}")
            }

        } else if (message != null && message.messageType == 2) {
            val intent = Intent(context, SplashActivity::class.java)
            val vo = GsonUtils.fromJson<PushMessageVo>(
                message.messageExtData,
                PushMessageVo::class.java
            )

            val pushViewModel = PushViewModel()
            pushViewModel.handlePushMessage(context, vo)

            val scheme = vo?.pushData?.path
            logDebug(TAG, "scheme:$scheme")
            // Only a non-empty path becomes the intent data. Otherwise the splash screen opens
            // without any.
            if (!scheme.isNullOrEmpty()) {
                intent.data = android.net.Uri.parse(scheme)
            }
            // This flag is required to start an activity from a receiver context. With a null
            // context nothing is started, though the message was still handled above.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }

    class PushExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logDebug(TAG, "pushTokenSave: err:$exception")
        }
    }
}
