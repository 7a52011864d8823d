/*
 * Keeps a shared list of live activities for the main process so they can all be finished,
 * recreated, or finished before the process is killed. Activities add and remove themselves
 * through register and unregister.
 */
package com.telsalor.appguard.utils

import com.blankj.utilcode.util.ProcessUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import com.telsalor.appguard.splash.SplashActivity
import java.util.Timer
import java.util.TimerTask

object AppActivityManager {
    @JvmField
    var activities: MutableList<Activity> = ArrayList()

    fun register(activity: Activity) {
        // Only a process whose name has no ':' records activities, so activities running in other
        // processes are never tracked here.
        if (!ProcessUtils.getCurrentProcessName().contains(":")) {
            activities.add(activity)
        }
    }

    fun finishAll() {
        for (activity in activities) {
            activity.finish()
        }
    }

    fun exitApp() {
        finishAll()
        // The kill waits 300 ms on a Timer thread, giving the finish calls time to proceed before
        // the process ends.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                android.os.Process.killProcess(android.os.Process.myPid())
            }
        }, 300)
    }

    fun recreateAll() {
        // reverse changes the shared list in place, so its order flips again on every call.
        activities.reverse()
        for (activity in activities) {
            activity.recreate()
        }
    }

    fun unregister(activity: Activity) {
        if (!ProcessUtils.getCurrentProcessName().contains(":")) {
            activities.remove(activity)
        }
    }

    fun restartToSplash(context: Context) {
        finishAll()
        context.startActivity(Intent(context, SplashActivity::class.java))
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
