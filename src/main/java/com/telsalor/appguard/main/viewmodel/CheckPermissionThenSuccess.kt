/*
 * Hands requestPackagePermissionFlow a ShowPermissionDialogThenSuccess, so the app permission
 * request and then success run only if that flow calls it.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity

internal class CheckPermissionThenSuccess(
    private val model: AppOptionViewModel,
    private val context: FragmentActivity,
    private val success: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        model.requestPackagePermissionFlow(
            context,
            ShowPermissionDialogThenSuccess(model, context, success)
        )
    }
}
