/*
 * Tracks whether the app is in the foreground by counting started minus stopped activities, and
 * init wires that count to a multi-process MMKV store that holds the app's package name while it
 * is visible. getForegroundPackage reads that store and matches it against the running clients to
 * report the foreground package and its user id. Both methods give up quietly when the store
 * cannot be opened.
 */
package com.telsalor.appguard.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.telsalor.appguard.os.AGUserHandle
import com.tencent.mmkv.MMKV
import runtime.RunningAppManager
import model.PackageUserPair

object AppStateMonitor {
    @JvmStatic
    var activityCount: Int = 0
    const val STATE_FOREGROUND: Int = 0
    const val STATE_BACKGROUND: Int = 1
    /**
     * Stays -1 until the first transition to foreground or background.
     */
    var foregroundState: Int = -1

    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

    fun registerCallbacks(application: Application, listener: ForegroundListener?) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
                // Post-increment means the listener fires only on the 0 to 1 step; a second
                // activity starting (1 to 2) does nothing.
                if (activityCount++ == 0) {
                    foregroundState = STATE_FOREGROUND
                    listener?.onForeground()
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Pre-decrement means the listener fires only when the count drops to 0.
                if (--activityCount == 0) {
                    foregroundState = STATE_BACKGROUND
                    listener?.onBackground()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }

    /**
     * Returns (null, 0) if the store cannot be opened. The stored name is matched by substring
     * against each running client's processName, with a later match overwriting an earlier one,
     * and if nothing matches the stored name is cleared.
     */
    fun getForegroundPackage(context: Context): PackageUserPair<String?, Int> {
        val retPair: PackageUserPair<String?, Int>
        val mmkv: MMKV
        var packName: String? = null
        var userId = 0
        try {
            mmkv = MMKV.mmkvWithID(
                "runing_foreground",
                MMKV.MULTI_PROCESS_MODE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return PackageUserPair(null, 0)
        }
        val installedAppList = RunningAppManager.getInstance()
            .getRunningClients()
        if (mmkv.decodeString("runing_foreground_packname", "") != "") {
            if (installedAppList != null) {
                for (config in installedAppList) {
                    // contains is a substring test, so a stored "com.x:remote" matches a client
                    // whose processName is "com.x".
                    if (mmkv.decodeString("runing_foreground_packname", "")
                            .contains(config.processName)
                    ) {
                        packName = config.packageName
                        userId = AGUserHandle.getUserId(config.uid)
                    }
                }
            }
            // Checked after the loop, so this app's own package wins over a client match, while
            // userId keeps any value the loop set.
            if (mmkv.decodeString("runing_foreground_packname", "")
                    .contains(context.packageName)
            ) {
                packName = context.packageName
            }
            if (packName == null) {
                mmkv.encode("runing_foreground_packname", "")
            }
        }
        retPair = PackageUserPair(
            packName,
            userId
        )
        return retPair
    }

    fun init(context: Application) {
        val mmkv: MMKV
        try {
            mmkv = MMKV.mmkvWithID(
                "runing_foreground",
                MMKV.MULTI_PROCESS_MODE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        registerCallbacks(context, object : ForegroundListener {
            override fun onForeground() {
                mmkv.encode("runing_foreground_packname", context.packageName)
            }

            override fun onBackground() {
                // Clears the entry only if it still holds this package, leaving a value written
                // for another package untouched.
                if (mmkv.decodeString("runing_foreground_packname", "") == context.packageName) {
                    mmkv.encode("runing_foreground_packname", "")
                }
            }
        })
    }
}
