/*
 * Wraps success as a no-argument action that simply calls it.
 */
package com.telsalor.appguard.main.viewmodel

internal class SuccessCallback2(
    private val success: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        success()
    }
}
