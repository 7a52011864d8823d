/*
 * Failure handler that drops the code and message and passes false to finishBack.
 */
package com.telsalor.forum.vm

class FinishFailure(private val finishBack: (Boolean) -> Unit) : (Int, String) -> Unit {
    override fun invoke(p1: Int, message: String) {
        finishBack.invoke(false)
    }

}
