package app.resources;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Lets a guest app report its first activity to the host, through a binder put on its launch intent.
 */
public interface IReport extends IInterface {

    void reportAppOncreate(String apkMd5, String activityName, String storeId) throws RemoteException;

    abstract class Stub extends Binder implements IReport {
        private static final String DESCRIPTOR = "app.resources.IReport";
        static final int TRANSACTION_reportAppOncreate = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IReport asInterface(IBinder obj) {
            if (obj == null) return null;
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IReport) return (IReport) local;
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_reportAppOncreate) {
                data.enforceInterface(DESCRIPTOR);
                reportAppOncreate(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IReport {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void reportAppOncreate(String apkMd5, String activityName, String storeId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(apkMd5);
                    data.writeString(activityName);
                    data.writeString(storeId);
                    remote.transact(TRANSACTION_reportAppOncreate, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
