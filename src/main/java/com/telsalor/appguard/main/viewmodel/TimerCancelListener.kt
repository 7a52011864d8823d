/*
 * Dialog listener where a true result cancels the pending timeout timer and runs callBack, while
 * false does nothing.
 */
package com.telsalor.appguard.main.viewmodel

import java.util.Timer

internal class TimerCancelListener(
    private val timer: Timer,
    private val callBack: () -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        if (p1) {
            timer.cancel()
            callBack.invoke()
        }
    }
}
