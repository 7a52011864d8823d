/*
 * Attaches a binder to an intent so that the component receiving the intent can report back into
 * this process. Each reportAppOncreate call on that binder goes unchanged to
 * ReportHelper.reportGuestAppCreate.
 */
package com.telsalor.appguard.common.viewmodel

import android.content.Intent
import android.os.Bundle
import app.resources.IReport
import com.telsalor.appguard.analyze.ReportHelper
import org.telsalor.arch.base.viewmodel.BaseViewModel

class GuestAppReportViewModel : BaseViewModel() {

    companion object {
        const val REPORT_BINDER_KEY = "REPORT_BINDER"
    }

    fun bindReportBinder(targetIntent: Intent) {
        // putExtras merges with the extras already on the intent, and each call creates a new
        // stub.
        targetIntent.putExtras(Bundle().apply { putBinder(
            REPORT_BINDER_KEY,
            object : IReport.Stub() {
                override fun reportAppOncreate(
                    apk_md5: String?,
                    activity_name: String?,
                    store_id: String?
                ) {
                    // Any argument may be null, because the interface signature allows it.
                    ReportHelper.reportGuestAppCreate(
                        apk_md5,
                        activity_name,
                        store_id
                    )
                }
            }
        ) })
    }
}
