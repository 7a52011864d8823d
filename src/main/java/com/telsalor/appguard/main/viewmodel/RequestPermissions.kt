package com.telsalor.appguard.main.viewmodel

import com.blankj.utilcode.util.p0_2

internal class RequestPermissions(private val permissions: Array<String>) : (() -> Unit, () -> Unit) -> Unit {
    override fun invoke(onGranted: () -> Unit, onDenied: () -> Unit) {
        // The listener is set before I() is called, so both callbacks are in place first.
        p0_2(*permissions).apply {
            e = object : p0_2.f_2 {
                override fun onDenied() {
                    onDenied.invoke()
                }

                override fun onGranted() {
                    onGranted.invoke()
                }
            }
        }.I()
    }
}
