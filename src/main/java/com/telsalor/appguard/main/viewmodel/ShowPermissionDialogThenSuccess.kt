/*
 * Second step of the permission chain: asks the model for app permissions, handing it success
 * wrapped in SuccessPassthrough.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity

internal class ShowPermissionDialogThenSuccess(
    private val model: AppOptionViewModel,
    private val context: FragmentActivity,
    private val success: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        model.requestAppPermissions(context, SuccessPassthrough(success))
    }
}
