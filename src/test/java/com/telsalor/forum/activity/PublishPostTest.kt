package com.telsalor.forum.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telsalor.forum.ForumTest
import com.telsalor.forum.R
import com.telsalor.forum.fragment.ForumPageFragment
import com.telsalor.forum.fragment.HomeTabFragment
import com.telsalor.forum.fragment.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class PublishPostTest : ForumTest() {

    private fun recommendList(home: HomeActivity): RecyclerView {
        home.binding.forumTab.performClick()
        idle(500)
        val page = home.fragment<HomeTabFragment>().childFragmentManager.fragments
            .filterIsInstance<ForumPageFragment>().first { it.type == ForumPageFragment.getRecommendType() }
        page.binding!!.refreshLayout.autoRefresh()
        idle(1_500)
        return page.binding!!.list
    }

    /** Publishes a post with a picked picture through the publish screen of the forum tab. */
    private fun publish(home: HomeActivity, title: String) {
        recommendList(home)
        home.binding.addPublish.performClick()
        val publish = startNext() as PublishPostActivity
        publish.binding.publish.performClick()
        assertEquals("输入内容不全 ", ShadowToast.getTextOfLatestToast())
        publish.binding.noteField.setText(title)
        publish.binding.inputField.setText("Posted from the test.")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        publish.binding.addImage.performClick()
        val picture = Uri.parse("content://media/external/images/media/7")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(png.toByteArray()))
        shadowOf(publish).receiveResult(shadowOf(publish).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        idle(1_000)
        publish.binding.publish.performClick()
        idleUntil { publish.isFinishing }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())
    }

    /** Taps the edit icon of the first row (the newest post) and then [button] in the edit popup. */
    private fun editFirst(home: HomeActivity, list: RecyclerView, button: Int) {
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_edit).performClick()
        home.window.decorView.findViewById<View>(button).performClick()
    }

    @Test
    fun aPublishedPostIsInMyPostsAndTheRecommendList() {
        val home = forumHome()
        publish(home, "Hello from a guest")
        assertEquals("Hello from a guest", titles(recommendList(home))[0])
        home.binding.myTab.performClick()
        idle(500)
        home.fragment<MineFragment>().binding!!.ivCount3.performClick()
        val myPosts = startNext() as MyPostActivity
        idleUntil { titles(myPosts.binding.recyclerView) == listOf("Hello from a guest") }
    }

    @Test
    fun editingChangesThePostsTitle() {
        val home = forumHome()
        publish(home, "First title")
        editFirst(home, recommendList(home), R.id.editBtn)
        val edit = startNext() as PublishPostActivity
        assertEquals("First title", edit.binding.noteField.text.toString())
        edit.binding.noteField.setText("Second title")
        edit.binding.publish.performClick()
        idleUntil { edit.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("Second title", titles(recommendList(home))[0])
    }

    @Test
    fun deletingRemovesThePost() {
        val home = forumHome()
        publish(home, "Soon gone")
        val list = recommendList(home)
        editFirst(home, list, R.id.delectBtn)
        idleUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        idleUntil { titles(list).isNotEmpty() && !titles(list).contains("Soon gone") }
        assertFalse(titles(recommendList(home)).contains("Soon gone"))
        assertTrue(titles(list).contains("Welcome to the forum"))
    }
}
