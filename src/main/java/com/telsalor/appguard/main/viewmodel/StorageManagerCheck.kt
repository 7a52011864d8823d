package com.telsalor.appguard.main.viewmodel

import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import policy.StoragePolicy

// True when all-files access is not required or has already been granted.
class StorageManagerCheck(private val activity: FragmentActivity) : () -> Boolean {
    /**
     * Order matters: the SDK_INT check short-circuits before isExternalStorageManager, which
     * exists only from API 30 (R). An app targeting below R also passes without the storage check.
     */
    override fun invoke(): Boolean {
        return !StoragePolicy.isCheckEnabled() || activity.applicationInfo.targetSdkVersion < Build.VERSION_CODES.R
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                || Environment.isExternalStorageManager()
    }
}
