package com.telsalor.appguard.ad

import android.view.View
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import res.R
import stubserver.StubServer
import testsupport.AppTest
import java.util.UUID

class AdTest : AppTest() {

    @Test
    fun theMainScreenShowsItsBannerAndTheDialogAdOnceIn3DaysWhoseClickOpensTheAdPage() {
        val before = StubServer.reports().size
        fun reported(event: String, ad: String) = StubServer.reports().drop(before).any { it["event"] == event && it["ad_id"] == ad }
        val main = start(MainActivity::class.java)
        idleUntil { main.findViewById<View>(R.id.goToShow) != null }
        val close = main.findViewById<View>(R.id.close)
        assertEquals(View.INVISIBLE, close.visibility)
        idle(3_000)
        assertEquals(View.VISIBLE, close.visibility)
        main.findViewById<View>(R.id.goToShow).performClick()
        idle(500)
        val page = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == WebViewActivity::class.java.name }
        assertTrue(page.getStringExtra(WebViewActivity.EXTRA_URL)!!.endsWith("/page/ad-2"))
        val banner = main.findViewById<View>(R.id.imgAd)
        idleUntil { banner.visibility == View.VISIBLE }
        idleUntil(300_000) { reported("advert_visible", "ad-2") && reported("advert_click", "ad-2") && reported("advert_visible", "ad-3") }
        main.findViewById<View>(R.id.ivBannerAdClose).performClick()
        assertEquals(View.GONE, banner.visibility)

        val again = start(MainActivity::class.java)
        idle(2_000)
        assertNull(again.findViewById<View>(R.id.goToShow))
    }

    @Test
    fun aSplashAdWhoseImageFailsStillLeadsOn() {
        StubServer.setAdImage(1, "/files/missing/ad-" + UUID.randomUUID() + ".png")
        try {
            val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            idleUntil(5_000) { splash.isFinishing }
        } finally {
            StubServer.setAdImage(1, null)
        }
    }
}
