/*
 * Listens for a broadcast with the create-shortcut action, takes a shortcut id and label from its
 * extras, and asks AppDialogHelper to create the shortcut when both are present. The completion
 * callback shows a toast and then passes the success flag to AppDialogHelper.onShortcutResult.
 */
package com.telsalor.appguard.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import app.resources.AppResources
import com.telsalor.appguard.utils.logDebug

class CreateShortcutReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        if (ACTION_CREATE_SHORTCUT == intent.action) {
            val id = intent.getStringExtra("EXTRA_SHORTCUT_ID")
            val label = intent.getStringExtra("EXTRA_SHORTCUT_LABEL")
            // A broadcast with either extra missing or empty is ignored, so no toast or callback
            // happens.
            if (!label.isNullOrEmpty() && !id.isNullOrEmpty()) {
                // The toast below is shown whether success is true or false.
                AppDialogHelper.createShortcut(
                    context,
                    id,
                    label
                ) { success: Boolean, _: Exception? ->
                    Toast.makeText(
                        context,
                        context.getString(AppResources.StyleIds.shortcut_toast),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The listener is nullable, so nothing is forwarded when none is set.
                    AppDialogHelper.onShortcutResult?.invoke(success)
                    logDebug("TAG", "onReceive: id = $id, label = $success")
                }
            }
        }
    }

    companion object {
        const val ACTION_CREATE_SHORTCUT: String = "com.telsalor.appguard.create"
    }
}
