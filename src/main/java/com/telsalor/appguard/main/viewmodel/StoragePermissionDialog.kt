/*
 * Shows a popup about the storage permission, with its title, body and button labels read from
 * string resources. The caller's confirm and cancel callbacks are wrapped in storage-permission
 * actions. Each action logs the press under the view model's permission tag and then forwards to
 * the matching callback.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView
import app.resources.AppResources

internal class StoragePermissionDialog(
    private val context: FragmentActivity,
    private val viewModel: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        CommonPopupView.Builder(context).apply {
            withTitle(context.getString(AppResources.StyleIds.storagePermissionTitle))
            withContent(context.getString(AppResources.StyleIds.storagePermissionContent))
            withCancelText(context.getString(AppResources.StyleIds.dialogCancel))
            withConfirmText(context.getString(AppResources.StyleIds.dialogConfirm))
            // With the cancel button shown, the user can decline, which routes to the cancel
            // callback.
            withShowCancel(true)
            withConfirmCallback(StoragePermissionConfirmAction(viewModel, confirm))
            withCancelCallback(StoragePermissionCancelAction(viewModel, cancel))
        }.build().showPopup()
    }
}
