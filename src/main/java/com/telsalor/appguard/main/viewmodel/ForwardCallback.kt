/*
 * Function object that runs the wrapped callBack when invoked, adding nothing else.
 */
package com.telsalor.appguard.main.viewmodel

internal class ForwardCallback(
    private val callBack: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        callBack.invoke()
    }
}
