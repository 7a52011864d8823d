/*
 * Supplies getBinder as the stub itself, returning null if asBinder throws.
 */
package app.sync;

import android.os.IBinder;

public abstract class SyncAdapterBase extends SyncAdapter.SyncAdapterStub {

    @Override
    public IBinder getBinder() {

        try {
            return this.asBinder();
        }  catch (Exception e) {
            return null;
        }
    }

}
