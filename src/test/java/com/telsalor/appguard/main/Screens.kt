package com.telsalor.appguard.main

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.telsalor.appguard.utils.DeviceIdStore
import com.telsalor.appguard.bean.IAppInfoBean
import com.telsalor.appguard.main.adapter.AppInfoAdapter
import res.R
import stubserver.StubServer
import java.io.File

// Helpers of the main-screen and guest-app tests: what a screen shows, and the served APKs.

/** Skips the startup ad, the first-run guide and the first guest start guide. */
internal fun notFirstRun() {
    DeviceIdStore.recordAdDialogShowTime()
    DeviceIdStore.setShowGuide(true)
    DeviceIdStore.setShowGuestAppStartGuide(true)
}

internal fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The visible views [id] of the activity's window, popups included. */
internal fun Activity.shown(id: Int) = views(window.decorView).filter { it.id == id && it.isShown }

internal fun Activity.shownTexts(id: Int) = shown(id).map { (it as TextView).text.toString() }

/** The visible views [id] on the main screen's channel page in view. */
internal fun Activity.onPage(id: Int): List<View> {
    val pager = findViewById<ViewPager2>(R.id.viewPager)
    val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem) ?: return emptyList()
    return views(page.itemView).filter { it.id == id && it.isShown }
}

internal fun Activity.pageTexts(id: Int) = onPage(id).map { (it as TextView).text.toString() }

/** The app tile on the channel page in view that shows [name]. */
internal fun Activity.tile(name: String): View =
    onPage(R.id.nameText).first { (it as TextView).text == name }.parent as View

/** The entries of the main screen's installed card: engine apps and unfinished downloads. */
internal fun Activity.installedCard(): List<IAppInfoBean> =
    views(window.decorView).mapNotNull { (it as? RecyclerView)?.adapter as? AppInfoAdapter }.single().data

/** A served APK, copied to [dir] of the device. */
internal fun Context.servedApk(path: String, dir: File = cacheDir) =
    File(dir.apply { mkdirs() }, path.substringAfterLast('/')).apply { writeBytes(StubServer.file(path)) }
