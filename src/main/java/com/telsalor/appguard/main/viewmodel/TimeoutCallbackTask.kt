package com.telsalor.appguard.main.viewmodel

import java.util.TimerTask

internal class TimeoutCallbackTask(
    val callBack: () -> Unit,
) : TimerTask() {

    /**
     * Runs on the Timer's background thread.
     */
    override fun run() {
        callBack()
    }
}
