/*
 * Binds sale-calendar rows into a list and lets the user add each release date to the device
 * calendar as an event. convert fills in the texts and the image, shows a date header only where
 * the date changes, and wires the add button. The button checks SaleCalendarStore, gets calendar
 * permissions through addToCalendar, picks a calendar with findWritableCalendarId, inserts the
 * event and records the item id in the store. refreshItemState reads that same store to dim the
 * button and switch its label, so it runs at bind time and again after every add attempt.
 */
package com.telsalor.forum.fragment

import android.content.ContentValues
import android.provider.CalendarContract
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.resources.AppResources
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.telsalor.appguard.utils.loadImage
import com.telsalor.appguard.utils.checkPermission
import com.telsalor.appguard.utils.onClick
import com.telsalor.appguard.widget.CommonPopupView
import com.telsalor.forum.bean.SaleCalendarBean
import com.telsalor.forum.utils.SaleCalendarStore
import java.util.TimeZone

class SaleCalendarAdapter :
    BaseQuickAdapter<SaleCalendarBean, BaseViewHolder>(AppResources.MenuIds.itemSaleCalendar) {

    override fun convert(helper: BaseViewHolder, item: SaleCalendarBean) {
        helper?.getView<TextView>(AppResources.IdIds.tvSourceDate)?.text = item.source + " " + item.releaseDate
        helper?.getView<ImageView>(AppResources.IdIds.ivBlurImage)?.loadImage(item.blurImage)
        helper?.setText(AppResources.IdIds.tvChineseName, item.chineseName)
        helper?.setText(AppResources.IdIds.tvEnglishName, item.englishName)


        // 处理日期标题显示逻辑
        val releaseDate = item.releaseDate  // 格式：yyyy-MM-dd
        // Only row 0 has no divider; for row 0 getItemOrNull(-1) returns null, so its date header
        // always shows.
        helper?.setVisible(AppResources.IdIds.viewDivider, helper.layoutPosition != 0)
        // The header shows only when this date differs from the row above.
        helper?.setVisible(AppResources.IdIds.tvReleaseDate, getItemOrNull(helper.layoutPosition - 1)?.releaseDate != releaseDate)
        // Splitting on dashes gives year, month and day; getOrNull keeps a short or malformed
        // value from throwing.
        val parts = releaseDate.split("-")
        helper?.setText(AppResources.IdIds.tvReleaseDate, "${parts.getOrNull(1)}-${parts.getOrNull(2)}") // 月份和日期简化显示

        // Rows are recycled, so the added state must be set again on every bind and not left from
        // an earlier item.
        refreshItemState(helper, item)


        helper?.getView<View>(AppResources.IdIds.layoutAddCalendar)?.onClick {
            // The store is the only guard against adding the same item twice, so clicks on added
            // items do nothing.
            if (SaleCalendarStore.isSaleCalendarAdded(item.id)) {
                return@onClick
            }
            // The popup and the permission request need an AppCompatActivity; with any other
            // context the click is ignored.
            val activity = context as? AppCompatActivity ?: return@onClick

            addToCalendar(activity) {
                // 权限已授予，执行添加日历的逻辑
                try {
                    val calendarUri = activity.contentResolver
                    // Throwing here sends control to the catch block, which shows the failure
                    // toast and leaves the item unmarked.
                    val calendarId = findWritableCalendarId(activity)
                        ?: throw IllegalStateException("No writable calendar")
                    val values = ContentValues().apply {
                        // 9 * 3600 * 1000 is 32,400,000 ms, so the event starts nine hours after
                        // the millisecond value parsed from the date.
                        put(
                            CalendarContract.Events.DTSTART,
                            TimeUtils.string2Millis(item.releaseDate, "yyyy-MM-dd") + 9 * 3600 * 1000
                        ) // 开始时间
                        // The end uses the same value as the start, so the event has zero
                        // duration.
                        put(
                            CalendarContract.Events.DTEND,
                            TimeUtils.string2Millis(
                                item.releaseDate,
                                "yyyy-MM-dd"
                            ) + 9 * 3600 * 1000
                        ) // 结束时间
                        // The title resource is formatted with the app name, and the description
                        // with the item's name and date.
                        put(CalendarContract.Events.TITLE, activity.getString(AppResources.StyleIds.calendarEventTitle, activity.getString(AppResources.StyleIds.appName))) // 事件标题
                        put(
                            CalendarContract.Events.DESCRIPTION,
                            activity.getString(AppResources.StyleIds.calendarEventDescription, item.chineseName, item.releaseDate)
                        ) // 事件描述
                        put(
                            CalendarContract.Events.CALENDAR_ID,
                            calendarId
                        ) // 可写日历 ID
                        // The calendar provider requires a time zone for events that are not
                        // all-day; the device default is used.
                        put(
                            CalendarContract.Events.EVENT_TIMEZONE,
                            TimeZone.getDefault().id
                        ) // 时区
                    }
                    // insert returns null when the provider rejects the row; throwing turns that
                    // into the failure path.
                    calendarUri.insert(CalendarContract.Events.CONTENT_URI, values)
                        ?: throw IllegalStateException("Event insert returned null")
                    Toast.makeText(
                        activity,
                        activity.getString(AppResources.StyleIds.addCalendarSuccess),
                        Toast.LENGTH_SHORT
                    ).show()
                    // The item is marked added only after insert returns an event uri. On
                    // failure it stays addable.
                    SaleCalendarStore.addSaleCalendar(item.id)


                } catch (e: Exception) {
                    Toast.makeText(
                        activity,
                        activity.getString(AppResources.StyleIds.addCalendarFailed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // This runs after both success and failure, so the button always shows what the
                // store holds.
                refreshItemState(helper, item)
            }
        }
    }

    /**
     * onSuccess runs only once WRITE_CALENDAR and READ_CALENDAR are granted. The rationale popup can
     * come before the system request.
     */
    fun addToCalendar(
        activity: AppCompatActivity,
        onSuccess: () -> Unit
    ) {
        // The arguments are, in order: a check for whether both permissions are already granted, a
        // rationale popup given start and cancel actions, a runner that makes the system request
        // and reports granted or denied, and the action to run on success.
        checkPermission(
            activity,
            {
                XXPermissions.isGranted(activity.applicationContext,Permission.WRITE_CALENDAR, Permission.READ_CALENDAR)
            },
            { startRequest,cancelRequest ->
                CommonPopupView.Builder(activity).apply {
                    title = activity.getString(AppResources.StyleIds.calendarPermissionTitle)
                    content = activity.getString(AppResources.StyleIds.calendarPermissionContent)
                    cancelText = activity.getString(AppResources.StyleIds.permissionCancel)
                    confirmText = activity.getString(AppResources.StyleIds.permissionConfirm)
                    showCancel = true
                    // Confirming starts the system request, and cancelling calls the cancel
                    // action, so the request is never made.
                    confirmCallback = { startRequest() }
                    cancelCallback = { cancelRequest() }
                }.build().showPopup()
            },
            { onGranted, onDenied ->
                XXPermissions.with(activity).permission(Permission.WRITE_CALENDAR, Permission.READ_CALENDAR).request(object: OnPermissionCallback{
                    override fun onGranted(
                        permissions: List<String?>,
                        allGranted: Boolean
                    ) {
                        onGranted()
                    }

                    override fun onDenied(
                        permissions: List<String?>,
                        doNotAskAgain: Boolean
                    ) {
                        // The library's default onDenied runs first, and then the denial is
                        // forwarded to checkPermission.
                        super.onDenied(permissions, doNotAskAgain)
                        onDenied()
                    }
                })
            },
            onSuccess,
        )
    }

    /**
     * Returns the _ID of the first visible calendar whose access level is at least contributor. It
     * returns null when the query gives no cursor or no rows; use closes the cursor even on the
     * early return.
     */
    private fun findWritableCalendarId(activity: AppCompatActivity): Long? {
        activity.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ? AND ${CalendarContract.Calendars.VISIBLE} = ?",
            arrayOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString(), "1"),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return null
    }

    // 刷新条目状态（已添加/未添加）
    fun refreshItemState(helper: BaseViewHolder?, bean: SaleCalendarBean) {
        // Added items are dimmed to 0.4 alpha and show the added label; both are read from the
        // store at call time.
        helper?.getView<View>(AppResources.IdIds.layoutAddCalendar)?.alpha = (if (SaleCalendarStore.isSaleCalendarAdded(bean.id)) 0.4f else 1f)
        helper?.setText(
            AppResources.IdIds.tvAddState,
            context.getString(if (SaleCalendarStore.isSaleCalendarAdded(bean.id))
                AppResources.StyleIds.calendarAdded else AppResources.StyleIds.addToCalendar))
    }
}
