/*
 * Shows a two-button permission popup, taking its confirm and cancel actions as function
 * arguments. Its title, content and button labels come from app resources. Confirm logs under the
 * model's permissionTag and then runs the given confirm. Cancel logs and then runs success.
 */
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
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        // All builder settings are made inside apply, so build() sees every one of them before
        // showPopup displays the dialog.
        CommonPopupView.Builder(context).apply {
            withTitle(context.getString(AppResources.StyleIds.permission_dialog_title))
            withContent(context.getString(AppResources.StyleIds.permission_dialog_content))
            withCancelText(context.getString(AppResources.StyleIds.dialog_cancel))
            withConfirmText(context.getString(AppResources.StyleIds.dialog_confirm))
            withShowCancel(true)
            withConfirmCallback {
                logDebug(model.permissionTag, "requestPermissionAppGuardAll:confirm")
                confirm()
            }
            withCancelCallback {
                logDebug(model.permissionTag, "requestPermissionAppGuardAll:cancel")
                success()
            }
        }.build().showPopup()
    }

}
