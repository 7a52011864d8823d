/*
 * Shows a dialog explaining all-files storage access, with explicit confirm and cancel texts and
 * the cancel button turned on. Each button goes through a wrapper that logs the choice under the
 * model's permission tag and then calls the caller's action. It keeps the confirm-and-cancel
 * function shape shared by the other popups.
 */
package com.telsalor.appguard.main.viewmodel

import app.resources.AppResources
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView

class StoragePermissionPopup(
    private val activity: FragmentActivity,
    private val model: AppOptionViewModel
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        val builder = CommonPopupView.Builder(activity).apply {
            withTitle(activity.getString(AppResources.StyleIds.storagePermissionTitle))
            withContent(activity.getString(AppResources.StyleIds.storagePermissionContent))
            withCancelText(activity.getString(AppResources.StyleIds.popupCancelText))
            withConfirmText(activity.getString(AppResources.StyleIds.popupConfirmText))
            withShowCancel(true)
            // Only these logging wrappers are handed to the popup, so each choice is logged before
            // the caller's action runs.
            withConfirmCallback(StorageConfirm(model, confirm = confirm))
            withCancelCallback(StorageCancel(model, cancel = cancel))
        }
        builder.build().showPopup()
    }
}
