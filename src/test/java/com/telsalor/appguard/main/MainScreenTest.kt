package com.telsalor.appguard.main

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import appcore.AppLauncher
import com.telsalor.appguard.main.dialog.PrivacyPolicyDialog
import com.telsalor.appguard.remote.AGAppInstallerParams
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.CustomViewGroup
import com.telsalor.appguard.utils.DelayAction
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.webview.WebViewActivity
import com.telsalor.unlisted.UnListedConfig
import core.InstalledAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import res.R
import stubserver.StubServer
import testsupport.AppTest

class MainScreenTest : AppTest() {
    /** The engine stand-in holds the package, as an earlier install would have left it. */
    private fun engineHolds(path: String) =
        InstalledAppManager.getInstance().installPackage(Uri.fromFile(app.servedApk(path)), AGAppInstallerParams()).packageName

    /** Launcher or deep link → splash → main screen. */
    private fun startMain(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): MainActivity {
        val splash = start(SplashActivity::class.java, intent)
        idleUntil(20_000) { splash.isFinishing }
        return startNext() as MainActivity
    }

    private fun deepLink(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName)

    @Test
    fun anIdleTilesStartButtonCoversItsDownloadBarAndPercent() {
        notFirstRun()
        val main = startMain()
        idleUntil { main.pageTexts(R.id.nameText).size >= 3 }
        val button = main.tile("Stub Clock").findViewById<View>(R.id.startButton)
        val bar = main.tile("Stub Clock").findViewById<View>(R.id.progressText).parent as View
        // Drawn before the button and within its bounds: the user sees the button alone.
        val slot = button.parent as ViewGroup
        assertTrue(slot.indexOfChild(bar) in 0 until slot.indexOfChild(button))
        assertTrue(button.height > 0 && bar.top >= button.top && bar.bottom <= button.bottom && bar.width <= button.width)
    }

    @Test
    fun theMainScreenShowsTheChannelTabsItsAppsAndTheInstalledCard() {
        engineHolds("/files/apk/com.example.stub.chat-50.apk")
        notFirstRun()
        val main = startMain()
        idleUntil { main.pageTexts(R.id.nameText).size >= 3 && main.shownTexts(R.id.appNameText).isNotEmpty() }
        assertEquals(listOf("Main"), main.shownTexts(R.id.choiceText))
        assertEquals(listOf("Handy tools", "Games"), main.pageTexts(R.id.sectionTitle))
        assertEquals(listOf("Stub Notes", "Stub Clock", "Stub Puzzle"), main.pageTexts(R.id.nameText))
        assertEquals(listOf("Stub Chat"), main.shownTexts(R.id.appNameText))
    }

    @Test
    fun switchingTabChangesThePageAndIsRemembered() {
        notFirstRun()
        start(MainActivity::class.java)
        idleUntil { DeviceIdStore.getCurrentSelectChannel() == "1001" }
        var bound = false
        BindDeviceViewModel().bindChannel("2002") { bound = true }
        idleUntil { bound }
        val main = start(MainActivity::class.java)
        idleUntil { main.pageTexts(R.id.nameText) == listOf("Stub Notes", "Stub Chat") }
        assertEquals(listOf("Partner", "Main"), main.shownTexts(R.id.choiceText))
        (main.shown(R.id.choiceText)[1].parent as View).performClick()
        idleUntil { main.pageTexts(R.id.nameText) == listOf("Stub Notes", "Stub Clock", "Stub Puzzle") }
        assertEquals("1001", DeviceIdStore.getCurrentSelectChannel())
        val again = start(MainActivity::class.java)
        idleUntil { again.pageTexts(R.id.nameText) == listOf("Stub Notes", "Stub Clock", "Stub Puzzle") }
        assertEquals(1, again.findViewById<ViewPager2>(R.id.viewPager).currentItem)
    }

    @Test
    fun aChannelWithNoAppsShowsTheEmptyState() {
        // Channel 2002 ("Partner") holds apps 101 and 104: take them out of it for this test.
        val apps = listOf("101", "104").map { StubServer.app(it) }
        val channels = apps.map { it["channels"] }
        apps.forEach { it["channels"] = listOf("1001") }
        try {
            notFirstRun()
            val main = startMain(deepLink("rocketsandbox://aa?type=bindChannel&data=2002"))
            idleUntil { main.shownTexts(R.id.empty_text).isNotEmpty() }
            assertEquals(listOf("Partner"), main.shownTexts(R.id.choiceText))
            assertEquals(listOf(app.getString(R.string.channel_empty)), main.shownTexts(R.id.empty_text))
            assertTrue(main.pageTexts(R.id.sectionTitle).isEmpty())
        } finally {
            apps.zip(channels).forEach { (a, c) -> a["channels"] = c }
        }
    }

    @Test
    fun theFirstRunGuideLeadsOverTheFourButtons() {
        DeviceIdStore.recordAdDialogShowTime()
        DeviceIdStore.setShowGuestAppStartGuide(true)
        val main = start(MainActivity::class.java)
        idle(1_000)
        val decor = main.window.decorView as ViewGroup
        fun overlays() = (0 until decor.childCount).map(decor::getChildAt).filterIsInstance<CustomViewGroup>()
        // Each step is an overlay over the button it points at; a tap on it goes to the next step.
        repeat(4) { step ->
            assertEquals(step + 1, overlays().size)
            assertTrue(DelayAction.isRunning())
            overlays().last().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        }
        assertFalse(DelayAction.isRunning())
        assertTrue(DeviceIdStore.isShowGuide())
    }

    @Test
    fun theFirstRunAsksForConsentWhoseLinksOpenThePoliciesAndWhoseAgreeStartsTheSdks() {
        notFirstRun()
        val main = start(MainActivity::class.java)
        idle(500)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
        val text = dialog.requireView().findViewById<TextView>(R.id.privacyText)
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        dialog.requireView().findViewById<View>(R.id.agreeBtn).performClick()
        idle(200)
        assertFalse(DeviceIdStore.mmkv.getBoolean("IS_FIRST_OPEN", true))
        assertEquals(app, UnListedConfig.application)
        assertTrue(main.supportFragmentManager.fragments.none { it is PrivacyPolicyDialog })
    }

    @Test
    fun consentShownAgainAfterTheSystemRestoresTheScreenStillSavesTheAgreement() {
        notFirstRun()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().apply { idle(500) }.recreate().get()
        idle(500)
        main.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>().single()
            .requireView().findViewById<View>(R.id.agreeBtn).performClick()
        idle(200)
        assertFalse(DeviceIdStore.mmkv.getBoolean("IS_FIRST_OPEN", true))
        assertTrue(main.supportFragmentManager.fragments.none { it is PrivacyPolicyDialog })
    }

    @Test
    fun aChannelDeepLinkQueuesTheChannelsApps() {
        notFirstRun()
        startMain(deepLink("rocketsandbox://aa?type=channel&data=1001"))
        val engine = InstalledAppManager.getInstance()
        idleUntil { listOf("notes", "clock", "puzzle").all { engine.getInstalledAppInfo("com.example.stub.$it", 0) != null } }
    }

    @Test
    fun anOpenDeepLinkLaunchesTheRecordedApp() {
        val pkg = engineHolds("/files/apk/com.example.stub.clock-10.apk")
        DeviceIdStore.addInstallRecord(pkg, 0, "102", 3, "1001")
        // All-files access, the one step a launch asks for here, was granted before.
        ShadowEnvironment.addExternalDir("sdcard")
        app.getSystemService(AppOpsManager::class.java).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        notFirstRun()
        startMain(deepLink("rocketsandbox://aa?type=open&data=$pkg&appId=102"))
        idleUntil { AppLauncher.getInstance().launches.any { it.packageName == pkg } }
    }

    @Test
    fun aContentInstallShowsTheInstallHintForTheInstalledApp() {
        notFirstRun()
        val main = startMain(Intent(Intent.ACTION_VIEW, Uri.fromFile(app.servedApk("/files/apk/com.example.stub.puzzle-34.apk"))))
        idleUntil { main.shownTexts(R.id.tvAppName).isNotEmpty() }
        assertEquals(listOf("Stub Puzzle"), main.shownTexts(R.id.tvAppName))
    }
}
