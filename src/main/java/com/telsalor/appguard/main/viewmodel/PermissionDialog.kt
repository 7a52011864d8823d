package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import app.resources.AppResources
import com.telsalor.appguard.utils.logDebug
import com.telsalor.appguard.widget.CommonPopupView

internal class PermissionDialog(
    private val context: FragmentActivity,
    private val model: AppOptionViewModel,
    private val success: () -> Unit,
): (() -> Unit, () -> Unit) -> Unit {
    /**
     * Confirm passes control to the confirm argument. Cancel runs success, not the cancel
     * argument, so the cancel path ends the same way a granted request would.
     */
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        CommonPopupView.Builder(context).apply {
            this.title = context.getString(AppResources.StyleIds.permission_dialog_title)
            this.content = context.getString(AppResources.StyleIds.permission_dialog_content)
            this.cancelText = context.getString(AppResources.StyleIds.dialog_cancel)
            this.confirmText = context.getString(AppResources.StyleIds.dialog_confirm)
            this.showCancel = true
            this.confirmCallback = {
                logDebug(model.getPermissionTag, "requestPermissionAppGuardAll:confirm")
                confirm()
            }
            // The cancel choice reports success, not the cancel argument.
            this.cancelCallback = {
                logDebug(model.getPermissionTag, "requestPermissionAppGuardAll:cancel")
                success()
            }
        }.build().showPopup()
    }

}
