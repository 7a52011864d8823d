package com.telsalor.forum.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.telsalor.forum.ForumTest
import com.telsalor.forum.R
import com.telsalor.forum.fragment.ForumPageFragment
import com.telsalor.forum.fragment.HomeTabFragment
import com.telsalor.forum.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import app.resources.R as AppR
import org.robolectric.shadows.util.DataSource

class NewsDetailTest : ForumTest() {

    /** Opens the detail of the recommend list's post [title], keeping its controller. */
    private fun openDetail(home: HomeActivity, title: String): ActivityController<NewsDetailActivity> {
        home.binding.forumTab.performClick()
        idle(500)
        val list = home.fragment<HomeTabFragment>().childFragmentManager.fragments.filterIsInstance<ForumPageFragment>()
            .first { it.type == ForumPageFragment.getRecommendType() }.binding!!.list
        idleUntil { titles(list).contains(title) }
        return openRow(list, title)
    }

    private fun openRow(list: RecyclerView, title: String): ActivityController<NewsDetailActivity> {
        list.findViewHolderForAdapterPosition(titles(list).indexOf(title))!!.itemView.performClick()
        return Robolectric.buildActivity(NewsDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }

    @Test
    fun aCollectedPostIsInMyCollectionsUntilUncollected() {
        val home = forumHome()
        val detail = openDetail(home, "Three puzzle tips").get()
        assertEquals("Three puzzle tips", detail.binding.durationText.text.toString())
        assertEquals(View.VISIBLE, detail.binding.collectBtn.visibility)
        idle(500)
        detail.binding.collectBtn.performClick()
        idle(1_000)
        detail.finish()

        home.binding.myTab.performClick()
        idle(500)
        home.fragment<MineFragment>().binding!!.ivCount2.performClick()
        val collections = startNext() as MyCollectActivity
        idleUntil { titles(collections.binding.recyclerView) == listOf("Three puzzle tips") }

        val again = openRow(collections.binding.recyclerView, "Three puzzle tips").get()
        idle(500)
        again.binding.collectBtn.performClick()
        idle(1_000)
        again.finish()
        collections.binding.refreshLayout.autoRefresh()
        idleUntil { titles(collections.binding.recyclerView).isEmpty() }

        home.fragment<MineFragment>().binding!!.ivCount1.performClick()
        val history = startNext() as MyCollectActivity
        assertTrue(titles(history.binding.recyclerView).contains("Three puzzle tips"))
        // Restored after the process was gone, the screen still shows the history.
        MyCollectActivity.currentType = MyCollectActivity.COLLECT_TYPE
        val restored = Robolectric.buildActivity(MyCollectActivity::class.java, history.intent).setup().get()
        assertEquals(MyCollectActivity.HISTORY_TYPE, restored.binding.titleText.text.toString())
    }

    @Test
    fun sharingNeedsWeChatAndHandsThePostToIt() {
        val home = forumHome()
        val detail = openDetail(home, "Three puzzle tips").get()
        detail.binding.shareBtn.performClick()
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast())

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "android"; name = "Chooser" } })
        idle(1_100)
        detail.binding.shareBtn.performClick()
        detail.window.decorView.findViewById<View>(R.id.shareWxFriendBtn).performClick()
        val chooser = shadowOf(app).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", share.component!!.className)
        assertEquals("Three puzzle tips", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aVideoPlaysInlineAndMovesToAFloatingWindowOnceOverlaysAreAllowed() {
        val home = forumHome()
        val url = "http://127.0.0.1:${System.getProperty("stub.server.port")}/files/video/p3.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5_000, 0))
        val controller = openDetail(home, "Clip of the week")
        val detail = controller.get()
        assertEquals(View.VISIBLE, detail.binding.videoView.visibility)
        idle(500)
        detail.binding.videoPlay.performClick()
        assertEquals(View.GONE, detail.binding.imageView.visibility)

        detail.binding.videoSmall.performClick()
        idle(500)
        assertTrue(tap(detail.window.decorView, app.getString(AppR.string.setting)))
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).nextStartedActivity.action)
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        idle(500)
        assertTrue(detail.isFinishing)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
        assertEquals(1, windows.count { it.findViewById<View>(AppR.id.fullscreenImage) != null })
    }
}
