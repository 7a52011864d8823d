/*
 * Wraps a nullable list of SaleCalendarBean records that starts null rather than empty.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

@Keep
data class BaseSaleCalendarBean(
    var records: MutableList<SaleCalendarBean>? = null
)
