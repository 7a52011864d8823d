/*
 * Image url with detail text; @Keep keeps code shrinking from removing or renaming it.
 */
package com.telsalor.appguard.bean

import androidx.annotation.Keep

@Keep
data class ImgBean(
    var url: String? = null,
    var detail: String? = null,
)
