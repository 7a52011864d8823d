package com.telsalor.appguard.common

import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.main.notFirstRun
import com.telsalor.appguard.main.servedApk
import com.telsalor.appguard.utils.DeviceIdStore
import core.InstalledAppManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest

class GuestInstallRequestTest : AppTest() {

    @Test
    fun aGuestsInstallRequestInstallsTheApkThroughTheMainScreen() {
        notFirstRun()
        start(MainActivity::class.java)
        val apk = app.servedApk("/files/apk/com.example.stub.chat-50.apk")
        // A guest running in the engine asks to install an APK.
        InstalledAppManager.getInstance().requestInstall(apk.path)
        idle(200)
        assertTrue(startNext() is InstallAppActivity)
        idleUntil { InstalledAppManager.getInstance().getInstalledAppInfo("com.example.stub.chat", 0) != null }
        idleUntil { DeviceIdStore.findInstallRecord("com.example.stub.chat", 0, IAppInfoBean.LOCALE) != null }
        assertEquals("", DeviceIdStore.findInstallRecord("com.example.stub.chat", 0, IAppInfoBean.LOCALE)!!.appId)
    }
}
