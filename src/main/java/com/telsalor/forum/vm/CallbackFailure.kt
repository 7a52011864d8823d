/*
 * Failure handler that ignores the code and message and reports false.
 */
package com.telsalor.forum.vm

class CallbackFailure(private val callBack: (Boolean) -> Unit) : (Int, String) -> Unit {
    override fun invoke(p1: Int, message: String) {
        callBack.invoke(false)
    }

}
