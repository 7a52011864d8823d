/*
 * Defines the binder interface a sync adapter uses to report a SyncResult back to its caller, plus
 * a proxy that sends it as transaction 2 under android.content.ISyncContext. getSyncContext
 * resolves an incoming binder to a local SyncContext or wraps it in a proxy. A static
 * defaultContext serves as the fallback when the remote side leaves a call unhandled.
 */
package app.sync;

import android.content.SyncResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SyncContext extends IInterface {

    void reportResult(SyncResult result) throws RemoteException;


    abstract class SyncContextStub extends Binder implements SyncContext {





        public static SyncContext getSyncContext(){
            return SyncContextProxy.defaultContext;
        }

        public static SyncContext getSyncContext(IBinder syncContextBinder) {

            // A null binder yields null, so callers must null-check the context before reporting.
            if(syncContextBinder == null) {
                return null;
            } else {
                IInterface local = syncContextBinder.queryLocalInterface("android.content.ISyncContext");
                return (local instanceof SyncContext ? (SyncContext)local : new SyncContextProxy(syncContextBinder));
            }
        }

        public static class SyncContextProxy implements SyncContext {


            public static SyncContext defaultContext;
            public IBinder remote;

            public SyncContextProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            @Override
            public void reportResult(SyncResult syncResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("android.content.ISyncContext");
                    // Marshals a 1 flag followed by the result, or a lone 0 for null, matching how
                    // the adapter stub reads its optional Account and Bundle.
                    if (syncResult != null) {
                        data.writeInt(1);
                        syncResult.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }


                    boolean handled = this.remote.transact(2, data, reply, 0);
                    // Unhandled calls go to defaultContext when it is set and return without
                    // reading the reply; otherwise readException rethrows any remote failure.
                    if (!handled) {

                        if (SyncContextStub.getSyncContext() != null) {
                           SyncContextStub.getSyncContext().reportResult(syncResult);
                            return;
                        }

                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
