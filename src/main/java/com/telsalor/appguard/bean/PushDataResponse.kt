/*
 * Pairs an integer time value with the list of push messages.
 */
package com.telsalor.appguard.bean

data class PushDataResponse(
    val time: Int,
    val messages: List<PushMessageVo>
)
