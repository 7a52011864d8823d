package com.telsalor.forum.bean

import androidx.annotation.Keep

/**
 * The answer to a verify code: the channel it binds.
 */
@Keep
data class VerifyBean(
    var cid: String? = null
)
