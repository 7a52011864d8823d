package com.telsalor.appguard.settings

import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.notFirstRun
import com.telsalor.appguard.utils.ThemeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import res.R
import testsupport.AppTest

class ThemeTest : AppTest() {

    /** AppCompat's night mode is the process's: the next test starts with the system's. */
    @After
    fun followSystem() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    private fun night(activity: android.app.Activity) =
        activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    private fun confirm(activity: android.app.Activity) {
        activity.window.decorView.findViewById<View>(R.id.confirmButton).performClick()
        idle(500)
    }

    @Test
    fun nightModeRecreatesTheScreensWithTheNightTheme() {
        notFirstRun()
        val main = start(MainActivity::class.java)
        // The buttons drop taps in the first second of the clock (a device is up longer than that).
        idle(1_000)
        val title = main.window.decorView.findViewWithText("Sandbox")
        val dayText = title.currentTextColor
        val controller = Robolectric.buildActivity(ThemeModeActivity::class.java).setup()
        val day = controller.get()
        val dayPage = day.getColor(R.color.page_bg)
        day.binding.bodyLayout.performClick()
        idle(300)
        assertTrue(app.getString(R.string.are_you_switch_folowedes, app.getString(R.string.night_mode)) in texts(day))
        confirm(day)

        assertEquals(ThemeManager.MODE_DARK, ThemeManager.getThemeMode())
        val recreated = controller.get()
        assertNotSame(day, recreated)
        assertTrue(night(recreated) && night(main))
        assertTrue(recreated.getColor(R.color.page_bg) != dayPage)
        assertEquals(View.VISIBLE, recreated.binding.centerIcon.visibility)
        // The main screen keeps its views (it takes uiMode changes itself) and recolours them.
        assertEquals(main.getColor(R.color.text_primary), title.currentTextColor)
        assertTrue(title.currentTextColor != dayText)

        // Its mode button offers the day mode now, and toggles to it.
        main.binding.modeBtn.performClick()
        idle(300)
        assertTrue(app.getString(R.string.toggle_to_dark_mode, app.getString(R.string.day_mode)) in texts(main))
        confirm(main)
        assertEquals(ThemeManager.MODE_LIGHT, ThemeManager.getThemeMode())
        assertTrue(!night(main) && title.currentTextColor == dayText)
    }

    private fun View.findViewWithText(text: String): TextView = when {
        this is TextView && this.text.toString() == text -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOf { runCatching { getChildAt(it).findViewWithText(text) }.getOrNull() }
        else -> error("no $text")
    }
}
