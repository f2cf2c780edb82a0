/*
 * Defines a Binder IPC contract in the standard AIDL shape, with two calls: switch a light strap
 * given an int type, and read an int status. Stub.asInterface turns an IBinder into the interface,
 * returning the local object when the binder lives in this process and a Proxy otherwise. The
 * Proxy writes arguments into a Parcel and calls transact. On the other side, Stub.onTransact
 * reads them back, runs the implementation and writes the result into the reply. A process-wide
 * default implementation, set once through Stub.setDefaultImpl, answers a call when transact
 * returns false.
 */
package com.huawei.ailife.extend.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IAiLifeExtendService extends IInterface {
    boolean switchLightStrap(int lightSwitchType) throws RemoteException;

    int getLightStrapStatus() throws RemoteException;

    abstract class Stub extends Binder implements IAiLifeExtendService {
        /**
         * The proxy writes this token first and enforceInterface checks it, and it is also the key
         * for queryLocalInterface, so both processes must use the identical string.
         */
        public static final String DESCRIPTOR = "com.huawei.ailife.extend.service.aidl.IAiLifeExtendService";
        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order, so reordering them
         * breaks calls between peers built with the other numbering.
         */
        public static final int TRANSACTION_switchLightStrap = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_getLightStrapStatus = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object directly, so same-process calls skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAiLifeExtendService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface and yields null, so it gets a
            // Proxy; a local object of a different type also gets a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IAiLifeExtendService)) {
                return new Proxy(iBinder);
            }
            return (IAiLifeExtendService) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION is the framework's descriptor query, answered with the name
            // alone and without any interface token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (code == TRANSACTION_switchLightStrap) {
                // Reads the token the proxy wrote first and throws SecurityException if it
                // differs, before any argument is read.
                data.enforceInterface(DESCRIPTOR);
                boolean switchLightStrap = switchLightStrap(data.readInt());
                reply.writeNoException();
                // The boolean travels as an int, 1 or 0; the proxy treats any nonzero value as
                // true.
                reply.writeInt(switchLightStrap ? 1 : 0);
                return true;
            } else if (code != TRANSACTION_getLightStrapStatus) {
                // Unrecognized codes go to Binder.onTransact, which handles framework codes and
                // returns false for the rest.
                return super.onTransact(code, data, reply, flags);
            } else {
                data.enforceInterface(DESCRIPTOR);
                int lightStrapStatus = getLightStrapStatus();
                // writeNoException must precede the value because the proxy calls readException
                // before readInt; without it the proxy would read the status as an exception
                // header.
                reply.writeNoException();
                reply.writeInt(lightStrapStatus);
                return true;
            }
        }

        public static class Proxy implements IAiLifeExtendService {
            /**
             * Static, so one default serves every Proxy in the process.
             */
            public static IAiLifeExtendService sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override // android.os.IInterface
            /**
             * 从接口对象中获取Binder对象
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 调用方法
             * @param lightSwitchType 要调用的方法的参数
             * @return 远端返回的结果
             */
            @Override
            public boolean switchLightStrap(int lightSwitchType) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean result = true;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(lightSwitchType);
                    // A false return means the remote did not handle the code; only then, and only
                    // when a default is set, is the call answered locally instead of from the
                    // reply.
                    if (!this.mRemote.transact(TRANSACTION_switchLightStrap, data, reply, 0) &&
                        Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().switchLightStrap(lightSwitchType);
                    }
                    // Throws any exception the remote side recorded in the reply, so no result is
                    // read in that case.
                    reply.readException();
                    // Example: a reply holding 1 leaves result true, and a reply holding 0 sets it
                    // false.
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    // Both parcels come from the pool via obtain and are returned here on every
                    // path, including the default-implementation return and thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * 调用方法
             */
            @Override
            public int getLightStrapStatus() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (!this.mRemote.transact(TRANSACTION_getLightStrapStatus, data, reply, 0) &&
                        Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getLightStrapStatus();
                    }
                    reply.readException();
                    // The status int is returned unchanged; its meaning is set by the remote
                    // implementation.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Once a default is stored, any further call throws, even with null. Before that, null
         * returns false and leaves the default unset.
         */
        public static boolean setDefaultImpl(IAiLifeExtendService iAiLifeExtendService) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iAiLifeExtendService == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iAiLifeExtendService;
                return true;
            }
        }

        public static IAiLifeExtendService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation: switchLightStrap reports false, the status is 0, and asBinder returns
     * null.
     */
    class Default implements IAiLifeExtendService {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return null;
        }

        @Override // com.huawei.ailife.extend.service.aidl.IAiLifeExtendService
        public boolean switchLightStrap(int lightSwitchType) throws RemoteException {
            return false;
        }

        @Override // com.huawei.ailife.extend.service.aidl.IAiLifeExtendService
        public int getLightStrapStatus() throws RemoteException {
            return 0;
        }
    }
}
