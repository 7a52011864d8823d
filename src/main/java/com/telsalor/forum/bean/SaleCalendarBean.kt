/*
 * Holds one release calendar entry: names in two languages, platforms and release date.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

/**
 * No field has a default or allows null.
 */
@Keep
data class SaleCalendarBean(
    var id: Long,
    var month: String,
    var chineseName: String,
    var englishName: String,
    var platforms: String,
    var releaseDate: String,
    var blurImage: String,
    var source: String
)
