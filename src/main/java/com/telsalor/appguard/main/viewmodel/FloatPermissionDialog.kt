/*
 * Shows a popup about the floating-window permission, with its title, body and button labels read
 * from string resources. The caller's confirm and cancel callbacks are wrapped in float-permission
 * actions. Each action logs the press under the view model's permission tag before forwarding to
 * the matching callback.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView
import app.resources.AppResources

internal class FloatPermissionDialog(
    private val context: FragmentActivity,
    private val viewModel: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        CommonPopupView.Builder(context).apply {
            withTitle(context.getString(AppResources.StyleIds.floatPermissionTitle))
            withContent(context.getString(AppResources.StyleIds.floatPermissionContent))
            withCancelText(context.getString(AppResources.StyleIds.dialogCancel))
            withConfirmText(context.getString(AppResources.StyleIds.dialogConfirm))
            // With the cancel button shown, the user can decline, which routes to the cancel
            // callback.
            withShowCancel(true)
            withConfirmCallback(FloatPermissionConfirmAction(viewModel, confirm))
            withCancelCallback(FloatPermissionCancelAction(viewModel, cancel))
        }.build().showPopup()
    }
}
