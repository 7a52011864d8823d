package org.telsalor.arch.language.bean

/**
 * One language document from the server: its target code, its version and the app's strings in
 * it, keyed by resource entry name.
 */
data class LanguageBean(
    var target: String? = null,
    var version: Long? = null,
    var android: Map<String, String>? = null
)
