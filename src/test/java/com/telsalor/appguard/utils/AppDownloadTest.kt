package com.telsalor.appguard.utils

import android.view.View
import com.telsalor.appguard.bean.AppData
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.installedCard
import com.telsalor.appguard.main.notFirstRun
import com.telsalor.appguard.main.pageTexts
import com.telsalor.appguard.main.shown
import com.telsalor.appguard.main.shownTexts
import com.telsalor.appguard.main.tile
import core.InstalledAppManager
import env.HostEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import res.R
import stubserver.StubServer
import testsupport.AppTest
import java.io.File

class AppDownloadTest : AppTest() {

    private fun mainScreen(): MainActivity {
        notFirstRun()
        val main = start(MainActivity::class.java)
        idleUntil { main.pageTexts(R.id.nameText).size >= 3 }
        return main
    }

    /** Taps the app's start button and waits until its tile shows [state] (launch or retry). */
    private fun download(main: MainActivity, name: String, state: Int) {
        main.tile(name).findViewById<View>(R.id.startButton).performClick()
        idleUntil { main.tile(name).findViewById<View>(state).isShown }
    }

    private fun reported(event: String, pkg: String, msg: String? = null) =
        StubServer.reports().any { it["event"] == event && it["package_name"] == pkg && it["msg"] == msg }

    @Test
    fun aChannelAppDownloadsInstallsAndAppearsInTheInstalledCard() {
        val main = mainScreen()
        // A tap on the app shows its details; their button starts the download.
        main.tile("Stub Notes").performClick()
        idle(500)
        assertEquals(listOf("Notes that stay on the device."), main.shownTexts(R.id.detailText))
        main.shown(R.id.primaryButton).single().performClick()
        idleUntil { main.tile("Stub Notes").findViewById<View>(R.id.launchButton).isShown }
        val pkg = "com.example.stub.notes"
        assertNotNull(InstalledAppManager.getInstance().getInstalledAppInfo(pkg, 0))
        assertEquals("101", DeviceIdStore.findInstallRecord(pkg, 0, 3)?.appId)
        idleUntil { main.installedCard().map { (it as? AppData)?.appPackageName } == listOf(pkg) && reported("app_install", pkg) }
        assertEquals(listOf("Stub Notes"), main.shownTexts(R.id.appNameText))
    }

    @Test
    fun aDownloadResumesFromTheRangesAlreadyWritten() {
        val content = ByteArray(4000) { (it % 251).toByte() }
        StubServer.putFile("/files/apk/resume-test.apk", content)
        val url = "http://127.0.0.1:${System.getProperty("stub.server.port")}/files/apk/resume-test.apk"
        val manager = MultipleDownloadManager.getInstance()
        val name = manager.buildFileName(url)
        val dir = File(manager.getDownloadDir()).apply { mkdirs() }
        // An earlier run wrote the first of the four ranges (bytes 0-999) and stopped.
        val written = ByteArray(1000) { 'x'.code.toByte() }
        File(dir, "$name.tmp").writeBytes(written)
        File(dir, "thread0_$name.cache").writeText("1000")
        var done: DownloadTask.DownloadTaskInfo? = null
        manager.download(url, object : DownloadTask.DownloadListener {
            override fun onProgress(progress: Float, downloaded: Long, total: Long, taskInfo: DownloadTask.DownloadTaskInfo) {}
            override fun onComplete(taskInfo: DownloadTask.DownloadTaskInfo) { done = taskInfo }
            override fun onError(taskInfo: DownloadTask.DownloadTaskInfo) {}
            override fun onCancel() {}
            override fun onPause() {}
        })
        idleUntil { done != null }
        val file = File(dir, name).readBytes()
        assertArrayEquals(written, file.copyOfRange(0, 1000))
        assertArrayEquals(content.copyOfRange(1000, 4000), file.copyOfRange(1000, 4000))
    }

    @Test
    fun aDownloadThatFailsShowsTheFailureState() {
        val main = mainScreen()
        StubServer.removeFile("/files/apk/com.example.stub.clock-10.apk")
        download(main, "Stub Clock", R.id.retryButton)
        assertNull(InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.clock", 0))
        idleUntil { reported("app_download_failure", "com.example.stub.clock", "download error") }
    }

    @Test
    fun anApkWhoseHashDoesNotMatchIsNotInstalled() {
        val main = mainScreen()
        val path = "/files/apk/com.example.stub.puzzle-34.apk"
        val served = StubServer.file(path)
        StubServer.putFile(path, StubServer.file("/files/apk/com.example.stub.clock-10.apk"))
        try {
            download(main, "Stub Puzzle", R.id.retryButton)
        } finally {
            StubServer.putFile(path, served)
        }
        assertEquals(emptyList<Any>(), InstalledAppManager.getInstance().getInstalledApps(0))
        idleUntil { reported("app_download_failure", "com.example.stub.puzzle", "apk check failed") }
    }

    @Test
    fun anInstallTheEngineRefusesShowsTheFailureState() {
        val main = mainScreen()
        // The engine cannot make the package's folder: a file is in its place.
        HostEnvironment.getPackageDir("com.example.stub.notes").apply { parentFile!!.mkdirs(); writeText("") }
        download(main, "Stub Notes", R.id.retryButton)
        assertNull(InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.notes", 0))
        idleUntil { reported("app_download_failure", "com.example.stub.notes", "install error status: 2") }
    }

    @Test
    fun twoDownloadsEndingTogetherAreBothInstalled() {
        val main = mainScreen()
        val apps = listOf("Stub Notes", "Stub Clock")
        apps.forEach { main.tile(it).findViewById<View>(R.id.startButton).performClick() }
        idleUntil { apps.all { main.tile(it).findViewById<View>(R.id.launchButton).isShown } }
        assertEquals(listOf("com.example.stub.clock", "com.example.stub.notes"),
            InstalledAppManager.getInstance().getInstalledApps(0).map { it.packageName })
    }
}
