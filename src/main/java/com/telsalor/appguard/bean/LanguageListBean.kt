/*
 * Mutable language entry whose fields all default to null when absent.
 */
package com.telsalor.appguard.bean

data class LanguageListBean(
    var target: String? = null,
    var version: Long? = null,
    var name: String? = null,
    var description: String? = null,
    var icon: Any? = null
)
