package com.telsalor.appguard.main

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.telsalor.appguard.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import res.R

class SearchTest : GuestAppTest() {

    /** Types [text] into the search field; with [submit] the keyboard's search key follows. */
    private fun type(main: MainActivity, text: String, submit: Boolean = true) {
        val field = main.findViewById<EditText>(R.id.query_field)
        field.requestFocus()
        field.setText(text)
        if (submit) field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle(1_000)
    }

    /** The names in the result list, in order. */
    private fun results(main: MainActivity): List<String> {
        val list = main.findViewById<RecyclerView>(R.id.result_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { texts(list.getChildAt(it).findViewById<View>(R.id.nameText)).single() }
    }

    @Test
    fun searchFindsAppsByNameAndByPinyinInstalledFirst() {
        installGuest("com.example.stub.memo", "1", "便签本", "")
        installGuest("com.example.stub.puzzle", "34", "Stub Puzzle", "103")
        val main = startMain()
        type(main, "bianqian")
        assertEquals(listOf("便签本"), results(main))
        type(main, "stub")
        // Installed first, then the server's matches for the channel.
        assertEquals(listOf("Stub Puzzle", "Stub Notes", "Stub Clock", "Stub Guide"), results(main))
        // Back leaves search and shows the main content again.
        main.onBackPressedDispatcher.onBackPressed()
        idle(300)
        assertEquals(View.GONE, main.findViewById<View>(R.id.result_list).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.scrollView).visibility)
    }

    @Test
    fun anOfflineChannelSearchesOnlyWhatIsOnTheDevice() {
        installGuest("com.example.stub.chat", "50", "Stub Chat", "104", "2002")
        val main = startMain(channel = "2002")
        type(main, "stub")
        // The server would add the channel's Stub Notes.
        assertEquals(listOf("Stub Chat"), results(main))
    }

    @Test
    fun theHiddenBindCodeOpensTheSplashWithTheBindChannelLink() {
        val main = startMain()
        type(main, "#\$8866\$#", submit = false)
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertEquals("rocketsandbox://aa?type=bindChannel&data=2002", splash.dataString)
    }
}
