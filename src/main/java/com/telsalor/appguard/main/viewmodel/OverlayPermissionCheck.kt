/*
 * Reports whether overlay drawing is allowed. It is always true before Marshmallow; otherwise it
 * asks Settings.canDrawOverlays for this activity.
 */
package com.telsalor.appguard.main.viewmodel

import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import compat.AndroidVersion

internal class OverlayPermissionCheck(
    private val context: FragmentActivity,
) : () -> Boolean {
    override fun invoke(): Boolean = !AndroidVersion.isAtLeastMarshmallow() ||
            Settings.canDrawOverlays(context)
}
