/*
 * Pairs a host string with an id that may be null.
 */
package com.telsalor.appguard.bean

data class HostInfo(
    var id: Int?,
    var host: String
)
