/*
 * Holds one forum post with its text, counts kept as strings, author details and an optional video
 * link, every field nullable.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

@Keep
data class ForumInfoBean(
    var id: String? = null,
    var title: String? = null,
    var content: String? = null,
    var imageText: String? = null,
    var likeNum: String? = null,
    var watchNum: String? = null,
    var shareNum: String? = null,
    var createdAt: Long? = System.currentTimeMillis(),
    var userId: String? = null,//用户id
    var sn: String? = null,//用户sn
    var nickName: String? = null,//用户昵称
    var avatar: String? = null,//用户头像
    var videoUrl: String? = null,
)
