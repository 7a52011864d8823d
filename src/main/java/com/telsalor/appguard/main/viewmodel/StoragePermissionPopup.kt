package com.telsalor.appguard.main.viewmodel

import app.resources.AppResources
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView

/**
 * Shows the all-files storage dialog with explicit cancel and confirm texts.
 */
class StoragePermissionPopup(
    private val activity: FragmentActivity,
    private val model: AppOptionViewModel
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        val builder = CommonPopupView.Builder(activity).apply {
            title = activity.getString(AppResources.StyleIds.storagePermissionTitle)
            content = activity.getString(AppResources.StyleIds.storagePermissionContent)
            cancelText = activity.getString(AppResources.StyleIds.popupCancelText)
            confirmText = activity.getString(AppResources.StyleIds.popupConfirmText)
            showCancel = true
            confirmCallback = StorageConfirm(model, confirm = confirm)
            cancelCallback = StorageCancel(model, cancel = cancel)
        }
        builder.build().showPopup()
    }
}
