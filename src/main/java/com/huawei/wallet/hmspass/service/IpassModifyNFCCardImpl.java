/*
 * Binder interface for a single callback, modifyCallBack, that carries a WalletPassApiResponse
 * between processes. Stub is the receiving side: it registers itself under DESCRIPTOR, and
 * onTransact turns transaction code 1 into a modifyCallBack call on the implementing subclass.
 * Proxy is the sending side: it writes the interface token, a presence flag and the response into
 * a Parcel, then transacts and waits for the reply. asInterface returns the local object when
 * caller and implementation share a process, and a Proxy otherwise.
 */
package com.huawei.wallet.hmspass.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IpassModifyNFCCardImpl extends IInterface {
    void modifyCallBack(WalletPassApiResponse walletPassApiResponse) throws RemoteException;

    public static abstract class Stub extends Binder implements IpassModifyNFCCardImpl {
        public static final String DESCRIPTOR = "com.huawei.wallet.hmspass.service.IpassModifyNFCCardImpl";
        public static final int TRANSACTION_modifyCallBack = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. A local object is used only if it implements this
         * interface; anything else is wrapped in a Proxy.
         */
        public static IpassModifyNFCCardImpl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IpassModifyNFCCardImpl)) {
                return new Proxy(iBinder);
            }
            return (IpassModifyNFCCardImpl) queryLocalInterface;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // The int read first is the presence flag written by Proxy, so a flag of 0 delivers
            // null to modifyCallBack. The interface check must come before any read, because it
            // consumes the token Proxy wrote first.
            if (i == 1) {
                parcel.enforceInterface(DESCRIPTOR);
                modifyCallBack(parcel.readInt() != 0 ? WalletPassApiResponse.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static class Proxy implements IpassModifyNFCCardImpl {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override // com.huawei.wallet.hmspass.service.IpassModifyNFCCardImpl
            public void modifyCallBack(WalletPassApiResponse walletPassApiResponse) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The 1 or 0 flag has to come before the object so that onTransact knows
                    // whether to read one.
                    if (walletPassApiResponse != null) {
                        obtain.writeInt(1);
                        walletPassApiResponse.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Flags 0 makes this call wait for the reply; readException rethrows an
                    // exception the remote side reported.
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    // Both pooled parcels are recycled on every exit path, including when transact
                    // throws.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }
        }
    }
}
