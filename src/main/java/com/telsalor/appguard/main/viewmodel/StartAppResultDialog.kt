/*
 * Result handler that takes a flag and an optional exception. On false it shows a confirm/cancel
 * popup naming the app. On true it runs callBack directly. Cancel also ends in callBack, while
 * confirm hands the app details on to StartAppWithLog.
 */
package com.telsalor.appguard.main.viewmodel

import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.resources.AppResources
import com.telsalor.appguard.widget.CommonPopupView

internal class StartAppResultDialog(
    private val context: FragmentActivity,
    private val name: String,
    private val callBack: () -> Unit,
    private val model: AppOptionViewModel,
    private val icon: Drawable,
    private val packageName: String,
    private val appId: String,
) : (Boolean, Exception?) -> Unit {

    override fun invoke(p1: Boolean, p2: Exception?) {
        // p2 is never read and only the flag picks the branch, so an exception with p1 true still
        // runs callBack.
        if (!p1) {
            (CommonPopupView.Builder(context).apply {
                withTitle(context.getString(AppResources.StyleIds.dialog_title))
                withContent(String.format(context.getString(AppResources.StyleIds.start_app_tip), name))
                withShowCancel(true)
                // Confirm goes through StartAppWithLog, which checks shortcut permission before
                // the start-app dialog and its timer are shown.
                withConfirmCallback(
                    StartAppWithLog(
                        model,
                        context,
                        name,
                        icon,
                        packageName,
                        appId,
                        callBack
                    )
                )
                withCancelCallback(StartAppCancelAction(callBack))
            }.build()).showPopup()
            return
        }
        // Reached only when p1 is true, because the false branch returns after showing the popup.
        callBack.invoke()
    }
}
