/*
 * Shows a popup with a cancel button that explains the shortcut permission and routes the user's
 * choice back to the caller's callbacks.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import app.resources.AppResources
import com.telsalor.appguard.widget.CommonPopupView

internal class ShortcutPermissionDialog(
    private val context: FragmentActivity,
    private val model: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {

    /**
     * p1 runs when the user confirms and p2 when they cancel, each after a debug log line written
     * by ShortcutConfirmAction or ShortcutCancelAction.
     */
    override fun invoke(p1: () -> Unit, p2: () -> Unit) {
        (CommonPopupView.Builder(context).apply {
            withTitle(context.getString(AppResources.StyleIds.dialog_title))
            withShowCancel(true)
            withContent(context.getString(AppResources.StyleIds.shortcut_permission_tip))
            withConfirmCallback(ShortcutConfirmAction(model, p1))
            withCancelCallback(ShortcutCancelAction(model, p2))
        }.build()).showPopup()
    }
}
