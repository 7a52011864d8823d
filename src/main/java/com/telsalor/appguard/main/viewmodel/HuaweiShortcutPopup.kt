/*
 * Shows a dialog asking for the shortcut permission, with the cancel button turned on. It sends
 * each button through a wrapper that logs the choice and then runs the caller's confirm or cancel
 * action. Because it is a function taking confirm and cancel actions, it can be passed wherever
 * such a popup function is expected.
 */
package com.telsalor.appguard.main.viewmodel

import app.resources.AppResources
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView

class HuaweiShortcutPopup(
    private val activity: FragmentActivity,
    private val model: AppOptionViewModel
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        val builder = CommonPopupView.Builder(activity).apply {
            withTitle(activity.getString(AppResources.StyleIds.shortcutPermissionTitle))
            withShowCancel(true)
            withContent(activity.getString(AppResources.StyleIds.shortcutPermissionContent))
            withConfirmCallback(HuaweiShortcutConfirm(model, confirm))
            withCancelCallback(HuaweiShortcutCancel(model, cancel))
        }
        builder.build().showPopup()
    }
}
