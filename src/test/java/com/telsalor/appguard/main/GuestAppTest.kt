package com.telsalor.appguard.main

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.remote.AGAppInstallerParams
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.ReportMMKVUtils
import core.InstalledAppManager
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import res.R
import stubserver.StubServer
import testsupport.AppTest
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** Guests installed straight into the engine stand-in, and the main screen past its first-run steps. */
abstract class GuestAppTest : AppTest() {

    /**
     * Installs the server-built APK of [pkg] into the engine with the install record the app keeps:
     * a channel app's (downloaded) when it has an [appId], else a local APK's. With [abi] the APK
     * carries native code for that ABI only.
     */
    fun installGuest(pkg: String, version: String, label: String, appId: String, channel: String = "1001", abi: String? = null) {
        val apk = File(app.cacheDir, "$pkg-$version.apk")
        ZipOutputStream(apk.outputStream()).use { out ->
            ZipInputStream(StubServer.guestApk(pkg, version, label).inputStream()).use { src ->
                generateSequence { src.nextEntry }.forEach { out.putNextEntry(ZipEntry(it.name)); src.copyTo(out) }
            }
            abi?.let { out.putNextEntry(ZipEntry("lib/$it/libguest.so")) }
        }
        check(InstalledAppManager.getInstance().installPackage(Uri.fromFile(apk), AGAppInstallerParams()).status == 0)
        DeviceIdStore.addInstallRecord(pkg, 0, appId, if (appId.isEmpty()) IAppInfoBean.LOCALE else IAppInfoBean.NETWORK, channel)
    }

    private var serverReports = 0

    @Before
    fun countServerReports() {
        serverReports = StubServer.reports().size
    }

    /** This test's reports of [event]: those the server got and those the app still holds. */
    fun reports(event: String) = (StubServer.reports().drop(serverReports) + ReportMMKVUtils.loadReports())
        .filter { it["event"] == event }.distinctBy { it["identifier"] }

    /** The main screen of a device with shared storage, its guides and startup ad already seen. */
    fun startMain(guestGuideSeen: Boolean = true, channel: String = "1001"): MainActivity {
        ShadowEnvironment.addExternalDir(File(app.filesDir, "sdcard").path)
        DeviceIdStore.setChannelId(channel)
        notFirstRun()
        DeviceIdStore.setShowGuestAppStartGuide(guestGuideSeen)
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get().also { idle(1_500) }
    }

    /** Long-press on the installed card's [label] row, then the menu's [action]. */
    fun menu(main: MainActivity, label: String, action: Int) {
        row(main, R.id.rvInstall, label)!!.performLongClick()
        idle(300)
        tap(main.window.decorView, app.getString(action))
    }

    /** Downloads [label] from its channel tile until the tile offers to open it; gives the tile's views by id. */
    fun downloadTile(main: MainActivity, label: String): (Int) -> View {
        val tile = { id: Int -> main.tile(label).findViewById<View>(id) }
        tile(R.id.startButton).performClick()
        idleUntil { tile(R.id.launchButton).isShown }
        return tile
    }

    private var screen: ActivityController<MainActivity>? = null

    /** The user comes back to the main screen from another (e.g. a settings page). */
    fun backToMain() {
        screen!!.pause().stop().restart().start().resume()
        idle(300)
    }

    /** Static parts (download progress, engine singletons) outlive a test: its screen ends with it. */
    @After
    fun endScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    /** The row showing [label] in the card held by [container] (R.id.rvInstall or R.id.rvRun). */
    fun row(main: MainActivity, container: Int, label: String): View? {
        val list = main.findViewById<ViewGroup>(container).findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map(list::getChildAt).firstOrNull { label in texts(it) }
    }

    /** Taps the visible view under [root] that shows [text] (popups are views in the decor view). */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (v.childCount - 1 downTo 0).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(root)!!.performClick()
        idle(300)
    }
}
