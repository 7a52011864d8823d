package com.telsalor.appguard.main.viewmodel

import app.resources.AppResources
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView

/**
 * Shows the notification-permission dialog with explicit cancel and confirm texts.
 */
class NotificationPermissionPopup(
    private val activity: FragmentActivity,
    private val model: AppOptionViewModel
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        val builder = CommonPopupView.Builder(activity).apply {
            title = activity.getString(AppResources.StyleIds.notificationPermissionTitle)
            content = activity.getString(AppResources.StyleIds.notificationPermissionContent)
            cancelText = activity.getString(AppResources.StyleIds.popupCancelText)
            confirmText = activity.getString(AppResources.StyleIds.popupConfirmText)
            showCancel = true
            confirmCallback = NotificationConfirm(model, confirm = confirm)
            cancelCallback = NotificationCancel(model, cancel = cancel)
        }
        builder.build().showPopup()
    }
}
