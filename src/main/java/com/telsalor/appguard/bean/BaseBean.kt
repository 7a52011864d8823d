/*
 * Generic wrapper that pairs a numeric result code with a typed data payload.
 */
package com.telsalor.appguard.bean

data class BaseBean<T>(
    val code: Int,
    val data: T
)
