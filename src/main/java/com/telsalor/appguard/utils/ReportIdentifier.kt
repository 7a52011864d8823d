/*
 * Reads a map's "identifier" entry as text, or an empty string when it is absent or null.
 */
package com.telsalor.appguard.utils

fun Map<String, Any?>.getIdentifier(): String {
    return this.get("identifier")?.toString() ?: ""
}
