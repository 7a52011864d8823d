package com.telsalor.appguard.main

import android.Manifest
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.pm.PackageInfo
import android.os.Process
import android.provider.Settings
import appcore.AppLauncher
import com.telsalor.appguard.client.stub.ExtLaunchAppActivity
import com.telsalor.appguard.os.AGUserHandle
import core.InstalledAppManager
import com.telsalor.appguard.utils.DeviceIdStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import packagefilter.IgnoredPackageChecker
import res.R

class GuestLaunchTest : GuestAppTest() {

    @Test
    fun aRowTapLaunchesTheGuestInTheEngine() {
        installGuest("com.example.stub.notes", "21", "Stub Notes", "101")
        val main = startMain()
        row(main, R.id.rvInstall, "Stub Notes")!!.performClick()
        // AppLaunchLoading shows while the server is asked for a newer version, then the engine launches.
        val shown = mutableSetOf<String>()
        idleUntil { shown += texts(main); AppLauncher.getInstance().launches.isNotEmpty() }
        assertTrue(app.getString(R.string.x_app_loading, "Stub Notes") in shown)
        val launch = AppLauncher.getInstance().launches.single()
        assertEquals("com.example.stub.notes", launch.packageName)
        assertEquals(0, AGUserHandle.getUserId(launch.uid))
        assertFalse(DeviceIdStore.needsChannelFirstOpen("com.example.stub.notes"))
        idleUntil { reports("guest_app_launch").isNotEmpty() }
        assertEquals("101", reports("guest_app_launch").single()["app_id"])
        // The running card now lists it.
        assertTrue(row(main, R.id.rvRun, "Stub Notes") != null)
    }

    @Test
    fun aNewerVersionOnTheServerIsOfferedAndDownloadedBeforeTheLaunch() {
        installGuest("com.example.stub.notes", "20", "Stub Notes", "101")
        val main = startMain()
        row(main, R.id.rvInstall, "Stub Notes")!!.performClick()
        idleUntil { app.getString(R.string.x_app_update, "Stub Notes") in texts(main) }
        assertTrue(AppLauncher.getInstance().launches.isEmpty())
        tap(main.window.decorView, app.getString(R.string.launch_update))
        idleUntil { AppLauncher.getInstance().launches.isNotEmpty() }
        val info = InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.notes", 0)!!
        assertEquals(21L, info.getPackageInfo(0).longVersionCode)
    }

    @Test
    fun aFailedUpdateShowsTheCodesMessageAndDoesNotLaunch() {
        installGuest("com.example.stub.clock", "9", "Stub Clock", "102")
        val apk = "/files/apk/com.example.stub.clock-10.apk"
        val served = StubServer.file(apk)
        StubServer.putFile(apk, "not an apk".toByteArray())
        try {
            val main = startMain()
            row(main, R.id.rvInstall, "Stub Clock")!!.performClick()
            idleUntil { app.getString(R.string.x_app_update, "Stub Clock") in texts(main) }
            tap(main.window.decorView, app.getString(R.string.launch_update))
            idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.x_app_update_failed) }
            assertTrue(AppLauncher.getInstance().launches.isEmpty())
        } finally {
            StubServer.putFile(apk, served)
        }
    }

    @Test
    fun anAppDownloadedInThisRunIsUpdatedBeforeItsLaunchOrNotLaunchedWhenTheUpdateFails() {
        val main = startMain()
        val tile = downloadTile(main, "Stub Puzzle")
        val entry = StubServer.app("103")
        val served = HashMap(entry)
        try {
            // The server now offers 35 (optional): asked, updated, then the new version launches.
            entry["versionCode"] = "35"; entry["isForce"] = 0L
            tile(R.id.launchButton).performClick()
            idleUntil { app.getString(R.string.x_app_update, "Stub Puzzle") in texts(main) }
            main.shown(R.id.tvUpdConfirm).single().performClick()
            idleUntil { main.shown(R.id.tvDownloadPercent).isNotEmpty() }
            assertTrue(AppLauncher.getInstance().launches.isEmpty())
            idleUntil { AppLauncher.getInstance().launches.isNotEmpty() }
            assertEquals(35L, InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.puzzle", 0)!!.getPackageInfo(0).longVersionCode)
            // Then 36, forced, with a broken file: the code's failure message and no launch.
            entry["versionCode"] = "36"; entry["isForce"] = 1L
            StubServer.putFile("/files/apk/com.example.stub.puzzle-36.apk", "not an apk".toByteArray())
            tile(R.id.launchButton).performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.x_app_update_failed) }
            idle(1_000)
            assertEquals(1, AppLauncher.getInstance().launches.size)
        } finally {
            entry.putAll(served)
        }
    }

    @Test
    fun withoutAllFilesAccessTheLaunchWaitsForTheSettingsPage() {
        installGuest("com.example.stub.clock", "10", "Stub Clock", "102")
        val main = startMain()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        row(main, R.id.rvInstall, "Stub Clock")!!.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
        assertTrue(AppLauncher.getInstance().launches.isEmpty())
        // Granted in settings: back on the main screen the launch goes on.
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        backToMain()
        idleUntil { AppLauncher.getInstance().launches.isNotEmpty() }
    }

    @Test
    fun aGuestWith32BitCodeOnlyStartsThroughTheExtensionOnceAutostartIsAllowed() {
        installGuest("com.example.stub.game32", "1", "Game 32", "", abi = "armeabi-v7a")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = IgnoredPackageChecker.extensionPackageName })
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        shadowOf(app).denyPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED)
        val main = startMain()
        row(main, R.id.rvInstall, "Game 32")!!.performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_BOOT_COMPLETED)
        backToMain()
        val ext = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(IgnoredPackageChecker.extensionPackageName, ExtLaunchAppActivity::class.java.name), ext.component)
        assertEquals("com.example.stub.game32", ext.getStringExtra("_AG_|_package_"))
        assertEquals(0, ext.getIntExtra("_AG_|_userid_", -1))
        assertTrue(AppLauncher.getInstance().launches.isEmpty())
        // The extension's launch screen starts the guest (the engine's pre-view is only for the host's own launches).
        start(ExtLaunchAppActivity::class.java, ext)
        assertEquals("com.example.stub.game32", AppLauncher.getInstance().launches.single().packageName)
    }

    @Test
    fun theFirstGuestStartGuideHoldsLaunchesUntilItIsDone() {
        installGuest("com.example.stub.notes", "21", "Stub Notes", "101")
        val main = startMain(guestGuideSeen = false)
        val submit = app.getString(R.string.guide_submit_format, app.getString(R.string.default_app_name))
        assertTrue(submit in texts(main))
        row(main, R.id.rvInstall, "Stub Notes")!!.performClick()
        idle(3_000)
        assertTrue(AppLauncher.getInstance().launches.isEmpty())
        tap(main.window.decorView, submit)
        idleUntil { AppLauncher.getInstance().launches.isNotEmpty() }
        assertTrue(DeviceIdStore.isShowGuestAppStartGuide())
    }
}
