package com.telsalor.appguard.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.notFirstRun
import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import res.R
import testsupport.AppTest

class SettingsDrawerTest : AppTest() {

    /** The drawer slides as the screen draws it: draws [frames] frames of the main screen. */
    private fun draw(main: MainActivity, frames: Int = 30) {
        val decor = main.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        repeat(frames) { idle(20); decor.draw(canvas) }
    }

    private fun entry(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root.parent as View
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { entry(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theDrawerOpensTheSettingsScreensAndThePolicyPages() {
        notFirstRun()
        val main = start(MainActivity::class.java)
        main.binding.searchImage.performClick()
        draw(main)
        assertTrue(main.binding.drawerLayout.isOpen)
        val titles = listOf(R.string.language_title, R.string.theme_title, R.string.privacy_password,
            R.string.user_agreement, R.string.privacy_agreement).map(app::getString)
        assertEquals(titles, texts(main.binding.navigationView))

        entry(main.binding.navigationView, app.getString(R.string.language_title))!!.performClick()
        draw(main)
        assertFalse(main.binding.drawerLayout.isOpen)
        assertEquals(LanguageActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        entry(main.binding.navigationView, app.getString(R.string.user_agreement))!!.performClick()
        val page = startNext() as WebViewActivity
        assertEquals(app.getString(R.string.user_agreement), page.binding.toolbar.tvTitle.text.toString())
        assertEquals(AesCipherHelper.getUserAgreementUrl(), shadowOf(page.binding.webView).lastLoadedUrl)
        page.binding.toolbar.ivLeft.performClick()
        assertTrue(page.isFinishing)
    }
}
