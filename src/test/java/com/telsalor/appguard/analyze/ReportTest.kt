package com.telsalor.appguard.analyze

import org.junit.Test
import stubserver.StubServer
import testsupport.AppTest
import java.util.UUID

class ReportTest : AppTest() {

    @Test
    fun aReportTheServerRefusesIsKeptAndSentAgainAfterTheBackoff() {
        val id = UUID.randomUUID().toString()
        StubServer.refuseReports(true)
        try {
            ReportHelper.reportShareApp("Stub Notes", id, "1001")
            // Refused at the first try and at the HTTP client's two retries.
            idleUntil(300_000) { StubServer.refusedReports().count { it["app_id"] == id } == 3 }
        } finally {
            StubServer.refuseReports(false)
        }
        // The retry waits 5 s of real time.
        idleUntil(300_000) { StubServer.reports().any { it["event"] == "share_app" && it["app_id"] == id } }
    }
}
