/*
 * Defines a one-way Binder callback carrying an int result code, a message and a data string, in
 * the standard AIDL shape. Stub.asInterface gives a caller the local object or a Proxy.
 * Proxy.onResult writes the token and the three values in order and sends them with FLAG_ONEWAY,
 * and the receiving Stub.onTransact reads them back in that order and calls onResult. A default
 * implementation, set at most once per process, takes the call when transact returns false.
 */
package com.huawei.ailife.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteCallback extends IInterface {
    void onResult(int code, String message, String data) throws RemoteException;

    abstract class Stub extends Binder implements IRemoteCallback {
        /**
         * Interface token checked by enforceInterface and used as the queryLocalInterface key;
         * both processes must agree on it.
         */
        public static final String DESCRIPTOR = "com.huawei.ailife.service.aidl.IRemoteCallback";
        public static final int TRANSACTION_onResult = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IRemoteCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // Binders from other processes, or local objects of another type, are wrapped in a
            // Proxy that marshals each call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteCallback)) {
                return new Proxy(iBinder);
            }
            return (IRemoteCallback) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int txCode, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (txCode == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (txCode != TRANSACTION_onResult) {
                // Codes other than onResult and the descriptor query fall to Binder.onTransact.
                return super.onTransact(txCode, data, reply, flags);
            } else {
                data.enforceInterface(DESCRIPTOR);
                // The read order int, string, string must match the proxy's write order of code,
                // message, data. No reply is written because the call is one-way.
                onResult(data.readInt(), data.readString(), data.readString());
                return true;
            }
        }

        public static class Proxy implements IRemoteCallback {
            public static IRemoteCallback sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onResult(int code, String message, String data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeInt(code);
                    parcel.writeString(message);
                    parcel.writeString(data);
                    // One-way send: transact does not wait for the handler. A false return routes
                    // the same arguments to the default implementation when one is set.
                    if (!this.mRemote.transact(
                        TRANSACTION_onResult, parcel, null, FLAG_ONEWAY) &&
                        Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onResult(code, message, data);
                    }
                } finally {
                    // Returns the pooled parcel even when transact or the default implementation
                    // throws.
                    parcel.recycle();
                }
            }
        }

        /**
         * Throws once a default exists, whatever the argument. Otherwise null returns false and a
         * non-null value is stored.
         */
        public static boolean setDefaultImpl(IRemoteCallback iRemoteCallback) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iRemoteCallback == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iRemoteCallback;
                return true;
            }
        }

        public static IRemoteCallback getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation that ignores every result; asBinder returns null.
     */
    class Default implements IRemoteCallback {
        @Override
        public void onResult(int code, String message, String data) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
