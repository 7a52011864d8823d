/*
 * Tries to open a settings screen whose intent is built by LookupContract for this activity. If no
 * intent is built, or starting the activity throws, it logs and calls onDenied. It never calls
 * onConfirmed, so a grant has to be detected elsewhere.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.utils.logDebug
import settings.LookupContract

internal class BootSettingsAction(
    private val context: FragmentActivity,
    private val viewModel: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(onConfirmed: () -> Unit, onDenied: () -> Unit) {
        LookupContract.createSettingsIntent(context)?.let {
            try {
                context.startActivity(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                logDebug(viewModel.permissionTag, "requestPermissionBoot:onDenied")
                onDenied()
            }
        } ?: run {
            logDebug(viewModel.permissionTag, "requestPermissionBoot:onDenied")
            onDenied()
        }
    }
}
