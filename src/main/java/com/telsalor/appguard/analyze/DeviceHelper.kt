/*
 * Keeps one DeviceInfo per process and turns objects into report maps. getDeviceInfo restores the
 * info from DeviceIdStore as JSON, builds a new one only if nothing parses, saves it back and
 * caches it in cachedInfo. initDeviceInfo fills the same cache and store.
 */
package com.telsalor.appguard.analyze

import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.utils.GsonUtils
import com.telsalor.appguard.utils.logDebug

internal object DeviceHelper {
    const val TAG = "DeviceHelper"
    /**
     * Once set, later calls return this instance without reading the store again.
     */
    private var cachedInfo: DeviceInfo? = null

    fun getDeviceInfo(): DeviceInfo {
        val value = cachedInfo ?: run {
            val deviceJson = DeviceIdStore.getDeviceInfo()
            // Stored info is preferred; a fresh one is collected only when nothing can be restored
            val deviceInfo = GsonUtils.fromJson<DeviceInfo>(deviceJson, DeviceInfo::class.java) ?: DeviceInfo()
            // Saved even when just restored, so a newly built DeviceInfo is kept for the next
            // process.
            DeviceIdStore.setDeviceInfo(GsonUtils.toJson(deviceInfo))
            deviceInfo
        }
        cachedInfo = value
        return value
    }

    fun initDeviceInfo() {
        val size = ActivityUtils.getActivityList().size
        logDebug(TAG, "initDeviceInfo activity size:$size")
        // The info is recorded only while exactly one activity is alive; an already cached
        // instance is reused.
        if (size == 1) {
            val deviceInfo = cachedInfo ?: DeviceInfo()
            cachedInfo = deviceInfo
            DeviceIdStore.setDeviceInfo(GsonUtils.toJson(deviceInfo))
        }
    }

    fun fillReportMap(reportMap: MutableMap<String, Any?>) {
        val deviceInfo = getDeviceInfo()
        val json = Gson().toJson(deviceInfo)
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // Keys are DeviceInfo's field names, and Gson reads numbers as doubles here, so
        // device_jailbreak 1 arrives as 1.0; putAll overwrites any existing keys of the same name.
        val map = Gson().fromJson<Any>(json, type) as MutableMap<String, Any>
        reportMap.putAll(map)
    }

    fun <T> toMap(t: T): MutableMap<String, Any> {
        val json = Gson().toJson(t)
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return Gson().fromJson<Any>(json, type) as MutableMap<String, Any>
    }
}
