package com.telsalor.appguard.common

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.pm.ShortcutManagerCompat
import packages.ShortcutHelper

/**
 * Desktop shortcuts for guest apps. The show… calls ask the launcher to pin one (the launcher shows
 * its own confirm dialog); once pinned, CreateShortcutReceiver checks it with createShortcut and
 * passes the result to onShortcutResult.
 */
object AppDialogHelper {
    var onShortcutResult: ((Boolean) -> Unit)? = null

    /** [callback] gets whether the pin request reached the launcher. */
    fun show(context: Context, name: String, packageName: String, callback: (View?, Boolean) -> Unit) {
        onShortcutResult = null
        callback(null, requestPin(packageName))
    }

    /** [callback] gets true once the shortcut is pinned, or false at once when it can't be asked for. */
    fun showInstallDialog(
        context: Context, name: String, icon: Drawable?, label: String, packageName: String, appId: String,
        callback: (Boolean) -> Unit
    ) {
        onShortcutResult = callback
        if (!requestPin(packageName)) {
            onShortcutResult = null
            callback(false)
        }
    }

    fun showStartAppDialog(
        context: Context, name: String, icon: Drawable?, label: String, packageName: String, appId: String,
        callback: (Boolean) -> Unit
    ) {
        showInstallDialog(context, name, icon, label, packageName, appId, callback)
    }

    /** Checks that the launcher now holds the pinned shortcut [id]. */
    fun createShortcut(context: Context, id: String, label: String, callback: (Boolean, Exception?) -> Unit) {
        try {
            val pinned = ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            callback(pinned.any { it.id == id }, null)
        } catch (e: Exception) {
            callback(false, e)
        }
    }

    private fun requestPin(packageName: String): Boolean =
        ShortcutHelper.get().addShortcut(Intent().setPackage(packageName), 0)
}
