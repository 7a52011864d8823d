/*
 * Confirm action for the start-app prompt. It logs the device manufacturer, then asks the model to
 * check shortcut permission, with StartAppWithTimer as the follow-up.
 */
package com.telsalor.appguard.main.viewmodel

import android.graphics.drawable.Drawable
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.telsalor.appguard.utils.logDebug

internal class StartAppWithLog(
    private val model: AppOptionViewModel,
    private val context: FragmentActivity,
    private val name: String,
    private val icon: Drawable,
    private val packageName: String,
    private val appId: String,
    private val callBack: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        logDebug(
            "TAG",
            "startApp: --------------===" + Build.MANUFACTURER
        )

        // Whether StartAppWithTimer runs is decided by checkShortcutPermission; this class only
        // passes along the app details and callBack.
        model.checkShortcutPermission(
            context,
            StartAppWithTimer(name, icon, packageName, appId, callBack)
        )

    }
}
