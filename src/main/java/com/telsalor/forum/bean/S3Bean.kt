/*
 * Pairs a signature with a URL, both nullable.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

@Keep
data class S3Bean(
    var sign: String? = null,//签名
    var url: String? = null,//链接
)
