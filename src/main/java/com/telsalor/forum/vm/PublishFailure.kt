/*
 * Publish failure handler: the code and message are ignored, and callBack gets false.
 */
package com.telsalor.forum.vm

class PublishFailure(private val callBack: (Boolean) -> Unit) : (Int, String) -> Unit {
    override fun invoke(p1: Int, message: String) {
        callBack.invoke(false)
    }

}
