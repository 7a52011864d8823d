/*
 * Pairs a code, which defaults to 0, and a message with optional S3Bean data.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

@Keep
data class BaseS3Bean(
    var code: Int? = 0,
    var msg: String? = null,
    var data: S3Bean? = null
)
