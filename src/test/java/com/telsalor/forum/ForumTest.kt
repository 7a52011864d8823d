package com.telsalor.forum

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.telsalor.appguard.splash.SplashActivity
import com.telsalor.appguard.splash.viewmodel.BindDeviceViewModel
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.forum.activity.HomeActivity
import stubserver.StubServer
import testsupport.AppTest

/**
 * Forum tests start from the forum home of a device bound at the stub server, with its guest
 * registered, on the server's forum as its data file has it.
 */
abstract class ForumTest : AppTest() {

    fun forumHome(): HomeActivity {
        StubServer.resetForum()
        idleUntil { DeviceIdStore.getDeviceId().isNotEmpty() }
        StubServer.bindDevice(DeviceIdStore.getDeviceId())
        BindDeviceViewModel().bindDevice {}
        idleUntil { BindDeviceViewModel.isDeviceBound() }
        val splash = start(SplashActivity::class.java)
        idleUntil { splash.isFinishing && DeviceIdStore.getUserId() != null }
        return startNext() as HomeActivity
    }

    /** The titles an adapter holds (all rows, not only the laid-out ones). */
    fun titles(list: RecyclerView): List<String?> = (list.adapter as BaseQuickAdapter<*, *>).data.map {
        it!!.javaClass.getMethod("getTitle").invoke(it) as String?
    }

    /** Taps the visible text [text] under [root] (popup buttons); false when there is none. */
    fun tap(root: View, text: String): Boolean = when {
        root is TextView && root.text.toString() == text -> root.performClick().let { true }
        root is ViewGroup -> (0 until root.childCount).any { tap(root.getChildAt(it), text) }
        else -> false
    }

    inline fun <reified T : Fragment> HomeActivity.fragment(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()
}
