package org.telsalor.arch.net

import api.DataService
import api.ForumApi
import com.telsalor.appguard.ad.ShaHeAdViewModel
import com.telsalor.appguard.bean.AppInfoBean
import com.telsalor.appguard.bean.BaseBean
import com.telsalor.appguard.bean.ShaHeAdInfoData
import com.telsalor.appguard.main.viewmodel.MoreViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.forum.fragment.SaleCalendarViewModel
import com.telsalor.forum.vm.HomeModel
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.telsalor.arch.test.viewmodel.TestViewModel
import testsupport.AppTest
import java.net.InetAddress
import java.net.ServerSocket

/** The server's answers, encrypted by the stub server, decoded on their way to the view models. */
class ServerApiTest : AppTest() {

    @Test
    fun eachApiFamilyAnswersThroughTheAppsRequestCode() {
        idleUntil { ApiProxy.baseUrl != ApiProxy.DEFAULT_URL }
        DeviceIdStore.setChannelId("1001")
        var ads: List<ShaHeAdInfoData>? = null
        var apps: List<String?>? = null
        var cid: String? = null
        var calendarLoaded = false
        ShaHeAdViewModel().fetchBannerAdData { ads = it }
        MoreViewModel().refresh { list -> apps = list?.map { (it as AppInfoBean).appName } }
        HomeModel().requestVerifyCode("8866") { cid = it }
        val calendar = SaleCalendarViewModel().apply { refresh { calendarLoaded = true } }
        val data = TestViewModel().apply { loadData() }
        idleUntil { ads != null && apps != null && cid != null && calendarLoaded && data.dataState.value is TestViewModel.Success<*> }
        assertEquals("ad-3", ads!!.single().id)
        assertTrue(apps!!.containsAll(listOf("Stub Notes", "Stub Clock")))
        assertEquals("2002", cid)
        assertEquals("Star Puzzle", calendar.CalendarLiveData.value!!.first().englishName)
        assertTrue(((data.dataState.value as TestViewModel.Success<*>).data as Int) > 0)
    }

    @Test
    fun aRefusedCallAnUnreachableServerAndNoAnswerReachOnFailWithTheirCodes() {
        idleUntil { ApiProxy.baseUrl != ApiProxy.DEFAULT_URL }
        val closed = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { "http://${it.inetAddress.hostAddress}:${it.localPort}/" }
        val codes = mutableListOf<Int>()
        fun <T> call(api: suspend () -> BaseBean<T>?) =
            RequestProxy<T>(MainScope()).configure { onFail = { code, _ -> codes += code } }.request(api)
        call { ApiProxy.getInstance().createService(ForumApi::class.java).requestUserInfo("no-such-user") }
        call { ApiProxy.getInstance().createServiceAt(DataService::class.java, closed).fetchData() }
        call<Int> { null }
        idleUntil { codes.size == 3 }
        assertEquals(setOf(404, -1, -2), codes.toSet())
    }
}
