package com.telsalor.appguard.main.viewmodel

import com.blankj.utilcode.util.PermissionUtils

internal class RequestPermissions(private val permissions: Array<String>) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(onGranted: () -> Unit, onDenied: () -> Unit) {
        // The listener is set before request() is called, so both callbacks are in place first.
        PermissionUtils.permission(*permissions).apply {
            callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                    onDenied.invoke()
                }

                override fun onGranted() {
                    onGranted.invoke()
                }
            })
        }.request()
    }
}
