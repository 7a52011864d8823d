package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import app.resources.AppResources
import com.telsalor.appguard.widget.CommonPopupView

/**
 * Shows a cancellable prompt about shortcut permission. p1 runs on confirm and p2 on cancel, each
 * wrapped so the choice is logged.
 */
internal class ShortcutPermissionDialog(
    private val context: FragmentActivity,
    private val model: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {

    override fun invoke(p1: () -> Unit, p2: () -> Unit) {
        CommonPopupView.show(CommonPopupView.Builder(context).apply {
            setTitle(context.getString(AppResources.StyleIds.dialog_title))
            setShowCancel(true)
            setContent(context.getString(AppResources.StyleIds.shortcut_permission_tip))
            setConfirmCallback(ShortcutConfirmAction(model, p1))
            setCancelCallback(ShortcutCancelAction(model, p2))
        }.build())
    }
}
