package com.telsalor.appguard.selectapk

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.list.AppInfoAdapter
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.notFirstRun
import com.telsalor.appguard.main.servedApk
import com.telsalor.appguard.main.shown
import com.telsalor.appguard.main.shownTexts
import com.telsalor.appguard.utils.DeviceIdStore
import core.InstalledAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import res.R
import testsupport.AppTest
import stubserver.StubServer
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

class AddAppTest : AppTest() {

    /**
     * [button] → method dialog → [method] → the picker, whose list ([AppInfoAdapter]) shows [name];
     * a tap installs it. [only32bit], listed too, is marked 32-bit and a tap on it does nothing.
     */
    private fun add(button: Int, method: Int, name: String, only32bit: String? = null) {
        notFirstRun()
        val main = start(MainActivity::class.java)
        idle(1_500)
        main.shown(button).single().performClick()
        idle(200)
        main.shown(method).single().performClick()
        val picker = startNext() as SelectApkActivity
        idleUntil { name in picker.shownTexts(R.id.tvPkg) }
        assertTrue(picker.findViewById<RecyclerView>(R.id.recycler).adapter is AppInfoAdapter)
        val row = { label: String -> picker.shown(R.id.tvPkg).first { (it as TextView).text == label }.parent as View }
        assertEquals("64bit" to false, row(name).findViewById<TextView>(R.id.tvV8V).text.toString() to row(name).findViewById<View>(R.id.tv32).isShown)
        only32bit?.let {
            assertEquals("32bit" to true, row(it).findViewById<TextView>(R.id.tvV8V).text.toString() to row(it).findViewById<View>(R.id.tv32).isShown)
            row(it).performClick()
            idle(500)
            assertFalse(picker.isFinishing)
        }
        row(name).performClick()
        idleUntil { picker.isFinishing }
    }

    @Test
    fun aLocalApkIsAddedThroughTheMethodDialog() {
        app.servedApk("/files/apk/com.example.stub.puzzle-34.apk",
            File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS))
        // A copy of another guest's APK with native code for 32-bit Arm only.
        val notes = StubServer.file("/files/apk/com.example.stub.notes-21.apk")
        ZipOutputStream(File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_DOWNLOADS}/notes32.apk").outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml"))
            ZipInputStream(notes.inputStream()).use { it.nextEntry; it.copyTo(zip) }
            zip.putNextEntry(ZipEntry("lib/armeabi-v7a/libnotes.so"))
        }
        add(R.id.addBtn, R.id.llLocal, "Stub Puzzle", only32bit = "Stub Notes")
        assertNull(InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.notes", 0))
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
