/*
 * Failure action run in a coroutine scope that only passes false to callBack.
 */
package com.telsalor.forum.vm

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.DeleteCollectFailureAction(callBack: (Boolean) -> Unit) {
    callBack.invoke(false)
}
