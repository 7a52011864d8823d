/*
 * Predicate that returns the negation of DeviceIdStore.isAppFirstAddShortcut().
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.DeviceIdStore

internal object NotGrantedCheckOne : () -> Boolean {

    override fun invoke(): Boolean {
        return !DeviceIdStore.isAppFirstAddShortcut()
    }
}
