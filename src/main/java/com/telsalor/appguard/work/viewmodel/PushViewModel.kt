package com.telsalor.appguard.work.viewmodel

import android.content.Context
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.PushMessageVo
import com.telsalor.appguard.push.PushMessageReceiver
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.GsonUtils
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.work.DevicePingApi
import io.reactivex.rxjava3.schedulers.Schedulers
import org.telsalor.arch.base.viewmodel.BaseViewModel
import org.telsalor.arch.net.ApiProxy
import push.PushData
import push.sendBroadcast

class PushViewModel : BaseViewModel() {

    companion object {
        /** Registers the device with the push service of its ROM (once per process). */
        fun startPushService(context: Context) {
            PushMessageReceiver.initPush(context)
        }

        /**
         * Pings the server for this device (the heartbeat); the push messages queued for it come
         * back and reach the app as the push service hands over a tapped message.
         */
        fun pingDevice(context: Context) {
            ApiProxy.getInstance().createService(DevicePingApi::class.java)
                .pingDevice(DeviceIdStore.getDeviceId())
                .subscribeOn(Schedulers.io())
                .subscribe({ bean ->
                    bean.data?.messages?.forEach {
                        PushData(PushData.MESSAGE_TYPE_CLICK, "", it.msgId, it.title, it.content, GsonUtils.toJson(it))
                            .sendBroadcast(context)
                    }
                }, { logDebug("PushViewModel", "ping error: ${it.message}") })
        }
    }

    /** A tapped push message: its click is reported before the app opens on its path. */
    fun handlePushMessage(context: Context?, vo: PushMessageVo?) {
        vo ?: return
        ReportHelper.report("push_click", hashMapOf("msg_id" to vo.msgId, "type" to vo.type, "path" to vo.path))
    }
}
