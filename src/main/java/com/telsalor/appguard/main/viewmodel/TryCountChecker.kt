/*
 * Adds one to a shared IntRef on each call. Starting from 0, the fifth and every later call save
 * the count to MMKV under a fixed key and return true.
 */
package com.telsalor.appguard.main.viewmodel

import com.telsalor.appguard.utils.DeviceIdStore
import kotlin.jvm.internal.Ref

internal class TryCountChecker(val count: Ref.IntRef) : () -> Boolean {
    override fun invoke(): Boolean {
        count.element++
        if (count.element >= 5) {
            DeviceIdStore.mmkv.encode("NOTIFICATION_PERMISSION_TRY_COUNT", count.element)
        }
        return count.element >= 5
    }
}
