package com.telsalor.forum.activity

import android.app.Activity
import android.view.View
import com.telsalor.appguard.main.MainActivity
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.forum.ForumTest
import com.telsalor.forum.fragment.ForumPageFragment
import com.telsalor.forum.fragment.HomeTabFragment
import com.telsalor.forum.fragment.HotFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubserver.StubServer

class ForumFrontTest : ForumTest() {

    private fun launch(): Activity {
        val splash = start(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idleUntil(20_000) { splash.isFinishing }
        return startNext()!!
    }

    @Test
    fun aBoundDeviceStartsOnTheForumHomeAsAGuestKeptAcrossRestarts() {
        idleUntil { DeviceIdStore.getDeviceId().isNotEmpty() }
        StubServer.bindDevice(DeviceIdStore.getDeviceId())
        // The first start binds on the main screen; from the next start on the forum front shows.
        assertTrue(launch() is MainActivity)
        idleUntil { BindDeviceViewModel.isDeviceBound() }
        val home = launch()
        assertTrue(home is HomeActivity)
        idleUntil { texts(home).contains("New this week") }
        val userId = DeviceIdStore.getUserId()!!
        assertTrue(launch() is HomeActivity)
        idle(2_000)
        assertEquals(userId, DeviceIdStore.getUserId())
    }

    @Test
    fun theHotTabListsTheServersHotBannersAndFiltersByAWord() {
        val home = forumHome()
        home.binding.hotTab.performClick()
        idle(1_000)
        val hot = home.fragment<HotFragment>().binding!!
        idleUntil { titles(hot.list).isNotEmpty() }
        assertEquals(listOf("Top ten tools", "Puzzle league opens"), titles(hot.list))
        hot.searchInput.setText("league")
        assertEquals(listOf("Puzzle league opens"), titles(hot.list))
    }

    @Test
    fun theRecommendPageLoadsTheNextPageAndAnEmptyFollowFeedShowsTheEmptyView() {
        val home = forumHome()
        home.binding.forumTab.performClick()
        idle(1_000)
        val tabs = home.fragment<HomeTabFragment>()
        fun page(type: String) = tabs.childFragmentManager.fragments.filterIsInstance<ForumPageFragment>().first { it.type == type }
        val recommend = page(ForumPageFragment.getRecommendType()).binding!!
        idleUntil { titles(recommend.list).size == 10 }
        assertFalse(titles(recommend.list).contains("Backup before you update"))
        recommend.refreshLayout.autoLoadMore()
        idleUntil { titles(recommend.list).contains("Backup before you update") }

        tabs.binding!!.focusBtn.performClick()
        idle(1_000)
        val follow = page(ForumPageFragment.getFollowType()).binding!!
        idleUntil { follow.panel.visibility == View.VISIBLE && follow.refreshLayout.visibility == View.GONE }
    }

    @Test
    fun theForumTabShowsItsPostsAgainAfterTheMineAndHotTabs() {
        val home = forumHome()
        for (tab in listOf(home.binding.forumTab, home.binding.myTab, home.binding.forumTab, home.binding.hotTab, home.binding.forumTab)) {
            tab.performClick()
            idle(1_000)
            if (tab == home.binding.forumTab) idleUntil { texts(home).contains("Clip of the week") }
        }
    }
}
