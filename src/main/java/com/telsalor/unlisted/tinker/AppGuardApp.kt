package com.telsalor.unlisted.tinker

import android.app.Application
import android.content.Context
import android.content.Intent
import com.telsalor.appguard.SDKUtils
import com.telsalor.appguard.init.InitConfig
import com.telsalor.appguard.utils.DeviceIdManager
import com.tencent.tinker.entry.DefaultApplicationLike
import com.tencent.tinker.lib.listener.DefaultPatchListener
import com.tencent.tinker.lib.patch.UpgradePatch
import com.tencent.tinker.lib.reporter.DefaultLoadReporter
import com.tencent.tinker.lib.reporter.DefaultPatchReporter
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller

/**
 * The application behind [SampleApplication]: Tinker loads it, then it starts the SDK, loads the
 * host config and checks for a hot patch of this version.
 */
class AppGuardApp(
    application: Application,
    tinkerFlags: Int,
    tinkerLoadVerifyFlag: Boolean,
    applicationStartElapsedTime: Long,
    applicationStartMillisTime: Long,
    tinkerResultIntent: Intent
) : DefaultApplicationLike(
    application,
    tinkerFlags,
    tinkerLoadVerifyFlag,
    applicationStartElapsedTime,
    applicationStartMillisTime,
    tinkerResultIntent
) {

    override fun onBaseContextAttached(base: Context) {
        super.onBaseContextAttached(base)
        SDKUtils.attachBaseContext(application, null)
        // One Tinker per process: a host that starts the application again keeps the first.
        if (!Tinker.isTinkerInstalled()) TinkerInstaller.install(this, DefaultLoadReporter(application),
            DefaultPatchReporter(application), DefaultPatchListener(application), TinkerResultService::class.java, UpgradePatch())
    }

    override fun onCreate() {
        super.onCreate()
        SDKUtils.onCreate()
        // The device id (sent as sn and bound by the server) is read once and kept.
        DeviceIdManager.initDeviceId {}
        // The server is known once the start's proxy set-up is done: then the download hosts, then
        // the hot patch of this version (downloaded through those hosts).
        SDKUtils.startupAction(application) {
            InitConfig.instance.loadConfigAsync { TinkerViewModel().getPatch("1.3.2", application) }
        }
    }
}
