/*
 * Defines the sync adapter binder interface and its stub, which decodes incoming transactions
 * under the descriptor android.content.ISyncAdapter and dispatches them to getBinder, startSync,
 * reqSync and syncResult. Callers' SyncContext and callback binders are turned into local objects
 * or proxies before the call. Each handled code writes an empty exception header into the reply
 * after the method returns.
 */
package app.sync;

import guard.StrictModeGuard;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SyncAdapter extends IInterface {

    IBinder getBinder() throws RemoteException;

    void reqSync(SyncContext syncContext) throws RemoteException;

    void startSync(SyncContext syncContext, String authority, Account account,
                   Bundle extras) throws RemoteException;

    void syncResult(UnsyncableAccountCallback callback) throws RemoteException;

    abstract class SyncAdapterStub extends Binder implements SyncAdapter {

        public SyncAdapterStub() {
            // Registering under the descriptor lets queryLocalInterface return this object to
            // same-process callers instead of a proxy.
            this.attachInterface(this, "android.content.ISyncAdapter");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // Runs before any code is dispatched, including unknown codes passed to super.
            StrictModeGuard.check();
            if (code == 1) {
                data.enforceInterface("android.content.ISyncAdapter");
                IBinder binder = getBinder();
                reply.writeNoException();
                reply.writeStrongBinder(binder);
                return true;
            } else if(code == 2) {

                data.enforceInterface("android.content.ISyncAdapter");
                // Reads in the order the caller wrote: the context binder, the authority string,
                // then an int flag before each optional Account and Bundle, where a flag of 0
                // means null.
                SyncContext syncContext = SyncContext.SyncContextStub.getSyncContext(data.readStrongBinder());
                String authority = data.readString();
                Account account;
                if (0 != data.readInt()) {
                    account = android.accounts.Account.CREATOR.createFromParcel(data);
                } else {
                    account = null;
                }

                Bundle extras;
                if (0 != data.readInt()) {
                    extras = android.os.Bundle.CREATOR.createFromParcel(data);
                } else {
                    extras = null;
                }



                // If startSync throws, writeNoException is skipped and the exception leaves
                // onTransact.
                startSync(syncContext, authority, account, extras);
                reply.writeNoException();
                return true;
            }else if(code == 3) {
                data.enforceInterface("android.content.ISyncAdapter");

                IBinder contextBinder = data.readStrongBinder();
                reqSync(SyncContext.SyncContextStub.getSyncContext(contextBinder));
                reply.writeNoException();
                return true;
            } else if(code == 4){
                data.enforceInterface("android.content.ISyncAdapter");

                IBinder callbackBinder = data.readStrongBinder();
                syncResult(UnsyncableAccountCallback.UnsyncableAccountCallbackStub.getCallback(callbackBinder));
                reply.writeNoException();
                return true;
            }

            else if (code == 1598968902) {
                // This code gets only the descriptor string, with no exception header, and needs
                // no interface token.
                reply.writeString("android.content.ISyncAdapter");
                return true;
            } else {
                return super.onTransact(code, data, reply, flags);
            }

        }
    }
}
