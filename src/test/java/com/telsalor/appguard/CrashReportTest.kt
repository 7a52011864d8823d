package com.telsalor.appguard

import android.app.job.JobParameters
import android.app.job.JobScheduler
import com.telsalor.appguard.analyze.ReportHelper
import org.acra.ACRA
import org.acra.sender.JobSenderService
import org.junit.Test
import org.robolectric.Robolectric
import stubserver.StubServer
import testsupport.AppTest
import java.util.UUID

class CrashReportTest : AppTest() {

    @Test
    fun anExceptionGoesThroughAcraToTheCrashEndpoint() {
        val marker = "crash-" + UUID.randomUUID()
        // Uncaught, ACRA would end the process after saving the report (and the test JVM with it).
        ACRA.errorReporter.handleException(IllegalStateException(marker))
        // Android's job scheduler runs ACRA's sender job; Robolectric only keeps it.
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs
            .first { it.service.className == JobSenderService::class.java.name }
        Robolectric.setupService(JobSenderService::class.java).onStartJob(
            JobParameters(null, "", job.id, job.extras, null, null, 0, false, false, false, null, null, null)
        )
        idleUntil { StubServer.crashes().any { marker in it["STACK_TRACE"].toString() } }
    }

    @Test
    fun anErrorAcraLogsIsSentAsACrashWithTheNextReports() {
        val marker = "logged-" + UUID.randomUUID()
        ACRA.log.e("ACRA", "sending failed", IllegalStateException(marker))
        ReportHelper.reportShareSandbox()
        idleUntil(300_000) { StubServer.reports().any { it["event"] == "app_crash" && marker in it["stack"].toString() } }
    }
}
