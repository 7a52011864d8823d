/*
 * Describes one ad, including its jump and material URLs; every field defaults to null when
 * absent.
 */
package com.telsalor.appguard.bean

data class ShaHeAdInfoData(
    var id: String? = null,
    var name: String? = null,
    var type: String? = null,
    var actionType: String? = null,
    var jumpUrl: String? = null,
    var materialUrl: String? = null,
    var androidProtocol: String? = null
)
