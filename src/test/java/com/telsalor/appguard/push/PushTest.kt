package com.telsalor.appguard.push

import com.blankj.utilcode.util.RomUtils
import com.telsalor.appguard.SDKUtils
import com.telsalor.appguard.utils.DeviceIdStore
import org.junit.Test
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer
import testsupport.AppTest

class PushTest : AppTest() {

    @Test
    fun onAXiaomiTheStartRegistersPushAndSavesTheTokenAtTheServer() {
        ShadowBuild.setBrand("Xiaomi")
        ShadowBuild.setManufacturer("Xiaomi")
        // What this process learnt of its ROM and push registration at the start before the brand
        // was set: a new process starts without them.
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        ReflectionHelpers.setStaticField(PushMessageReceiver::class.java, "registered", false)
        try {
            SDKUtils.startupAction(app) {}
            // The server decrypts the CFB text; tokenType 2 is Xiaomi.
            idleUntil { StubServer.pushTokens().any { it["sn"] == DeviceIdStore.getDeviceId() && it["tokenType"] == 2L } }
        } finally {
            ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        }
    }
}
