/*
 * Finds an identifier for the device and stores it once through DeviceIdStore. initDeviceId
 * returns at once when an id is already stored; otherwise getDeviceId tries the sources in turn on
 * an IO coroutine and hands the first non-empty value to its callback. Each source call is wrapped
 * so that a thrown exception or an empty result moves on to the next source. The read functions
 * wrap their sources in suspendCoroutine, so each suspends until resume is called with a string,
 * which is empty when the source has nothing.
 */
package com.telsalor.appguard.utils

import android.annotation.SuppressLint
import android.provider.Settings
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.github.gzuliyujiang.oaid.IGetter
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.telsalor.arch.base.AppState

object DeviceIdManager {

    private const val TAG = "DeviceIdManager"

    /**
     * A null setting becomes an empty string, which getDeviceId treats as a miss.
     */
    @SuppressLint("HardwareIds")
    suspend fun readAndroidId(): String = suspendCoroutine { r ->
        val androidId =
            Settings.Secure.getString(
                AppState.context.applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: ""
        logDebug(TAG, "androidId: $androidId")
        r.resume(androidId)
    }

    /**
     * Called from getDeviceId on the IO dispatcher; an exception thrown here reaches the caller's
     * try block, and a null id resumes with an empty string.
     */
    suspend fun readGoogleAdId(): String = suspendCoroutine { r ->
        val adInfo: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(AppState.context)
        adInfo.id.also { googleId ->
            logDebug(TAG, "googleId: $googleId isLimitAdTracking: ${adInfo.isLimitAdTrackingEnabled}")
            r.resume(googleId ?: "")
        }
    }

    /**
     * Suspends until one IGetter method calls resume; an error resumes with an empty string
     * instead of throwing, so getDeviceId falls through to the next source.
     */
    suspend fun readOaid(): String = suspendCoroutine { r ->
        logDebug(TAG, "start getOAID")
        DeviceIdentifier.register(AppState.context)
        DeviceID.getOAID(
            AppState.context, object : IGetter {
                override fun onOAIDGetComplete(oaid: String?) {
                    logDebug(TAG, "oaid:$oaid")
                    r.resume(oaid ?: "")
                }

                override fun onOAIDGetError(error: Exception) {
                    logDebug(TAG, "oaid error: ${error.message}")
                    r.resume("")
                }
            }
        )
    }

    /**
     * Each call gives a new random UUID with a CUSTOM_ prefix, so the result must be stored to
     * stay the same across calls.
     */
    fun buildCustomId(): String {
        val uuid = "CUSTOM_${UUID.randomUUID()}"
        logDebug(TAG, "uuid: $uuid")
        return uuid
    }

    // Tries OAID, then the Google advertising id, then ANDROID_ID, and falls back to a random id
    fun getDeviceId(callback: (String) -> Unit) {
        // The handler runs for failures that escape the try blocks and then delivers a random id
        // on the main thread through MainScope.
        CoroutineScope(
            CoroutineExceptionHandler { _, throwable ->
                logDebug(TAG, "get deviceId error: ${throwable.message}")
                MainScope().launch {
                    callback.invoke(buildCustomId())
                }
            }
        ).launch(Dispatchers.IO) {
            var deviceId = ""
            try {
                deviceId = readOaid()
            } catch (e: Exception) {
                logDebug(TAG, "getOAID error: ${e.message}")
            }
            if (deviceId.isEmpty()) {
                try {
                    deviceId = readGoogleAdId()
                } catch (e: Exception) {
                    logDebug(TAG, "getGoogleAdId error: ${e.message}")
                }
            }
            if (deviceId.isEmpty()) {
                try {
                    deviceId = readAndroidId()
                } catch (e: Exception) {
                    logDebug(TAG, "getAndroidId error: ${e.message}")
                }
            }
            if (deviceId.isEmpty()) {
                deviceId = buildCustomId()
            }
            // On this path the callback runs on the IO dispatcher, not the main thread, unlike the
            // error path above.
            callback.invoke(deviceId)
        }
    }

    fun initDeviceId(success: () -> Unit) {
        logDebug(TAG, "initDeviceId : deviceId ${DeviceIdStore.getDeviceId()}")
        // A stored id skips the lookup entirely and success runs synchronously on the calling
        // thread.
        if (DeviceIdStore.getDeviceId().isNotEmpty()) {
            success.invoke()
            return
        }
        getDeviceId { deviceId ->
            // All-zero ids are placeholders returned by some devices; replace them with a random id
            when (deviceId) {
                "00000000-0000-0000-0000-000000000000" -> DeviceIdStore.setDeviceId(buildCustomId())
                "0000000000000000" -> DeviceIdStore.setDeviceId(buildCustomId())
                "00000000000000000000000000000000" -> DeviceIdStore.setDeviceId(buildCustomId())
                "0000000000000000000000000000000000000000000000000000000000000000" -> DeviceIdStore.setDeviceId(
                    buildCustomId()
                )

                else -> DeviceIdStore.setDeviceId(deviceId)
            }
            logDebug(TAG, "deviceId:${DeviceIdStore.getDeviceId()}")
            // success runs on whichever thread the callback came on: IO normally, main after an
            // unhandled error.
            success.invoke()
        }
    }
}
