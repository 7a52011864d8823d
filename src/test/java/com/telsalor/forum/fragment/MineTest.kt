package com.telsalor.forum.fragment

import android.content.ClipboardManager
import app.resources.AppResources
import com.telsalor.appguard.utils.AesCipherHelper
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.webview.WebViewActivity
import com.telsalor.forum.ForumTest
import com.telsalor.forum.activity.AboutMyActivity
import com.telsalor.forum.activity.ContactCustomerActivity
import com.telsalor.forum.utils.ForumHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class MineTest : ForumTest() {

    @Test
    fun mineShowsTheGuestCopiesItsIdAndOpensContactAndTheAgreement() {
        val home = forumHome()
        home.binding.myTab.performClick()
        idle(500)
        val mine = home.fragment<MineFragment>().binding!!
        val id = DeviceIdStore.getUserId()!!
        idleUntil { mine.tvBio.text.toString() == "ID:$id" }
        assertEquals(ForumHelper.currentName, mine.tvName.text.toString())

        mine.ivDecoration.performClick()
        idle(200)
        assertEquals(id, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertEquals(listOf(app.getString(AppResources.StyleIds.U)), texts(ShadowToast.getLatestToast().view!!))

        mine.ivCount4.performClick()
        val contact = startNext() as ContactCustomerActivity
        assertEquals("ID:$id", contact.binding.captionView.text.toString())

        mine.ivCreate.performClick()
        val about = startNext() as AboutMyActivity
        about.binding.contentLayout.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals(AesCipherHelper.getUserAgreementUrl(), page.getStringExtra(WebViewActivity.EXTRA_URL))
        assertEquals("用户协议", page.getStringExtra(WebViewActivity.EXTRA_TITLE))
    }
}
