package com.telsalor.appguard.main

import android.view.View
import appcore.AppLauncher
import com.telsalor.appguard.utils.DeviceIdStore
import core.InstalledAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import res.R
import runtime.RunningAppManager
import stubserver.StubServer

class RunningAppsTest : GuestAppTest() {

    @Test
    fun theRunningCardListsAStartedGuestAndItsHelperButtonStopsAndRemovesIt() {
        installGuest("com.example.stub.chat", "50", "Stub Chat", "104", "2002")
        val main = startMain()
        assertNull(row(main, R.id.rvRun, "Stub Chat"))
        // The engine starts the guest and tells the host (APP_STATE_CHANGE_ACTION).
        AppLauncher.getInstance().launchApp(0, "com.example.stub.chat")
        idle(300)
        val running = row(main, R.id.rvRun, "Stub Chat")!!
        running.findViewById<android.view.View>(R.id.helperButton).performClick()
        idle(300)
        assertEquals(true, app.getString(R.string.uninstall_dialog_message, "Stub Chat") in texts(main))
        tap(main.window.decorView, app.getString(R.string.popup_confirm))
        assertNull(row(main, R.id.rvRun, "Stub Chat"))
        assertEquals(emptyList<Any>(), RunningAppManager.getInstance().runningClients)
        assertNull(InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.chat", 0))
    }

    @Test
    fun stoppingADownloadedGuestFromTheRunningCardDropsItsRecordSoItsTileDownloadsItAgain() {
        val main = startMain()
        val tile = downloadTile(main, "Stub Clock")
        tile(R.id.launchButton).performClick()
        idleUntil { row(main, R.id.rvRun, "Stub Clock") != null }
        row(main, R.id.rvRun, "Stub Clock")!!.findViewById<View>(R.id.helperButton).performClick()
        idle(300)
        tap(main.window.decorView, app.getString(R.string.popup_confirm))
        idleUntil { DeviceIdStore.findInstallRecord("com.example.stub.clock", 0, 3) == null }
        val served = StubServer.downloads().size
        tile(R.id.launchButton).performClick()
        idleUntil { StubServer.downloads().drop(served).any { "com.example.stub.clock-10.apk" in it } }
    }
}
