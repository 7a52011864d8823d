package org.telsalor.arch.language.bean

/**
 * One language document: its target code, its version and the string overrides by resource name.
 */
data class LanguageBean(
    var target: String? = null,
    var version: Long? = null,
    var android: Map<String, String>? = null
)
