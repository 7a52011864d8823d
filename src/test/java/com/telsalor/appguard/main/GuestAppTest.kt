package com.telsalor.appguard.main

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telsalor.appguard.remote.AGAppInstallerParams
import com.telsalor.appguard.utils.DeviceIdStore
import core.InstalledAppManager
import org.robolectric.shadows.ShadowEnvironment
import res.R
import stubserver.StubServer
import testsupport.AppTest
import java.io.File

/** Guests installed straight into the engine stand-in, and the main screen past its first-run steps. */
abstract class GuestAppTest : AppTest() {

    /** Installs the server-built APK of [pkg] into the engine with the install record the app keeps. */
    fun installGuest(pkg: String, version: String, label: String, appId: String, channel: String = "1001") {
        val apk = File(app.cacheDir, "$pkg-$version.apk").apply { writeBytes(StubServer.guestApk(pkg, version, label)) }
        check(InstalledAppManager.getInstance().installPackage(Uri.fromFile(apk), AGAppInstallerParams()).status == 0)
        DeviceIdStore.addInstallRecord(pkg, 0, appId, 2, channel)
    }

    /** The main screen of a device with shared storage, its guide and startup ad already seen. */
    fun startMain(): MainActivity {
        ShadowEnvironment.addExternalDir(File(app.filesDir, "sdcard").path)
        DeviceIdStore.setChannelId("1001")
        DeviceIdStore.setShowGuide(true)
        DeviceIdStore.setShowGuestAppStartGuide(true)
        DeviceIdStore.recordAdDialogShowTime()
        return start(MainActivity::class.java).also { idle(1_500) }
    }

    /** The row showing [label] in the card held by [container] (R.id.rvInstall or R.id.rvRun). */
    fun row(main: MainActivity, container: Int, label: String): View? {
        val list = main.findViewById<ViewGroup>(container).findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return (0 until list.childCount).map(list::getChildAt).firstOrNull { label in texts(it) }
    }
}
