/*
 * Shows a dialog explaining the notification permission, with explicit confirm and cancel button
 * texts and the cancel button turned on. Each button goes through a wrapper that logs the choice
 * under the model's permission tag and then calls the caller's action. It has the same
 * confirm-and-cancel function shape as the other popups here.
 */
package com.telsalor.appguard.main.viewmodel

import app.resources.AppResources
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView

class NotificationPermissionPopup(
    private val activity: FragmentActivity,
    private val model: AppOptionViewModel
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        val builder = CommonPopupView.Builder(activity).apply {
            withTitle(activity.getString(AppResources.StyleIds.notificationPermissionTitle))
            withContent(activity.getString(AppResources.StyleIds.notificationPermissionContent))
            withCancelText(activity.getString(AppResources.StyleIds.popupCancelText))
            withConfirmText(activity.getString(AppResources.StyleIds.popupConfirmText))
            withShowCancel(true)
            // The caller's actions reach the popup only inside these logging wrappers, so every
            // button press is logged before it is acted on.
            withConfirmCallback(NotificationConfirm(model, confirm = confirm))
            withCancelCallback(NotificationCancel(model, cancel = cancel))
        }
        builder.build().showPopup()
    }
}
