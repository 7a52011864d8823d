package com.telsalor.forum.activity

import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer
import testsupport.AppTest

class ForumFrontTest : AppTest() {

    private fun launch(): android.app.Activity {
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleUntil(20_000) { splash.isFinishing }
        return startNext()!!
    }

    @Test
    fun aBoundDeviceStartsOnTheForumHomeAsAGuestKeptAcrossRestarts() {
        idleUntil { DeviceIdStore.getDeviceId().isNotEmpty() }
        StubServer.bindDevice(DeviceIdStore.getDeviceId())
        // The first start binds on the main screen; from the next start on the forum front shows.
        val main = launch()
        assertTrue(main is MainActivity)
        idleUntil { BindDeviceViewModel.isDeviceBound() }
        val home = launch()
        assertTrue(home is HomeActivity)
        idleUntil { DeviceIdStore.getUserId() != null }
        val userId = DeviceIdStore.getUserId()
        println(texts(home))
        assertTrue(launch() is HomeActivity)
        idle(2_000)
        assertEquals(userId, DeviceIdStore.getUserId())
    }
}
