/*
 * Shows a popup about the boot permission, with its title, body and button labels read from string
 * resources. The caller's confirm and cancel callbacks are not attached directly: each is wrapped
 * in a boot-permission action that first logs the button press under the view model's permission
 * tag and then forwards it.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView
import app.resources.AppResources

internal class BootPermissionDialog(
    private val context: FragmentActivity,
    private val viewModel: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        CommonPopupView.Builder(context).apply {
            withTitle(context.getString(AppResources.StyleIds.bootPermissionTitle))
            withContent(context.getString(AppResources.StyleIds.bootPermissionContent))
            withCancelText(context.getString(AppResources.StyleIds.dialogCancel))
            withConfirmText(context.getString(AppResources.StyleIds.dialogConfirm))
            // With the cancel button shown, the user can decline, which routes to the cancel
            // callback.
            withShowCancel(true)
            withConfirmCallback(BootPermissionConfirmAction(viewModel, confirm))
            withCancelCallback(BootPermissionCancelAction(viewModel, cancel))
        }.build().showPopup()
    }
}
