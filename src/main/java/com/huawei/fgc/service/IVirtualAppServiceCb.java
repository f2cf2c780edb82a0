/*
 * Defines the one-method callback interface that IVirtualAppService.register and unregister carry
 * as a binder, with the same local and remote split as that service. Stub.asInterface returns the
 * in-process object or wraps a remote binder in Proxy2. Proxy2.callback writes a presence flag and
 * the Intent under TRANSACTION_callback, and Stub.onTransact reads them back in that order and
 * calls callback. If the transaction is not handled and a fallback was set with setDefaultImpl,
 * the proxy calls that fallback instead.
 */
package com.huawei.fgc.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IVirtualAppService Callback
 */
public interface IVirtualAppServiceCb extends IInterface {
    /**
     * callback
     *
     * @param event event
     */
    void callback(Intent event) throws RemoteException;

    /**
     * com.huawei.fgc.service.IVirtualAppServiceCb
     */
    abstract class Stub extends Binder implements IVirtualAppServiceCb {
        /**
         * Must be identical on both ends, because enforceInterface rejects a call whose token
         * differs.
         */
        public static final java.lang.String DESCRIPTOR = "com.huawei.fgc.service.IVirtualAppServiceCb";

        public static final int TRANSACTION_callback = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            // Lets queryLocalInterface find this object, so a callback registered from the same
            // process is called directly.
            attachInterface(this, DESCRIPTOR);
        }

        public static IVirtualAppServiceCb getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * asInterface
         *
         * @param binder binder
         * @return IVirtualAppServiceCb
         */
        public static IVirtualAppServiceCb asInterface(IBinder binder) {
            if (null == binder) {
                return null;
            }
            // Non-null only for an in-process Stub attached under DESCRIPTOR, and a null binder
            // already returned null above.
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((null != queryLocalInterface)
                && (queryLocalInterface instanceof IVirtualAppServiceCb)) {
                return (IVirtualAppServiceCb) queryLocalInterface;
            }
            return new Proxy2(binder);
        }

        /**
         * setDefaultImpl
         *
         * @param defaultImpl defaultImpl
         * @return whether the default implementation was set
         */
        public static boolean setDefaultImpl(IVirtualAppServiceCb defaultImpl) {
            // Set-once: a second call, or a null argument, keeps the existing fallback and returns
            // false.
            if ((null == Proxy2.sDefaultImpl) && (null != defaultImpl)) {
                Proxy2.sDefaultImpl = defaultImpl;
                return true;
            }
            return false;
        }

        /**
         * asBinder
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // A descriptor query is answered without a token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_callback) {
                data.enforceInterface(DESCRIPTOR);
                // A flag of 0 means the sender passed a null Intent.
                callback(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                // There is no return value, only the exception header that the proxy's
                // readException consumes.
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy2 implements IVirtualAppServiceCb {
            /**
             * Static, so one fallback serves every callback proxy, and it is consulted only when
             * transact returns false.
             */
            public static IVirtualAppServiceCb sDefaultImpl;

            public IBinder mRemote;

            public Proxy2(IBinder remote) {
                mRemote = remote;
            }

            /**
             * getInterfaceDescriptor
             */
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * asBinder
             *
             * @return the remote binder
             */
            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * callback
             *
             * @param intent intent
             */
            @Override
            public void callback(Intent intent)
                throws RemoteException {
                // The request and reply parcels are recycled in finally even if transact or
                // readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    if (null != intent) {
                        obtain.writeInt(1);
                        intent.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // The fallback replaces the remote call only when the code went unhandled and
                    // a fallback exists.
                    if ((mRemote.transact(TRANSACTION_callback, obtain, obtain2, 0))
                        || (null == getDefaultImpl())) {
                        obtain2.readException();
                    } else {
                        getDefaultImpl().callback(intent);
                    } } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * No-op callback whose asBinder returns null. It is usable as the setDefaultImpl fallback.
     */
    class DefaultImpl implements IVirtualAppServiceCb {
        /**
         * callback
         *
         * @param event event
         */
        @Override
        public void callback(Intent event) {
        }

        /**
         * asBinder
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
