package com.telsalor.forum.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import app.resources.AppResources
import com.telsalor.forum.ForumTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SaleCalendarTest : ForumTest() {

    @Test
    fun anAddedReleaseIsInsertedIntoTheCalendarOnceWritingIsAllowed() {
        val home = forumHome()
        home.binding.saleCalendarTab.performClick()
        idle(500)
        val list = home.fragment<SaleCalendarFragment>().binding!!.list
        idleUntil { (list.adapter?.itemCount ?: 0) == 4 }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Star Puzzle", row.findViewById<TextView>(AppResources.IdIds.tvEnglishName).text.toString())

        row.findViewById<View>(AppResources.IdIds.layoutAddCalendar).performClick()
        idle(200)
        assertEquals(true, tap(home.window.decorView, app.getString(AppResources.StyleIds.permissionConfirm)))
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_CALENDAR), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_CALENDAR)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(200)

        val event = shadowOf(app.contentResolver).insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals("星际拼图 将于 2025-01-10 发售", event.contentValues.getAsString(CalendarContract.Events.DESCRIPTION))
        assertEquals("已添加", row.findViewById<TextView>(AppResources.IdIds.tvAddState).text.toString())
    }
}
