// Stand-in for the virtual-app engine (a host program that can't be had): only the members this
// app calls. A list of parcelables sent across binder calls in batches (see SliceTransactionBinder).
package com.telsalor.appguard.remote;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AGParceledListSlice {
    /** A batch stops growing once its reply parcel reaches this size. */
    public static final int MAX_IPC_SIZE = 64 * 1024;
    public static final boolean DEBUG = false;

    public final List<Parcelable> list;

    public AGParceledListSlice(List<? extends Parcelable> list) {
        this.list = new ArrayList<>(list);
    }

    /** Every item of one slice must be of the same class. */
    public static void verifySameType(Class<?> expected, Class<?> actual) {
        if (!expected.equals(actual)) {
            throw new IllegalArgumentException("Can't unparcel type " + actual.getName()
                    + " in list of type " + expected.getName());
        }
    }
}
