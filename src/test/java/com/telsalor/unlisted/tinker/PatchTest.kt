package com.telsalor.unlisted.tinker

import android.content.Intent
import com.tencent.tinker.lib.service.TinkerPatchService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppTest
import java.io.File
import java.net.URI

class PatchTest : AppTest() {

    @Test
    fun theStartFetchesTheHostsThenThePatchThroughThemAndHandsItToTinker() {
        var patchService: Intent? = null
        idleUntil(120_000) {
            patchService = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == TinkerPatchService::class.java.name }
            patchService != null
        }
        // The config's host ("localhost") was pinged, and the patch came from it with a signed auth_key.
        idleUntil { StubServer.reports().any { it["event"] == "url_ping" && it["host"] == "localhost" } }
        val served = URI("http://" + StubServer.downloads().last { "/files/patch/" in it && "auth_key=" in it })
        assertArrayEquals(StubServer.file(served.path), File(TinkerPatchService.getPatchPathExtra(patchService)).readBytes())
        assertEquals("localhost", served.host)
    }
}
