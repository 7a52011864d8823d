/*
 * Wraps a no-argument action; invoking the wrapper simply runs it.
 */
package com.telsalor.appguard.main.viewmodel

class SuccessCallback(
    private val success: () -> Unit
) : () -> Unit {
    override fun invoke() {
        success()
    }
}
