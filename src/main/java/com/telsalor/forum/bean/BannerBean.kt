/*
 * Wraps a nullable, mutable list of banner records that starts empty.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

@Keep
data class BannerBean(
    var records: MutableList<BannerInfoBean>? = mutableListOf()
)
