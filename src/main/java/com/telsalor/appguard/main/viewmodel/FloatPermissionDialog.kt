package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView
import app.resources.AppResources

internal class FloatPermissionDialog(
    private val context: FragmentActivity,
    private val viewModel: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {
    /**
     * Returns once the prompt is shown. Confirm or cancel runs later, after the matching button
     * logs under the permission tag.
     */
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        CommonPopupView.Builder(context).apply {
            title = context.getString(AppResources.StyleIds.floatPermissionTitle)
            content = context.getString(AppResources.StyleIds.floatPermissionContent)
            cancelText = context.getString(AppResources.StyleIds.dialogCancel)
            confirmText = context.getString(AppResources.StyleIds.dialogConfirm)
            // Both buttons are shown, so the user can always decline.
            isShowCancel = true
            confirmCallback = FloatPermissionConfirmAction(viewModel, confirm)
            cancelCallback = FloatPermissionCancelAction(viewModel, cancel)
        }.build().show()
    }
}
