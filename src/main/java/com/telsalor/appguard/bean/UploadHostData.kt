/*
 * Carries a nullable sign and url pair, both null when not supplied.
 */
package com.telsalor.appguard.bean

import androidx.annotation.Keep

@Keep
data class UploadHostData(
    val sign: String? = null,
    val url: String? = null
)
