package app.resources;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * What the pre-launch screen asks the host about the guest app it opens: the update info, whether
 * to offer a shortcut or an update, and the user's choice back.
 */
public interface IPreViewActivity extends IInterface {

    void getNetData() throws RemoteException;

    String getPackageName() throws RemoteException;

    int getUserId() throws RemoteException;

    boolean isAddShortCunt() throws RemoteException;

    String isShowUpdDialog() throws RemoteException;

    void preSuccess(String status) throws RemoteException;

    abstract class Stub extends Binder implements IPreViewActivity {
        private static final String DESCRIPTOR = "app.resources.IPreViewActivity";
        static final int TRANSACTION_getNetData = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getPackageName = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getUserId = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isAddShortCunt = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_isShowUpdDialog = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_preSuccess = IBinder.FIRST_CALL_TRANSACTION + 5;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPreViewActivity asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPreViewActivity) return (IPreViewActivity) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < TRANSACTION_getNetData || code > TRANSACTION_preSuccess) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_getNetData:
                    getNetData();
                    reply.writeNoException();
                    break;
                case TRANSACTION_getPackageName:
                    String packageName = getPackageName();
                    reply.writeNoException();
                    reply.writeString(packageName);
                    break;
                case TRANSACTION_getUserId:
                    int userId = getUserId();
                    reply.writeNoException();
                    reply.writeInt(userId);
                    break;
                case TRANSACTION_isAddShortCunt:
                    boolean addShortcut = isAddShortCunt();
                    reply.writeNoException();
                    reply.writeInt(addShortcut ? 1 : 0);
                    break;
                case TRANSACTION_isShowUpdDialog:
                    String status = isShowUpdDialog();
                    reply.writeNoException();
                    reply.writeString(status);
                    break;
                default:
                    preSuccess(data.readString());
                    reply.writeNoException();
                    break;
            }
            return true;
        }

        private static class Proxy implements IPreViewActivity {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /** Sends one call with an optional string argument and returns the reply to read. */
            private Parcel call(int code, String arg, boolean hasArg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (hasArg) data.writeString(arg);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void getNetData() throws RemoteException {
                call(TRANSACTION_getNetData, null, false).recycle();
            }

            @Override
            public String getPackageName() throws RemoteException {
                Parcel reply = call(TRANSACTION_getPackageName, null, false);
                String result = reply.readString();
                reply.recycle();
                return result;
            }

            @Override
            public int getUserId() throws RemoteException {
                Parcel reply = call(TRANSACTION_getUserId, null, false);
                int result = reply.readInt();
                reply.recycle();
                return result;
            }

            @Override
            public boolean isAddShortCunt() throws RemoteException {
                Parcel reply = call(TRANSACTION_isAddShortCunt, null, false);
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            }

            @Override
            public String isShowUpdDialog() throws RemoteException {
                Parcel reply = call(TRANSACTION_isShowUpdDialog, null, false);
                String result = reply.readString();
                reply.recycle();
                return result;
            }

            @Override
            public void preSuccess(String status) throws RemoteException {
                call(TRANSACTION_preSuccess, status, true).recycle();
            }
        }
    }
}
