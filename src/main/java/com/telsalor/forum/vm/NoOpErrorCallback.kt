/*
 * Error callback that ignores both code and message, for callers that need no error handling.
 */
package com.telsalor.forum.vm

/**
 * 论坛错误回调
 * 默认的空错误处理回调
 */
object NoOpErrorCallback : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {}
}
