package com.telsalor.appguard.password

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.widget.PasswordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowPausedSystemClock
import org.robolectric.shadows.ShadowToast
import res.R
import testsupport.AppTest
import java.time.Duration

class PasswordTest : AppTest() {

    /** Frames come only as the clock runs, so the screens' animations leave the waits exact. */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    /** Starts from the launcher and builds the screen the splash hands over to. */
    private fun launch(): Activity {
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleUntil(20_000) { splash.isFinishing }
        return startNext()!!
    }

    private fun passwordView(v: View): PasswordView? = when (v) {
        is PasswordView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { passwordView(v.getChildAt(it)) }
        else -> null
    }

    private fun Activity.enter(code: String): PasswordView {
        val view = passwordView(window.decorView)!!
        view.setText(code)
        return view
    }

    /** The waits run on the main looper alone: the clock moves at once. */
    private fun clock(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun countdown(seconds: Int) = app.getString(R.string.passwordRetryCountdown, "$seconds")

    @Test
    fun setFromTheMainScreenThenTheNextStartAsksForIt() {
        val main = launch() as MainActivity
        main.binding.passwordBtn.performClick()
        val first = startNext() as PrivacyPasswordActivity
        first.enter("1234")
        val confirm = startNext() as PasswordConfirmActivity
        confirm.enter("4321")
        assertTrue(texts(confirm).contains(app.getString(R.string.passwordErrorHint)))
        assertEquals("", DeviceIdStore.getAppPassword())
        confirm.enter("1234")
        assertEquals("1234", DeviceIdStore.getAppPassword())
        assertTrue(first.isFinishing && confirm.isFinishing)

        val unlock = launch() as LoadPasswordActivity
        assertFalse(unlock.enter("0000").isEnabled)
        assertTrue(texts(unlock).contains(countdown(10)))
        clock(10_000)
        assertTrue(unlock.enter("1234").isEnabled)
        assertTrue(startNext() is MainActivity)
    }

    @Test
    fun wrongEntriesWait10_20_30sThenA60sLockWipesThePassword() {
        DeviceIdStore.setAppPassword("1234")
        val unlock = launch() as LoadPasswordActivity
        for (wait in listOf(10, 20, 30)) {
            val view = unlock.enter("0000")
            assertTrue(texts(unlock).contains(countdown(wait)))
            clock(wait * 1_000L - 200)
            assertFalse(view.isEnabled)
            idle(200)
            assertTrue(view.isEnabled)
        }
        unlock.enter("0000")
        idle(200)
        assertTrue(texts(unlock).contains(app.getString(R.string.passwordErrorHint)))
        clock(59_600)
        assertEquals("1234", DeviceIdStore.getAppPassword())
        idle(200)
        assertEquals("", DeviceIdStore.getAppPassword())
        // The toast comes through blankj's ToastUtils, which shows its own view.
        idle(200)
        assertEquals(listOf(app.getString(R.string.password_reset_tip)), texts(ShadowToast.getLatestToast().view!!))
        assertTrue(unlock.isFinishing)
        assertTrue(startNext() is MainActivity)
    }

    @Test
    fun aWaitStartedBeforeARebootEndsOnTime() {
        DeviceIdStore.setAppPassword("1234")
        (launch() as LoadPasswordActivity).enter("0000")
        // A reboot starts the boot clock again; the wall clock runs on.
        ShadowPausedSystemClock::class.java.getDeclaredField("currentRealtimeNs").run {
            isAccessible = true
            setLong(null, 0L)
        }
        val unlock = launch() as LoadPasswordActivity
        clock(10_000)
        assertTrue(unlock.enter("1234").isEnabled)
        assertTrue(startNext() is MainActivity)
    }

    @Test
    fun privacySpaceChangesOrDeletesThePassword() {
        DeviceIdStore.setAppPassword("1234")
        val main = (launch() as LoadPasswordActivity).let { it.enter("1234"); startNext() as MainActivity }
        main.binding.passwordBtn.performClick()
        (startNext() as LoadPasswordActivity).enter("1234")
        val space = startNext() as PrivacySpaceActivity
        space.binding.contentLayout.performClick()
        assertTrue(space.isFinishing && startNext() is PrivacyPasswordActivity)

        val space2 = start(PrivacySpaceActivity::class.java)
        space2.binding.innerLayout.performClick()
        idle(500)
        space2.window.decorView.findViewById<View>(R.id.confirmButton).performClick()
        idle(500)
        assertEquals("", DeviceIdStore.getAppPassword())
        shadowOf(app).clearNextStartedActivities()
        assertTrue(launch() is MainActivity)
    }
}
