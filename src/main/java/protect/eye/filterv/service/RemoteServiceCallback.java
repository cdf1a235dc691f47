/*
 * Callers get an instance through Stub.asInterface. In the same process it returns the registered
 * Stub itself; otherwise it returns a Proxy that packs each call into a Parcel and sends it over
 * the binder. On the receiving side, Stub.onTransact checks the interface token, unpacks the
 * arguments and calls the subclass's setEnabled or onUpdate. Transaction codes, descriptor and the
 * order of written and read values must match on both sides.
 */
package protect.eye.filterv.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback that a client of RemoteService registers: the service tells it when the filter was
 * toggled (setEnabled) and when the service stopped the filter or changed its level (onUpdate).
 * Written as an AIDL interface is, with a Stub for the client side and a Proxy for the service.
 */
public interface RemoteServiceCallback extends IInterface {

    void setEnabled(boolean enabled) throws RemoteException;

    void onUpdate() throws RemoteException;

    abstract class Stub extends Binder implements RemoteServiceCallback {
        /**
         * The Proxy writes this interface token first and enforceInterface checks it, so both ends
         * must use the same string.
         */
        private static final String DESCRIPTOR = "protect.eye.filterv.service.IRemoteServiceCallback";
        static final int TRANSACTION_setEnabled = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onUpdate = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this Stub under the descriptor, so queryLocalInterface finds it in the
            // same process and calls skip the Parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        public static RemoteServiceCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteServiceCallback) {
                return (RemoteServiceCallback) local;
            }
            // A binder from another process has no local interface, so calls go through a Proxy.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_setEnabled:
                    data.enforceInterface(DESCRIPTOR);
                    // The boolean travels as an int: the Proxy writes 1 or 0, and any non-zero
                    // value reads as true.
                    setEnabled(data.readInt() != 0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onUpdate:
                    data.enforceInterface(DESCRIPTOR);
                    onUpdate();
                    reply.writeNoException();
                    return true;
                default:
                    // Unknown codes, including the system's own such as the interface query, go to
                    // Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements RemoteServiceCallback {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                call(TRANSACTION_setEnabled, enabled ? 1 : 0);
            }

            @Override
            public void onUpdate() throws RemoteException {
                // onUpdate has no argument, so null keeps call from writing anything after the
                // token.
                call(TRANSACTION_onUpdate, null);
            }

            private void call(int code, Integer arg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (arg != null) {
                        data.writeInt(arg);
                    }
                    // Flag 0 makes a synchronous call that waits for the other side's reply;
                    // readException then rethrows any exception sent back by onTransact.
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // Parcels come from a pool and are returned here even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
