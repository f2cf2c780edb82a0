/*
 * Carries one result notification across processes over Binder. asInterface turns an IBinder into
 * this interface: a binder from the same process gives back the Stub itself, any other is wrapped
 * in a Proxy. The Proxy writes the interface token and the four arguments into a Parcel and sends
 * them as one transaction. The receiving Stub's onTransact checks the token, reads the arguments
 * back and calls the subclass's onResult. Both sides must agree on the descriptor, the transaction
 * code and the argument order.
 */
package com.huawei.hilink.framework.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 通用结果回调（跨进程）
 */
public interface ICommCallback extends IInterface {
    /**
     * 回调结果
     *
     * @param requestId 请求标识
     * @param resultCode 结果码
     * @param result 结果描述
     * @param data 结果数据
     * @throws RemoteException 远程调用异常
     */
    void onResult(String requestId, int resultCode, String result, String data) throws RemoteException;

    /**
     * Stub for the result callback; the receiving side implements onResult.
     */
    abstract class Stub extends Binder implements ICommCallback {
        public static final String DESCRIPTOR = "com.huawei.hilink.framework.aidl.ICommCallback";
        /**
         * The only custom transaction code; any other code falls through to Binder's default
         * handling.
         */
        public static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            // Registers the Stub under the descriptor, so that queryLocalInterface can find it in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ICommCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A non-null answer means the binder is in this process, so calls skip parceling
            // altogether.
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ICommCallback) {
                return (ICommCallback) local;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query without checking a token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_onResult) {
                data.enforceInterface(DESCRIPTOR);
                // Reads in the exact order the Proxy writes: id string, int code, result string,
                // data string. A change on one side must be mirrored on the other.
                onResult(data.readString(), data.readInt(), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ICommCallback {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onResult(String requestId, int resultCode, String result, String data)
                throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(requestId);
                    parcel.writeInt(resultCode);
                    parcel.writeString(result);
                    parcel.writeString(data);
                    // Flags 0 make a blocking two-way call, so the caller waits until the remote
                    // onResult returns.
                    mRemote.transact(TRANSACTION_onResult, parcel, reply, 0);
                    // Rethrows here an exception the remote side reported in the reply.
                    reply.readException();
                } finally {
                    // Runs in finally so both parcels go back to the pool even when transact
                    // throws.
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
