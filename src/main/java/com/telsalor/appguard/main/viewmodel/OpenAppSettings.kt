/*
 * Sends the user to the system app-details settings page for this app's own package. Before that,
 * it calls DeviceIdStore.disableFirstAddShortcut.
 */
package com.telsalor.appguard.main.viewmodel

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.utils.DeviceIdStore

// Opens the system details page of this app; both callbacks are ignored.
class OpenAppSettings(private val activity: FragmentActivity) :
    (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(confirm: () -> Unit, cancel: () -> Unit) {
        // This runs before the settings page is started, so the store is updated whatever the user
        // then does in settings.
        DeviceIdStore.disableFirstAddShortcut()
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package-scheme URI carries this app's own package name, which picks the details page
        // that opens.
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }
}
