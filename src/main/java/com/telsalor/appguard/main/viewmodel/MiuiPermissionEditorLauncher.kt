/*
 * Opens the MIUI security center's permission editor for this app's package, clearing the
 * first-add-shortcut flag in DeviceIdStore first.
 */
package com.telsalor.appguard.main.viewmodel

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.utils.DeviceIdStore

internal class MiuiPermissionEditorLauncher(
    private val context: FragmentActivity,
) : (() -> Unit, () -> Unit) -> Unit {

    /**
     * Neither callback argument is invoked; only the editor activity is started.
     */
    override fun invoke(p1: () -> Unit, p2: () -> Unit) {
        // Runs before startActivity, so the flag is cleared even if launching the editor throws.
        DeviceIdStore.disableFirstAddShortcut()
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
        intent.setClassName(
            "com.miui.securitycenter",
            "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        intent.putExtra("extra_pkgname", context.packageName)
        context.startActivity(intent)
    }
}
