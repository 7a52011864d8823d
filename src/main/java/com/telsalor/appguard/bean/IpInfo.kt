/*
 * Holds IP lookup fields as read-only nullable strings; each defaults to null, so absent values
 * stay null.
 */
package com.telsalor.appguard.bean

data class IpInfo(
    val city: String? = null,
    val country: String? = null,
    val hostname: String? = null,
    val ip: String? = null,
    val loc: String? = null,
    val org: String? = null,
    val postal: String? = null,
    val readme: String? = null,
    val region: String? = null,
    val timezone: String? = null
)
