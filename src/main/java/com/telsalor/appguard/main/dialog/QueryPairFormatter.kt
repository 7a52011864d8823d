/*
 * Formats one query map entry as key=value for mergeQuery to join.
 */
package com.telsalor.appguard.main.dialog

    object QueryPairFormatter : Function1<Map.Entry<String, String>, CharSequence> {
        override fun invoke(entry: Map.Entry<String, String>): CharSequence {
            return "${entry.key}=${entry.value}"
        }
    }
