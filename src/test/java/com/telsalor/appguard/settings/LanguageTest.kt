package com.telsalor.appguard.settings

import android.content.Intent
import android.view.View
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.notFirstRun
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.utils.DeviceIdStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import com.telsalor.unlisted.tinker.AppGuardApp
import org.telsalor.arch.base.AppState
import res.R
import stubserver.StubServer
import testsupport.AppTest
import java.util.Locale

class LanguageTest : AppTest() {

    private val locale = Locale.getDefault()

    /** The language document and the locale are the process's: the next test starts without them. */
    @After
    fun resetLanguage() {
        AppState.language = null
        Locale.setDefault(locale)
    }

    private fun mainScreen(): MainActivity {
        notFirstRun()
        return start(MainActivity::class.java)
    }

    /** Taps the row of the language list that shows [name]. */
    private fun LanguageActivity.tapRow(name: String) {
        val list = binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        (0 until list.childCount).map(list::getChildAt).first { name in texts(it) }.performClick()
        idle(1_000)
    }

    private fun LanguageActivity.switchTo(name: String) {
        tapRow(name)
        assertTrue(app.getString(R.string.are_you_switch_language, name) in texts(this))
        window.decorView.findViewById<View>(R.id.confirmButton).performClick()
        idle(200)
    }

    @Test
    fun switchingToEnglishAndBackGivesTheServersStrings() {
        val main = mainScreen()
        assertTrue(texts(main).containsAll(listOf("Sandbox", "添加应用")))
        val screen = start(LanguageActivity::class.java)
        idle(1_000)
        // The server's list, with the built-in defaults it already holds.
        assertEquals(listOf("English", "English", "简体中文", "Simplified Chinese", "繁體中文", "Traditional Chinese"),
            texts(screen.binding.recyclerView))

        screen.switchTo("English")
        assertEquals("en", DeviceIdStore.getCurrentLanguage())
        assertTrue(texts(main).containsAll(listOf("Rocket Sandbox", "Add app")))

        screen.switchTo("简体中文")
        assertEquals("zh_cn", DeviceIdStore.getCurrentLanguage())
        assertTrue(texts(main).containsAll(listOf("火箭沙盒", "添加应用")))
        assertFalse("Add app" in texts(main))
    }

    @Test
    fun aServerLanguageChosenShowsItsTextsAfterARestart() {
        mainScreen()
        start(LanguageActivity::class.java).apply { idle(1_000) }.switchTo("English")
        // A new process: no language in memory, and the Application's start runs again.
        AppState.language = null
        AppGuardApp(app, 15, false, 0, 0, Intent()).onBaseContextAttached(app)
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleUntil(20_000) { splash.isFinishing }
        assertTrue("Rocket Sandbox" in texts(startNext()!!))
    }

    @Test
    fun aFailedDetailRequestShowsTheMessageAndKeepsTheLanguage() {
        val screen = start(LanguageActivity::class.java)
        idle(1_000)
        StubServer.failNext("/api/language/detail", 500)
        screen.tapRow("English")
        assertEquals(app.getString(R.string.language_update_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(app.getString(R.string.are_you_switch_language, "English") in texts(screen))
        assertEquals("", DeviceIdStore.getCurrentLanguage())
        assertNull(AppState.language)
    }
}
