package com.telsalor.appguard.bean

/**
 * No existing "source" is replaced, so "a?x=1".plusSource("home") gives "a?x=1&source=home".
 */
fun String.plusSource(source: String): String {
    return "${this}&source=$source"
}
