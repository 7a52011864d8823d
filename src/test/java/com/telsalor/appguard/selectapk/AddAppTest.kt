package com.telsalor.appguard.selectapk

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.notFirstRun
import com.telsalor.appguard.main.servedApk
import com.telsalor.appguard.main.shown
import com.telsalor.appguard.main.shownTexts
import com.telsalor.appguard.utils.DeviceIdStore
import core.InstalledAppManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import res.R
import testsupport.AppTest
import java.io.File

class AddAppTest : AppTest() {

    /** [button] → method dialog → [method] → the picker, which lists [name]; a tap installs it. */
    private fun add(button: Int, method: Int, name: String) {
        notFirstRun()
        val main = start(MainActivity::class.java)
        idle(1_500)
        main.shown(button).single().performClick()
        idle(200)
        main.shown(method).single().performClick()
        val picker = startNext() as SelectApkActivity
        idleUntil { name in picker.shownTexts(R.id.top_text) }
        (picker.shown(R.id.top_text).first { (it as android.widget.TextView).text == name }.parent as View).performClick()
        idleUntil { picker.isFinishing }
    }

    @Test
    fun aLocalApkIsAddedThroughTheMethodDialog() {
        app.servedApk("/files/apk/com.example.stub.puzzle-34.apk",
            File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS))
        add(R.id.addBtn, R.id.llLocal, "Stub Puzzle")
        val info = InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.puzzle", 0)!!
        assertEquals(listOf(0), info.installedUsers.toList())
        assertEquals(IAppInfoBean.LOCALE, DeviceIdStore.findInstallRecord(info.packageName, 0, IAppInfoBean.LOCALE)?.installFrom)
    }

    @Test
    fun anAppOfTheDeviceIsClonedIntoTheSandbox() {
        val apk = app.servedApk("/files/apk/com.example.stub.clock-10.apk")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.stub.clock"
            applicationInfo = ApplicationInfo().apply {
                packageName = "com.example.stub.clock"
                nonLocalizedLabel = "Stub Clock"
                sourceDir = apk.path
                publicSourceDir = apk.path
                uid = 10_123
            }
        })
        // This time from the installed card's empty state.
        add(R.id.addAppButton, R.id.llClone, "Stub Clock")
        assertEquals(IAppInfoBean.CLONE, DeviceIdStore.findInstallRecord("com.example.stub.clock", 0, IAppInfoBean.CLONE)?.installFrom)
    }
}
