/*
 * Requests READ_EXTERNAL_STORAGE with request code 0. Neither callback runs here, so the outcome
 * arrives through the activity's permission-result callback.
 */
package com.telsalor.appguard.main.viewmodel

import android.Manifest
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity

internal class StoragePermissionRequest(
    private val context: FragmentActivity,
) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(onGranted: () -> Unit, onDenied: () -> Unit) {
        ActivityCompat.requestPermissions(
            context,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            0
        )
    }
}
