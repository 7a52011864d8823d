package com.telsalor.appguard.splash

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.views
import com.telsalor.unlisted.tinker.SampleApplication
import res.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppTest

class StartTest : AppTest() {

    @Test
    fun launcherShowsTheSplashThenTheMainScreen() {
        assertTrue(app is SampleApplication)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val splash = start(SplashActivity::class.java, launch)
        idle(1_000)
        // A first start has no channel yet: progress goes straight to 100 %, then the splash ad.
        assertTrue(texts(splash).contains("100.00%"))
        val titles = listOf(R.string.banner1Title, R.string.banner2Title, R.string.banner3Title).map(app::getString)
        assertTrue(texts(splash).any { it in titles })
        idleUntil(15_000) { splash.isFinishing }
        val main = startNext()
        assertTrue(main is MainActivity)
    }

    @Test
    fun oneSkipTapOnTheSplashAdOpensTheMainScreenOnce() {
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val skip = app.getString(R.string.adJumpStyle, "7S")
        idleUntil(15_000) { skip in texts(splash) }
        views(splash.window.decorView).first { it is TextView && it.text.toString() == skip }.performClick()
        idle(10_000)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(MainActivity::class.java.name), started)
    }

    @Test
    fun aDeepLinkOfUnknownTypeStartsAsANormalLaunch() {
        val before = StubServer.reports().size
        start(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("rocketsandbox://aa?type=nosuch")))
        idleUntil { StubServer.reports().size > before }
        val launch = StubServer.reports().drop(before).first { it["event"] == "app_launch" }
        assertEquals("normal", launch["source"])
    }
}
