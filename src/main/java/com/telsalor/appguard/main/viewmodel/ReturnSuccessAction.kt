/*
 * Function object that just runs the wrapped success callback when invoked.
 */
package com.telsalor.appguard.main.viewmodel

internal class ReturnSuccessAction(
    private val success: () -> Unit,
) : () -> Unit {
    override fun invoke() = success()
}
