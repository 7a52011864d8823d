package com.telsalor.appguard.main.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.notFirstRun
import com.telsalor.appguard.utils.DeviceIdStore
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import res.R
import stubserver.StubServer
import testsupport.AppTest
import java.time.Duration

class AppUpgradeTest : AppTest() {

    /** The server's newest version is the process's: the next test finds the running one again. */
    @After
    fun currentVersion() = StubServer.setNewestVersion("1.3.2", "132", 0)

    /** The main screen (guide and startup ad seen), which asks for a newer version as it starts. */
    private fun mainScreen(): MainActivity {
        notFirstRun()
        return start(MainActivity::class.java).also { idle(1_000) }
    }

    private fun MainActivity.dialogView(id: Int): View? = window.decorView.findViewById(id)

    @Test
    fun aNewerVersionIsShownDownloadedAndHandedToTheInstaller() {
        StubServer.setNewestVersion("1.3.3", "133", 0)
        val main = mainScreen()
        assertEquals("修复已知问题，提升稳定性", (main.dialogView(R.id.remarkText) as TextView).text.toString())
        assertEquals(View.VISIBLE, main.dialogView(R.id.appUpgradeClose)!!.visibility)
        assertEquals(View.VISIBLE, main.dialogView(R.id.selectSkipBtn)!!.visibility)
        main.dialogView(R.id.appUpgradeBtn)!!.performClick()
        var installer: Intent? = null
        idleUntil { installer = shadowOf(app).nextStartedActivity; installer != null }
        assertEquals(Intent.ACTION_VIEW, installer!!.action)
        assertEquals("application/vnd.android.package-archive", installer!!.type)
        assertEquals("com.qualenor.shahe.fileprovider", installer!!.data!!.authority)
        assertTrue(installer!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        app.contentResolver.openInputStream(installer!!.data!!)!!.use {
            assertTrue(it.readBytes().contentEquals(StubServer.file("/files/apk/com.qualenor.shahe-133.apk")))
        }
        // An optional update lets the screen go on once the installer has it.
        idle(500)
        assertNull(main.dialogView(R.id.appUpgradeBtn))
    }

    @Test
    fun aForcedUpdateHasNoCloseAndNoSkip() {
        StubServer.setNewestVersion("1.3.4", "134", 1)
        val main = mainScreen()
        assertEquals(View.GONE, main.dialogView(R.id.appUpgradeClose)!!.visibility)
        assertEquals(View.GONE, main.dialogView(R.id.selectSkipBtn)!!.visibility)
        assertEquals(View.VISIBLE, main.dialogView(R.id.appUpgradeBtn)!!.visibility)
    }

    @Test
    fun skippingAVersionHidesItForSevenDays() {
        StubServer.setNewestVersion("1.3.5", "135", 0)
        val main = mainScreen()
        main.dialogView(R.id.selectSkipBtn)!!.performClick()
        main.dialogView(R.id.appUpgradeClose)!!.performClick()
        idle(500)
        assertNull(main.dialogView(R.id.remarkText))
        assertNull(mainScreen().dialogView(R.id.remarkText))
        // A newer version than the skipped one is offered at once.
        StubServer.setNewestVersion("1.3.6", "136", 0)
        mainScreen().dialogView(R.id.appUpgradeClose)!!.performClick()
        // Seven days after the skip (the app reads the wall clock: the record is moved back).
        StubServer.setNewestVersion("1.3.5", "135", 0)
        val key = DeviceIdStore.updDialogShowTimeKey + "135"
        MMKV.defaultMMKV().encode(key, MMKV.defaultMMKV().decodeLong(key) - Duration.ofDays(7).toMillis())
        assertTrue(mainScreen().dialogView(R.id.remarkText) != null)
    }
}
