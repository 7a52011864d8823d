/*
 * In-place list removal that walks one iterator, comparing elements with equals.
 */
package com.telsalor.appguard.utils

// 移除列表中所有与给定值相等的元素
internal fun <T> MutableList<T>.removeAllOccurrences(value: T) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (iterator.next() == value) {
            iterator.remove()
        }
    }
}
