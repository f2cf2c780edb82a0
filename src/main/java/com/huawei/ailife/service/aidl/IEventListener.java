/*
 * Defines a one-way Binder callback that delivers an event name and a data string, in the standard
 * AIDL shape. Stub.asInterface wraps a binder in a Proxy unless the binder holds a local
 * IEventListener. Proxy.onEvent writes the token and both strings into a Parcel and sends it with
 * FLAG_ONEWAY. The receiving Stub.onTransact reads the strings back in the same order and calls
 * onEvent. The caller waits for no handler and gets no result back, and a once-set process-wide
 * default takes the event when transact returns false.
 */
package com.huawei.ailife.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 事件监听器
 */
public interface IEventListener extends IInterface {

    /**
     * 事件监听器
     *
     * @param event 事件内容
     * @param data  数据内容
     * @throws RemoteException 远程调用异常
     */
    void onEvent(String event, String data) throws RemoteException;

    abstract class Stub extends Binder implements IEventListener {
        /**
         * The two literals are joined at compile time into the full interface name, which must
         * match on both sides for enforceInterface and queryLocalInterface.
         */
        public static final String DESCRIPTOR = "com.huawei.ailife.service.aidl" +
                ".IEventListener";
        public static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION +
                0);

        /**
         * 构造
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so callers in the same process get it back
            // from asInterface rather than a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IEventListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(
                    DESCRIPTOR);
            // A null local interface means the binder belongs to another process, so calls must be
            // marshalled through a Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IEventListener)) {
                return new Proxy(iBinder);
            }
            return (IEventListener) queryLocalInterface;
        }

        /**
         * 获取自身对象
         *
         * @return 接口对象
         */
        public IBinder asBinder() {
            return this;
        }

        /**
         * 事务处理
         *
         * @param txCode 要调用的方法的code
         * @param data   要调用的方法的参数
         * @param reply  方法结果返回容器
         * @param flags  标识
         * @return 收到事务后返回true，没收到事务返回false
         * @throws RemoteException 远程调用异常
         */
        public boolean onTransact(int txCode, Parcel data, Parcel reply,
                                  int flags) throws RemoteException {
            // Framework descriptor query, answered without checking a token.
            if (txCode == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            } else if (txCode == TRANSACTION_onEvent) {
                // Throws SecurityException when the caller's token differs from DESCRIPTOR, so
                // onEvent is not reached.
                data.enforceInterface(DESCRIPTOR);
                // The strings are read in the order the proxy wrote them, event first and data
                // second. Nothing is written to reply because the call is one-way.
                onEvent(data.readString(), data.readString());
                return true;
            } else {
                return super.onTransact(txCode, data, reply, flags);
            }
        }

        public static class Proxy implements IEventListener {
            /**
             * Shared by all proxies in the process and set at most once through setDefaultImpl.
             */
            public static IEventListener sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            /**
             * 获取自身对象
             *
             * @return 接口对象
             */
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * 调用方法
             *
             * @param event 要调用的方法的参数
             * @param data  要调用的方法的参数
             * @throws RemoteException 远程调用异常
             */
            public void onEvent(String event, String data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(event);
                    parcel.writeString(data);
                    // FLAG_ONEWAY makes transact return without waiting for the handler, so no
                    // reply parcel is needed. The default implementation is used only when
                    // transact returns false and a default is set.
                    if (!mRemote.transact(TRANSACTION_onEvent, parcel, null,
                            FLAG_ONEWAY) && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onEvent(event, data);
                    }
                } finally {
                    // Returns the pooled parcel on every path, including exceptions from transact.
                    parcel.recycle();
                }
            }
        }

        /**
         * Storing succeeds only while no default exists. A second call throws, even with null, and
         * null on a first call returns false.
         */
        public static boolean setDefaultImpl(IEventListener iEventListener) {
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (iEventListener == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = iEventListener;
                return true;
            }
        }

        public static IEventListener getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }

    /**
     * No-op implementation that drops every event; asBinder returns null.
     */
    class Default implements IEventListener {
        public void onEvent(String event, String data) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
