package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView
import app.resources.AppResources

internal class StoragePermissionDialog(
    private val context: FragmentActivity,
    private val viewModel: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {
    /**
     * Returns as soon as the prompt is shown. The chosen button later logs under the permission
     * tag, then calls confirm or cancel.
     */
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        CommonPopupView.Builder(context).apply {
            title = context.getString(AppResources.StyleIds.storagePermissionTitle)
            content = context.getString(AppResources.StyleIds.storagePermissionContent)
            cancelText = context.getString(AppResources.StyleIds.dialogCancel)
            confirmText = context.getString(AppResources.StyleIds.dialogConfirm)
            // Both buttons are shown, so the user can always decline.
            isShowCancel = true
            confirmCallback = StoragePermissionConfirmAction(viewModel, confirm)
            cancelCallback = StoragePermissionCancelAction(viewModel, cancel)
        }.build().show()
    }
}
