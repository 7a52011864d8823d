/*
 * Behaves the same as NoOpErrorCallback: both parameters are accepted and ignored.
 */
package com.telsalor.forum.vm

/**
 * 空错误处理回调（双参数）
 * 两个参数的空错误处理回调
 */
object NoOpErrorCallbackTwo : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {}
}
