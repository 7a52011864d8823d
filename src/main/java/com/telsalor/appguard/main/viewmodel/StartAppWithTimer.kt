/*
 * Shows the start-app dialog while a 3-second Timer stands ready to run callBack if the dialog
 * never reports back.
 */
package com.telsalor.appguard.main.viewmodel

import android.graphics.drawable.Drawable
import com.telsalor.appguard.common.AppDialogHelper
import org.telsalor.arch.base.AppState
import java.util.Timer

internal class StartAppWithTimer(
    private val name: String,
    private val icon: Drawable,
    private val packageName: String,
    private val appId: String,
    private val callBack: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        // One Timer per call. TimeoutCallbackTask and TimerCancelListener both cancel it before
        // running callBack, and the task receives the timer through also.
        val timer = Timer()
        // Runs the callback anyway if no result arrives within 3 seconds
        timer.schedule(TimeoutCallbackTask(callBack).also { it.timer = timer }, 3000L)
        // The dialog gets the application-wide context from AppState rather than an activity.
        val appContext = AppState.context
        AppDialogHelper.showStartAppDialog(
            appContext,
            name,
            icon,
            name,
            packageName,
            appId,
            TimerCancelListener(timer, callBack)
        )
    }
}
