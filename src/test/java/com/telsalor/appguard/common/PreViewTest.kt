package com.telsalor.appguard.common

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import appcore.AppLauncher
import com.telsalor.appguard.common.viewmodel.AppGuardAppUpdViewModel
import com.telsalor.appguard.common.viewmodel.GuestAppReportViewModel
import com.telsalor.appguard.main.GuestAppTest
import com.telsalor.appguard.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import res.R
import stubserver.StubServer

class PreViewTest : GuestAppTest() {

    /** Installs the notes guest (version 20) and hands its pre-launch screen the update binder for [target]. */
    private fun installNotesFor(target: Intent): Intent {
        installGuest("com.example.stub.notes", "20", "Stub Notes", "101")
        return Intent(app, PreViewActivity::class.java).also { AppGuardAppUpdViewModel().attachBinderToIntent(it, target, 0) }
    }

    @Test
    fun thePreLaunchScreenAsksThroughItsBinderThenTheGuestGetsItsShortcutAndReportBinder() {
        val target = Intent().setComponent(ComponentName("com.example.stub.notes", "com.example.stub.notes.Main"))
        val preView = installNotesFor(target)
        val screen = start(PreViewActivity::class.java, preView)
        // The server offers version 21 (optional): the update prompt; the user keeps version 20.
        idleUntil { app.getString(R.string.TITLE_OPTIONAL) in texts(screen) }
        tap(screen.window.decorView, app.getString(R.string.CANCEL_TEXT))
        idle(600)
        val pinned = ShortcutManagerCompat.getShortcuts(app, ShortcutManagerCompat.FLAG_MATCH_PINNED).single()
        assertEquals("com.example.stub.notes@0", pinned.id)
        assertNotNull(target.extras!!.getBinder(GuestAppReportViewModel.REPORT_BINDER_KEY))
        // The guest's first screen reports its creation back through that binder (the engine's hook).
        val guest = Robolectric.buildActivity(Activity::class.java, target.setComponent(null)).setup().get()
        GuestAppCallback().afterActivityOnCreate(guest)
        idleUntil { reports("guest_app_create").isNotEmpty() }
        assertEquals(app.packageName, reports("guest_app_create").single()["apk_md5"])
    }

    @Test
    fun withTheServerUnreachableThePreLaunchScreenStillHandsTheGuestItsReportBinder() {
        val target = Intent().setComponent(ComponentName("com.example.stub.notes", "com.example.stub.notes.Main"))
        val preView = installNotesFor(target)
        val port = StubServer.start()
        StubServer.stop()
        try {
            start(PreViewActivity::class.java, preView)
            // The update check fails; the steps after it still run.
            idleUntil { target.extras?.getBinder(GuestAppReportViewModel.REPORT_BINDER_KEY) != null }
        } finally {
            StubServer.start(port)
        }
    }

    @Test
    fun aPinnedShortcutOpensThePreLaunchScreenAndThenTheGuest() {
        installGuest("com.example.stub.clock", "10", "Stub Clock", "102")
        val main = startMain()
        menu(main, "Stub Clock", R.string.actionAppOptions)
        idleUntil { ShortcutManagerCompat.getShortcuts(app, ShortcutManagerCompat.FLAG_MATCH_PINNED).isNotEmpty() }
        val shortcut = ShortcutManagerCompat.getShortcuts(app, ShortcutManagerCompat.FLAG_MATCH_PINNED).single().intent
        // The launcher opens the host with the shortcut's intent; the engine answers with the pre-view screen.
        // The finished splash may still start the main screen after it: the pre-view is looked up among the starts.
        start(SplashActivity::class.java, shortcut)
        val preView = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == PreViewActivity::class.java.name }
        start(PreViewActivity::class.java, preView)
        idleUntil { AppLauncher.getInstance().launches.isNotEmpty() }
        assertEquals("com.example.stub.clock", AppLauncher.getInstance().launches.single().packageName)
    }
}
