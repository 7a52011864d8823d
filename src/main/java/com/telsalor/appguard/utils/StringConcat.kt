/*
 * Joins every vararg value's string form, with null appended as "null", and ignores the receiver
 * string.
 */
package com.telsalor.appguard.utils

fun String.concat(vararg data: Any?): String {
    val builder = java.lang.StringBuilder()
    data.forEach {
        builder.append(it)
    }
    return builder.toString()
}
