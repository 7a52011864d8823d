package com.telsalor.appguard.work

import android.os.Looper
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.utils.DeviceIdStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppTest
import java.time.Duration
import java.util.UUID

class HeartbeatTest : AppTest() {

    @Test
    fun theStartsHeartbeatIsReportedBringsTheQueuedPushAndSendsTheLogs() {
        val before = StubServer.reports().size
        fun reported(event: String) = StubServer.reports().drop(before).any { it["event"] == event }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().pause().stop().destroy()
        val sn = DeviceIdStore.getDeviceId()
        StubServer.requestLog(sn)
        val id = UUID.randomUUID().toString()
        val path = "rocketsandbox://aa?type=nosuch&source=push-$id"
        StubServer.queuePush(sn, mapOf("msgId" to id, "type" to 1, "image" to "", "title" to "News",
            "content" to "Open me", "path" to "{\"path\":\"$path\"}"))

        // WorkManager runs the heartbeat a minute after the start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        idleUntil { reported("app_launch") && reported("app_heartbeat") && reported("push_click") && StubServer.logUploaded(sn) }
        // The queued message opens the splash on its path, as a tapped push does.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.first { it.data?.toString() == path }
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
    }
}
