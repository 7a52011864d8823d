/*
 * Cancel handler for the start-app prompt: logs a debug line, then still runs callBack.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.logDebug

internal class StartAppCancelAction(
    private val callBack: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        logDebug(
            "TAG",
            "startApp: --------------!!!!!!!!!"
        )
        callBack.invoke()
    }
}
