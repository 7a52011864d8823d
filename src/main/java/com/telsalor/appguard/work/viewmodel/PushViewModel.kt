package com.telsalor.appguard.work.viewmodel

import android.content.Context
import com.telsalor.appguard.analyze.ReportHelper
import com.telsalor.appguard.bean.PushMessageVo
import com.telsalor.appguard.push.PushMessageReceiver
import org.telsalor.arch.base.viewmodel.BaseViewModel

class PushViewModel : BaseViewModel() {

    companion object {
        /** Registers the device with the push service of its ROM (once per process). */
        fun startPushService(context: Context) {
            PushMessageReceiver.initPush(context)
        }
    }

    /** A tapped push message: its click is reported before the app opens on its path. */
    fun handlePushMessage(context: Context?, vo: PushMessageVo?) {
        vo ?: return
        ReportHelper.report("push_click", hashMapOf("msg_id" to vo.msgId, "type" to vo.type, "path" to vo.path))
    }
}
