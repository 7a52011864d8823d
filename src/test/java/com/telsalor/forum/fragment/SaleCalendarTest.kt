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
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf

class SaleCalendarTest : ForumTest() {

    @Test
    fun anAddedReleaseIsInsertedIntoTheCalendarOnceWritingIsAllowed() {
        // The device's writable calendar has id 3.
        shadowOf(app.contentResolver).setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(CalendarContract.Calendars._ID))
            setResults(arrayOf(arrayOf<Any>(3L)))
        })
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
        val calendar = listOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
        assertEquals(calendar, asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*calendar.toTypedArray())
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        idle(200)

        val event = shadowOf(app.contentResolver).insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }
        assertEquals("星际拼图 将于 2025-01-10 发售", event.contentValues.getAsString(CalendarContract.Events.DESCRIPTION))
        assertEquals(3L, event.contentValues.getAsLong(CalendarContract.Events.CALENDAR_ID))
        assertEquals("已添加", row.findViewById<TextView>(AppResources.IdIds.tvAddState).text.toString())
    }
}
