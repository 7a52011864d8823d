/*
 * Keeps a list of report maps as one JSON string under a single MMKV key. Each write reads the
 * whole list through loadReports, changes it in memory and stores the whole list again. Reports
 * are matched by identifier, so entries with the same identifier are treated as the same report.
 */
package com.telsalor.appguard.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV

object ReportMMKVUtils {
    private const val storageKey = "mmkv_report_manager"
    private val store = MMKV.defaultMMKV()

    /** save report */
    fun saveReport(reportData: MutableMap<String, Any?>): Unit {
        val reports = loadReports()
        // If a report with the same identifier is already stored, the new data is dropped and the
        // stored report is left unchanged.
        val existing = reports.find { it.getIdentifier() == reportData.getIdentifier() }
        if (existing == null) {
            reports.add(reportData)
        }
        store.putString(storageKey, GsonUtils.toJson(reports))
    }

    fun saveReports(reportData: MutableList<Map<String, Any?>>): Unit {
        val reports = loadReports()
        // The list grows during the loop, so a second entry in reportData with the same identifier
        // is also skipped.
        reportData.forEach { new ->
            val exists = reports.any { old ->
                old.getIdentifier() == new.getIdentifier()
            }
            if (!exists) {
                reports.add(new)
            }
        }
        store.putString(storageKey, GsonUtils.toJson(reports))
    }

    /** remove stored reports that share an identifier with any entry of data */
    fun replaceReports(data: MutableList<Map<String, Any?>>): Unit {
        val allReports = loadReports()
        data.forEach { target ->
            allReports.removeAll { it.getIdentifier() == target.getIdentifier() }
        }
        store.putString(storageKey, GsonUtils.toJson(allReports))
    }

    /** load all stored reports, or an empty list when none can be read */
    fun loadReports(): MutableList<Map<String, Any?>> {
        return try {
            val reportData = store.getString(storageKey, "")
            val parsed = Gson().fromJson<MutableList<Map<String, Any?>>>(
                reportData,
                object : TypeToken<MutableList<Map<String, Any?>>>() {}.type
            )
            // Gson returns null for the empty default string. The !! then throws, and the catch
            // turns that into an empty list, as it does for malformed JSON.
            parsed!!
        } catch (e: Exception) {
            mutableListOf()
        }
    }

    fun getTopReports(): MutableList<Map<String, Any?>> {
        val reports = loadReports()
        // This returns at most the first 10 reports in stored order, as a view of a freshly loaded
        // list.
        return reports.subList(0, minOf(10, reports.size))
    }
}
