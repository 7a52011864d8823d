/*
 * Shows a popup about the SDK file manager, with its title, body and button labels read from
 * string resources. Confirm is wrapped in a logging action and forwards to the caller's confirm
 * callback. Cancel also logs, but it forwards to the success callback given to the constructor.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.widget.CommonPopupView
import app.resources.AppResources

internal class SdkFileManagerDialog(
    private val context: FragmentActivity,
    private val viewModel: AppOptionViewModel,
    private val success: () -> Unit,
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        CommonPopupView.Builder(context).apply {
            withTitle(context.getString(AppResources.StyleIds.sdkFileManagerTitle))
            withContent(context.getString(AppResources.StyleIds.sdkFileManagerContent))
            withCancelText(context.getString(AppResources.StyleIds.dialogCancel))
            withConfirmText(context.getString(AppResources.StyleIds.dialogConfirm))
            withShowCancel(true)
            withConfirmCallback(SdkFileManagerConfirmAction(viewModel, confirm))
            // Cancel runs the constructor's success callback instead of the cancel argument, so
            // declining lets the caller proceed as if the step succeeded.
            withCancelCallback(SdkFileManagerCancelAction(viewModel, success))
        }.build().showPopup()
    }
}
