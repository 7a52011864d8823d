/*
 * Holds a version record whose fields are all nullable and default to null; timestamps are Long
 * values, while status and isForce are Int.
 */
package com.telsalor.appguard.bean

data class VersionInfo (
    var channelId: String? = null,
    var code: String? = null,
    var createdAt: Long? = null,
    var id: Int? = null,
    var name: String? = null,
    var packName: String? = null,
    var planTime: Long? = null,
    var remark: String? = null,
    var status: Int? = null,
    var updatedAt: Long? = null,
    var url: String? = null,
    var versionCode: String? = null,
    var isForce:Int? = null
)
