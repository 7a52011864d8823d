/*
 * Captures device, system, network, storage, memory, battery and security state when an instance
 * is constructed, because every property is a val computed in its initializer. Gson serializes the
 * fields by name, so the property names are the report keys, and @Keep keeps them from being
 * renamed. Flags are Ints of 1 or 0, and most other values are strings. The private helpers read
 * system services through AppState.context and run again for each property that uses them.
 */
package com.telsalor.appguard.analyze

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment

import androidx.annotation.Keep

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils

import java.util.Locale

import org.telsalor.arch.base.AppState

@Keep
class DeviceInfo {
    val build_version: String = "132"

    val device_model: String = if (DeviceUtils.isTablet()) "Android Tablet" else "Android"

    val device_model_name: String = "${Build.MODEL}"

    val device_system_name: String = "Android"

    val device_version: String = "${Build.VERSION.RELEASE}"

    val device_identifier: String = "${Build.DEVICE}"

    val device_name: String = "${Build.PRODUCT}"

    val device_locale: String = "${
        Resources.getSystem().configuration.locale.toString().lowercase(Locale.ROOT)
    }"

    /**
     * Width and height joined with spaces, for example 1080 x 2400.
     */
    val device_resolution: String = "" + ScreenUtils.getScreenWidth() + " x " + ScreenUtils.getScreenHeight()

    val device_network: String = "${NetworkUtils.getNetworkType().name}"

    val device_carrier_name: String = "${PhoneUtils.getSimOperatorName()}"

    /**
     * 1 only when the active network lacks NOT_VPN; with no active network it is 0.
     */
    val device_open_proxy = if (isVPN()) {
        1
    } else {
        0
    }

    val device_disk_size_total: String = "${FileUtils.getFsTotalSize(Environment.getDataDirectory().path)}"

    /**
     * Bytes used on the data partition, total minus available: 64000000000 - 20000000000 gives
     * 44000000000.
     */
    val device_disk_size_used: String = "${FileUtils.getFsTotalSize(Environment.getDataDirectory().path) - FileUtils.getFsAvailableSize(Environment.getDataDirectory().path)}"

    val device_ram_size_total: String = "${getMemInfo().totalMem}"

    /**
     * Each getMemInfo call makes a new query, so total and available come from separate reads.
     */
    val device_ram_size_used: String = "${getMemInfo().totalMem - getMemInfo().availMem}"

    /**
     * If getBatteryInfo returns null, the template yields the text "null".
     */
    val device_battery_level: String = "${getBatteryInfo()?.first}"

    /**
     * Chinese labels for charging and not charging; not charging is also reported when battery
     * info is unavailable.
     */
    val device_battery_state: String = if (getBatteryInfo()?.second == true) {
        "充电"
    } else {
        "未充电"
    }

    /**
     * Holds the same capacity percentage as device_battery_level, since third comes from the same
     * property.
     */
    val device_android_battery_capacity: String = "${getBatteryInfo()?.third}"

    val device_jailbreak = if (DeviceUtils.isDeviceRooted()) {
        1
    } else {
        0
    }

    val device_dpi: String = "" + ScreenUtils.getScreenDensityDpi()

    val device_android_phone_type: String = "${PhoneUtils.getPhoneType()}"

    val device_android_sim_ready = if (PhoneUtils.isSimCardReady()) {
        1
    } else {
        0
    }

    val device_android_adb = if (DeviceUtils.isAdbEnabled()) {
        1
    } else {
        0
    }

    val device_android_sdk_version_code: String = "${Build.VERSION.SDK_INT}"

    /**
     * Assigned without a template, so the value is used exactly as returned.
     */
    val device_android_android_id: String = DeviceUtils.getAndroidID()

    val device_android_mac: String = "${DeviceUtils.getMacAddress()}"

    val device_android_manufacturer: String = "${Build.MANUFACTURER}"

    /**
     * joinToString separates with a comma and a space, for example arm64-v8a, armeabi-v7a.
     */
    val device_android_abis: String = "${Build.SUPPORTED_ABIS.joinToString()}"

    val device_android_emulator = if (DeviceUtils.isEmulator()) {
        1
    } else {
        0
    }

    val device_android_development_settings_enabled = if (DeviceUtils.isDevelopmentSettingsEnabled()) {
        1
    } else {
        0
    }

    val device_android_unique_device_id: String = "${DeviceUtils.getUniqueDeviceId()}"

    val device_android_display: String = "${Build.DISPLAY}"

    val device_android_bootloader: String = "${Build.BOOTLOADER}"

    val device_android_radio_version: String = "${Build.getRadioVersion()}"

    @Suppress("DEPRECATION")
    private fun getBatteryInfo(): Triple<Int, Boolean, String>? {
        val batteryManager =
            AppState.context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                ?: return null
        // 当前剩余电量
        val power = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)

        //当前电池电量
        val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // 是否在充电中
        val isCharging = batteryManager.isCharging
        return Triple(level, isCharging, power.toString())
    }

    @Suppress("DEPRECATION")
    private fun getMemInfo(): ActivityManager.MemoryInfo {
        val am =
            AppState.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager?
        val mi = ActivityManager.MemoryInfo()
        am?.getMemoryInfo(mi)
        return mi
    }

    /**
     * Checks whether the active network runs through a VPN. It returns false when there is no
     * connectivity manager, no active network or no capabilities.
     */
    private fun isVPN(): Boolean {
        val connectivityManager =
            AppState.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager?
        val network = connectivityManager?.activeNetwork ?: return false
        //获取当前网络的状态信息
        val netWorkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return !netWorkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
    }

}
