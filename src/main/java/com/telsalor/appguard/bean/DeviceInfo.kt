/*
 * Holds a device's cid; toString prints only that field.
 */
package com.telsalor.appguard.bean

data class DeviceInfo(
    var cid: String? = null
) {
    override fun toString(): String {
        return "DeviceInfo(cid=$cid)"
    }
}
