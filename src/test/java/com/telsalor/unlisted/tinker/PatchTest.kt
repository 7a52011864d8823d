package com.telsalor.unlisted.tinker

import android.app.IntentService
import android.content.Intent
import com.tencent.tinker.lib.service.AbstractResultService
import com.tencent.tinker.lib.service.PatchResult
import com.tencent.tinker.lib.service.TinkerPatchService
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import testsupport.AppTest
import java.io.File
import java.net.URI

class PatchTest : AppTest() {

    /** The start hands the patch to Tinker's patch service: its intent. */
    private fun patchService(): Intent {
        var patchService: Intent? = null
        idleUntil(120_000) {
            patchService = generateSequence { shadowOf(app).nextStartedService }
                .firstOrNull { it.component?.className == TinkerPatchService::class.java.name }
            patchService != null
        }
        return patchService!!
    }

    @Test
    fun theStartFetchesTheHostsThenThePatchThroughThemAndHandsItToTinker() {
        val patchService = patchService()
        // The config's host ("localhost") was pinged, and the patch came from it with a signed auth_key.
        idleUntil { StubServer.reports().any { it["event"] == "url_ping" && it["host"] == "localhost" } }
        val served = URI("http://" + StubServer.downloads().last { "/files/patch/" in it && "auth_key=" in it })
        assertArrayEquals(StubServer.file(served.path), File(TinkerPatchService.getPatchPathExtra(patchService)).readBytes())
        assertEquals("localhost", served.host)
    }

    @Test
    fun aPatchTinkerInstalledIsReportedAndNotDownloadedAtTheNextStart() {
        val patchService = patchService()
        // Tinker's patch process ends by starting the result service the patch service was given.
        val patched = PatchResult().apply { isSuccess = true; rawPatchFilePath = TinkerPatchService.getPatchPathExtra(patchService) }
        AbstractResultService.runResultService(app, patched, TinkerPatchService.getPatchResultExtra(patchService))
        val result = shadowOf(app).nextStartedService
        assertNotNull(app.packageManager.resolveService(result, 0))
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildIntentService(Class.forName(result.component!!.className) as Class<IntentService>, result).handleIntent()
        fun reported(status: String) = StubServer.reports().filter { it["event"] == TinkerViewModel.EVENT_KEY && it[TinkerViewModel.STATUS_KEY] == status }
            .distinctBy { it["identifier"] }.size
        idleUntil { reported(TinkerViewModel.STATUS_INSTALL_SUCCESS) == 1 }

        // The next start asks for this version's patch again, as AppGuardApp.onCreate does.
        fun fetched() = StubServer.downloads().count { "/files/patch/" in it } to reported(TinkerViewModel.STATUS_NEW_VERSION)
        val before = fetched()
        TinkerViewModel().getPatch("1.3.2", app)
        idle(5_000)
        assertEquals(before, fetched())
    }
}
