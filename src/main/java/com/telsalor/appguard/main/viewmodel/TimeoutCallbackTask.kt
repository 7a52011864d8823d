package com.telsalor.appguard.main.viewmodel

import java.util.Timer
import java.util.TimerTask

internal class TimeoutCallbackTask(
    val callBack: () -> Unit,
) : TimerTask() {
    var timer: Timer? = null

    /**
     * Runs on the Timer's background thread, which ends with it.
     */
    override fun run() {
        timer?.cancel()
        callBack()
    }
}
