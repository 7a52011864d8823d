/*
 * Opens an installed app as a no-argument action. openInstalledApp is called with the source only
 * from the completion callback of the model's runtime-permission request.
 */
package com.telsalor.appguard.main.viewmodel

import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.bean.AppInstallRecord

internal class ShowInstallAction(
    val model: AppOptionViewModel,
    val activity: FragmentActivity,
    val record: AppInstallRecord,
    val source: String
) : () -> Unit {
    override fun invoke() {
        model.requestRuntimePermissions(activity, record) {
            model.openInstalledApp(activity, record, source)
        }
    }
}
