/*
 * Serves a list slice to another process in batches over binder transactions. Each code 1 call
 * writes elements from the requested index until the limit is reached or the reply grows past
 * MAX_IPC_SIZE.
 */
package com.telsalor.appguard.remote

import android.os.Binder
import android.os.Parcel
import kotlin.jvm.internal.Ref

class SliceTransactionBinder(
    private val limit: Int,
    private val slice: AGParceledListSlice,
    private val parcelableFlags: Int,
    private val classHolder: Ref.ObjectRef<Class<*>?>
) : Binder() {

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // code 1: request the next batch of items, starting at the index read from data
        if (code != 1) {
            return super.onTransact(code, data, reply, flags)
        }
        var inIndex = data.readInt()
        // Each element is preceded by a 1 marker. With a null reply the size reads as 0, so the
        // loop runs to limit writing nothing.
        while (inIndex < limit && (reply?.dataSize() ?: 0) < AGParceledListSlice.MAX_IPC_SIZE) {
            reply?.writeInt(1)

            // An index past the list end yields null, which is written as a null parcelable.
            val parcelable = slice.list.getOrNull(inIndex)
            parcelable?.let {
                classHolder.element?.let { clazz -> AGParceledListSlice.verifySameType(clazz, it::class.java) }
            }
            reply?.writeParcelable(parcelable, parcelableFlags)

            if (AGParceledListSlice.DEBUG) {
                // debug trace of the written element
                slice.list.getOrNull(inIndex).toString()
            }

            inIndex++
        }

        // A trailing 0 tells the reader the batch stopped early and it must ask again from the
        // next index. For example, limit 5 from index 3 with room writes items 3 and 4 and no 0.
        if (inIndex < limit) {
            reply?.writeInt(0)
        }

        return true
    }
}
