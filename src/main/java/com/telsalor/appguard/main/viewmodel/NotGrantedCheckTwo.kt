/*
 * Predicate returning the negation of DeviceIdStore.isAppFirstAddShortcut(), the same result
 * NotGrantedCheckOne gives.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.DeviceIdStore

internal object NotGrantedCheckTwo : () -> Boolean {

    override fun invoke(): Boolean {
        val appFirstAddShortcut = DeviceIdStore.isAppFirstAddShortcut()
        return !appFirstAddShortcut
    }
}
