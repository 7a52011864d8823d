/*
 * Holds one banner entry's nullable text, link, media, type and popularity fields; createdAt
 * defaults to the construction time in epoch milliseconds.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

@Keep
data class BannerInfoBean(
    var title: String? = null,
    var bannerDesc: String? = null,
    var imageUrl: String? = null,
    var url: String? = null,
    var content: String? = null,
    var type: Int? = null,
    var userIcon: String? = null,
    var intro: String? = null,
    var hot: Int? = null,
    var createdAt: Long? = System.currentTimeMillis(),
    var videoUrl: String? = null
)
