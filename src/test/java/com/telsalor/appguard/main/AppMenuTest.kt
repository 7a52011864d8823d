package com.telsalor.appguard.main

import androidx.core.content.pm.ShortcutManagerCompat
import com.telsalor.appguard.utils.DeviceIdStore
import core.InstalledAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import res.R

class AppMenuTest : GuestAppTest() {

    @Test
    fun appOptionsPinAShortcutAndTheReceiverAnswers() {
        installGuest("com.example.stub.notes", "21", "Stub Notes", "101")
        val main = startMain()
        menu(main, "Stub Notes", R.string.actionAppOptions)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.shortcut_toast), ShadowToast.getTextOfLatestToast())
        val pinned = ShortcutManagerCompat.getShortcuts(app, ShortcutManagerCompat.FLAG_MATCH_PINNED).single()
        assertEquals("com.example.stub.notes@0", pinned.id)
        assertEquals("Stub Notes", pinned.shortLabel)
    }

    @Test
    fun removeUninstallsTheGuestAndDropsItsRecord() {
        installGuest("com.example.stub.puzzle", "34", "Stub Puzzle", "103")
        val main = startMain()
        menu(main, "Stub Puzzle", R.string.actionRemove)
        tap(main.window.decorView, app.getString(R.string.popup_confirm))
        idleUntil { row(main, R.id.rvInstall, "Stub Puzzle") == null }
        assertNull(InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.puzzle", 0))
        assertNull(DeviceIdStore.findInstallRecord("com.example.stub.puzzle", 0, 2))
    }
}
