/*
 * Holds a share record as ten nullable, mutable string fields, all defaulting to null.
 */
package com.telsalor.appguard.bean

import androidx.annotation.Keep

/**
 * Keeps the class and its field names intact under code shrinking.
 */
@Keep
data class ShareInfo(
    var id :String ? =null,
    var shareNo: String ? =null,
    var shareName: String ? =null,
    var shareDesc: String ? =null,
    var shareUrl: String ? =null,
    var imageUrl: String ? =null,
    var channelId: String ? =null,
    var status: String ? =null,
    var createdAt: String ? =null,
    var updatedAt: String ? =null
)
