package com.telsalor.appguard.common

import android.app.Application
import android.content.Context
import core.InstalledAppManager

/**
 * The host side of the engine: hands it the app's install listener and the guest-side hooks.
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
    }
}
