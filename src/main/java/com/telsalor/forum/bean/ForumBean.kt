/*
 * Wraps a nullable, mutable list of forum records that starts empty.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

@Keep
data class ForumBean(
    var records: MutableList<ForumInfoBean>? = mutableListOf()
)
