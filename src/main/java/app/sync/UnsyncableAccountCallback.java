/*
 * Defines the binder callback through which a sync adapter reports whether an account is
 * unsyncable, with a stub that receives it and a proxy that sends it. Both sides use transaction 1
 * under android.content.ISyncAdapterUnsyncableAccountCallback, carrying one int where nonzero
 * means true. getCallback hands back the local stub for same-process binders and wraps others in
 * the proxy. A static defaultCallback takes over when a remote call goes unhandled.
 */
package app.sync;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface UnsyncableAccountCallback extends IInterface {

    void setUnsyncable(boolean value) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class UnsyncableAccountCallbackStub extends Binder implements UnsyncableAccountCallback {

        public UnsyncableAccountCallbackStub() {
            // Registers this object under the descriptor so local lookups return it directly.
            this.attachInterface(this, "android.content.ISyncAdapterUnsyncableAccountCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Decodes transaction 1 as the proxy writes it: the token, then the boolean as an int.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface("android.content.ISyncAdapterUnsyncableAccountCallback");
                // Any nonzero int reads as true, so a proxy flag of 1 gives true and 0 gives
                // false.
                setUnsyncable(0 != data.readInt());
                reply.writeNoException();
                return true;
            }
            // Other codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        public static UnsyncableAccountCallback getCallback(){
            return UnsyncableAccountCallbackProxy.defaultCallback;
        }

        public static UnsyncableAccountCallback getCallback(IBinder accountCallback) {
            if (accountCallback == null) {
                return null;
            } else {
                IInterface local = accountCallback.queryLocalInterface("android.content.ISyncAdapterUnsyncableAccountCallback");
                // Without a local object implementing the interface, the binder lives elsewhere,
                // so calls are marshalled through a proxy.
                if (!(local instanceof UnsyncableAccountCallback)) {
                    return new UnsyncableAccountCallbackProxy(accountCallback);
                } else {
                    return (UnsyncableAccountCallback) local;
                }
            }
        }

        public static class UnsyncableAccountCallbackProxy implements UnsyncableAccountCallback {

            /**
             * Static and shared by every proxy; used only when transact reports the call
             * unhandled.
             */
            public static UnsyncableAccountCallback defaultCallback;
            public IBinder remote;

            public UnsyncableAccountCallbackProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void setUnsyncable(boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();


                try {
                    int flag = 0;
                    data.writeInterfaceToken("android.content.ISyncAdapterUnsyncableAccountCallback");

                    // Example: value true writes flag 1, while false leaves 0.
                    if (value) {
                        flag = 1;
                    }


                    data.writeInt(flag);

                    boolean handled = remote.transact(1, data, reply, 0);

                    // When the call is unhandled and defaultCallback is set, the call is repeated
                    // on it and the reply is never read; otherwise readException rethrows a remote
                    // failure.
                    if (!handled) {
                        if (UnsyncableAccountCallbackStub.getCallback() != null) {
                            UnsyncableAccountCallbackStub.getCallback().setUnsyncable(value);
                            return;
                        }
                    }


                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
