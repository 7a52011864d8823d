package com.telsalor.appguard.utils

import android.os.CountDownTimer
import com.tencent.mmkv.MMKV

object CountDownTimerUtils {

    private var listener: CountDownListener? = null
    private val store: MMKV = MMKV.mmkvWithID("CountDownTimerUtils")

    // Last started timer, kept so that cancel() stops the one that is ticking
    private var timer: CountDownTimer? = null

    const val totalTimeKey = "TotalTimeMills"

    // End time on the wall clock, persisted under totalTimeKey, so a reboot doesn't move it
    private var endTimeMillis = 0L

    private fun createTimer(): CountDownTimer {
        // Rebuilt from the persisted end time each call, so start() resumes with whatever is left
        // rather than the original duration.
        val total = remainingMillis()
        return Ticker(total)
    }

    fun setListener(listener: CountDownListener) {
        this.listener = listener
    }

    fun isRunning(): Boolean {
        // MMKV's decodeLong yields 0 when the key is absent, so this is false before any start.
        endTimeMillis = store.decodeLong(totalTimeKey)
        return System.currentTimeMillis() < endTimeMillis
    }

    fun startWithDuration(durationMillis: Long) {
        // Example: a clock at 10_000 with a 60_000 duration stores 70_000.
        endTimeMillis = System.currentTimeMillis() + durationMillis
        store.encode(totalTimeKey, endTimeMillis)
        timer?.cancel()
        timer = createTimer().also { it.start() }
    }

    fun start() {
        timer?.cancel()
        timer = createTimer().also { it.start() }
    }

    fun cancel() {
        // The stored end time is kept, so isRunning() stays true until it passes.
        timer?.cancel()
    }

    fun remainingMillis(): Long {
        endTimeMillis = store.decodeLong(totalTimeKey)
        return endTimeMillis - System.currentTimeMillis()
    }

    interface CountDownListener {
        fun onTick(secondsUntilFinished: Long)
        fun onFinish()
    }

    class Ticker : CountDownTimer {
        constructor(millisInFuture: Long) : super(millisInFuture, 1000L) {
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors, so 59_999 ms reports 59.
            listener?.onTick(millisUntilFinished / 1000)
        }

        override fun onFinish() {
            listener?.onFinish()
        }
    }
}
