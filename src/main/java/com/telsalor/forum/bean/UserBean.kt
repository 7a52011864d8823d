/*
 * Holds one user's identity and profile fields; every field is nullable and defaults to null.
 */
package com.telsalor.forum.bean

import androidx.annotation.Keep

@Keep
data class UserBean(
    var id: String? = null,
    var sn: String? = null,
    var nickName: String? = null,
    var code: String? = null,
    var avatar: String? = null,
    var createdAt: Long? = null,
)
