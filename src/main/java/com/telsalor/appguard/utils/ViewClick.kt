/*
 * Click-listener extensions: onClick wraps a lambda, and setDisFastClick drops taps that arrive
 * within FAST_CLICK_INTERVAL milliseconds of the previous tap.
 */
package com.telsalor.appguard.utils

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

fun View.onClick(click: (View) -> Unit) {
    this.setOnClickListener { performClick(click, this, it) }
}

private fun performClick(
    click: (View) -> Unit,
    thisOnClick: View,
    it: View,
) {
    click(thisOnClick)
}

const val FAST_CLICK_INTERVAL = 1000

/**
 * 快速点击触发 防止过快点击
 */
fun View.setDisFastClick(l: View.OnClickListener) {
    // Each call gets its own holder, so the interval is tracked per view and per registration.
    val lastClickTime = Ref.LongRef()
    this.setOnClickListener { performFastClick(lastClickTime, l, this, it) }
}

private fun performFastClick(
    lastClickTime: Ref.LongRef,
    listener: View.OnClickListener,
    thisSetDisFastClick: View,
    it: View,
) {
    val currentTime = SystemClock.elapsedRealtime()
    // elapsedRealtime keeps counting through sleep and clock changes; the first tap passes because
    // the holder starts at 0.
    if (currentTime - lastClickTime.element > FAST_CLICK_INTERVAL) {
        listener.onClick(thisSetDisFastClick)
    }
    // Every tap resets the time, even a dropped one, so taps less than 1000 ms apart keep being
    // dropped.
    lastClickTime.element = currentTime
}
