/*
 * Opens the system overlay-permission screen for this app's own package, started for a result with
 * request code 0. Only a failed launch calls onDenied. onGranted is never called here, so the
 * grant must be picked up from the activity result or a later check.
 */
package com.telsalor.appguard.main.viewmodel

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.utils.logDebug

internal class OverlaySettingsAction(
    private val context: FragmentActivity,
    private val viewModel: AppOptionViewModel,
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(onGranted: () -> Unit, onDenied: () -> Unit) {
        try {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                .setData(Uri.parse("package:" + context.packageName))
            context.startActivityForResult(intent, 0)
        } catch (t: Throwable) {
            t.printStackTrace()
            onDenied()
            // The log line is written after onDenied has already run.
            logDebug(viewModel.permissionTag, "requestPermissionFloat:onDenied")
        }
    }
}
