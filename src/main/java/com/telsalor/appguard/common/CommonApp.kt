package com.telsalor.appguard.common

import android.app.Application
import android.content.Context
import com.telsalor.appguard.common.viewmodel.AppGuardAppUpdViewModel
import core.InstalledAppManager

/**
 * The host side of the engine: hands it the app's install listener, the guest-side hooks and the
 * pre-view hook (the binder on the pre-view screen of a guest opened from a pinned shortcut).
 */
class CommonApp {
    private var base: Context? = null

    fun attachBaseContext(context: Context) {
        base = context
    }

    fun onCreate(context: Application) {
        val engine = InstalledAppManager.getInstance()
        engine.setListener(AppInstaller(base ?: context))
        engine.setAppCallback(GuestAppCallback())
        engine.setPreViewHook { preView, target, userId ->
            AppGuardAppUpdViewModel().attachBinderToIntent(preView, target, userId)
        }
    }
}
