/*
 * Returns true when InstalledAppManager reports an SDK version below 23, before runtime
 * permissions existed, or when this activity holds READ_EXTERNAL_STORAGE.
 */
package com.telsalor.appguard.main.viewmodel

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import core.InstalledAppManager

internal class StoragePermissionCheck(
    private val context: FragmentActivity,
) : () -> Boolean {
    override fun invoke(): Boolean = InstalledAppManager.getInstance().getSdkVersion() < 23 ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
}
