/*
 * Function object that runs the wrapped success callback unchanged when invoked.
 */
package com.telsalor.appguard.main.viewmodel

internal class InvokeSuccessCallback(
    private val success: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        success.invoke()
    }
}
