/*
 * Records, in the default MMKV store, which sale times have been added to the calendar, with one
 * boolean per prefixed timestamp key.
 */
package com.telsalor.forum.utils

import com.tencent.mmkv.MMKV

object SaleCalendarStore {

    val storage: MMKV = MMKV.defaultMMKV()

    const val SALE_CALENDAR_PREFIX = "IS_ADD_SALE_CALENDAR"

    /**
     * Unset keys read as false.
     */
    fun isSaleCalendarAdded(saleTime: Long): Boolean {
        return storage.getBoolean("$SALE_CALENDAR_PREFIX$saleTime", false)
    }

    fun addSaleCalendar(saleTime: Long) {
        storage.putBoolean("$SALE_CALENDAR_PREFIX$saleTime", true)

    }

}
