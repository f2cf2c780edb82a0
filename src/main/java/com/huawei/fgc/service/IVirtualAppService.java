/*
 * Defines a four-call Binder interface and the client and server halves that carry those calls
 * between processes. A caller turns an IBinder into this interface with Stub.asInterface. That
 * method returns the in-process object when the binder is local and otherwise wraps the binder in
 * Proxy2. Proxy2 writes the interface token and the arguments into a Parcel, sends it under a
 * fixed transaction code and reads the reply, while Stub.onTransact on the receiving side checks
 * the token, reads the arguments in the same order, calls the abstract method and writes the
 * result. When a transaction returns false and a fallback was installed through setDefaultImpl,
 * the proxy calls that fallback instead. Callbacks travel as binders and are rebuilt with
 * IVirtualAppServiceCb.Stub.asInterface.
 */
package com.huawei.fgc.service;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * IVirtualAppService
 */
public interface IVirtualAppService extends IInterface {
    /**
     * callFunction
     *
     * @param className className
     * @param extparam  extparam
     * @return  String
     */
    String callFunction(String className, String extparam) throws RemoteException;

    /**
     * handleEvent
     *
     * @param foregroundEvent foregroundEvent
     * @return Intent
     */
    Intent handleEvent(Intent foregroundEvent) throws RemoteException;

    /**
     * register
     *
     * @param serviceCb serviceCb
     */
    void register(IVirtualAppServiceCb serviceCb) throws RemoteException;

    /**
     * unregister
     *
     * @param callback callback
     */
    void unregister(IVirtualAppServiceCb callback) throws RemoteException;

    /**
     * com.huawei.fgc.service.IVirtualAppService
     *
     */
    abstract class Stub extends Binder implements IVirtualAppService {
        /**
         * Every proxy call writes this token first, and onTransact checks it with
         * enforceInterface, which throws if the two ends use different strings.
         */
        public static final java.lang.String DESCRIPTOR = "com.huawei.fgc.service.IVirtualAppService";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION, and proxy and stub must agree on them, so
         * renumbering one breaks any peer built with other values.
         */
        public static final int TRANSACTION_handleEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public static final int TRANSACTION_register = (IBinder.FIRST_CALL_TRANSACTION + 1);

        public static final int TRANSACTION_unregister = (IBinder.FIRST_CALL_TRANSACTION + 2);

        public static final int TRANSACTION_callFunction = (IBinder.FIRST_CALL_TRANSACTION + 3);

        public Stub() {
            // Attaching under DESCRIPTOR lets queryLocalInterface in asInterface find this object,
            // so same-process callers skip parceling entirely.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the fallback held in Proxy2, or null until setDefaultImpl has succeeded.
         */
        public static IVirtualAppService getDefaultImpl() {
            return Proxy2.sDefaultImpl;
        }

        /**
         * asInterface
         *
         * @param binder binder
         * @return IVirtualAppService
         */
        public static IVirtualAppService asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy.
            if (null == binder) {
                return null;
            }
            // Non-null only when the binder lives in this process and a Stub attached itself under
            // DESCRIPTOR, in which case calls go straight to that object.
            IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((null != queryLocalInterface)
                && (queryLocalInterface instanceof IVirtualAppService)) {
                return (IVirtualAppService) queryLocalInterface;
            }
            // For a remote binder each method call becomes a transaction, and a new proxy is
            // created on every asInterface call.
            return new Proxy2(binder);
        }

        /**
         * setDefaultImpl
         *
         * @param defaultImpl defaultImpl
         * @return whether the default implementation was set
         */
        public static boolean setDefaultImpl(IVirtualAppService defaultImpl) {
            // The fallback can be set only once: a later call, or a null argument, keeps the
            // current value and returns false. The field is static, so it serves every proxy of
            // this interface.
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
            // Each case must read its fields in exactly the order the matching Proxy2 method wrote
            // them.
            switch (code) {
                case INTERFACE_TRANSACTION:
                    // A descriptor query is answered without an interface token check.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_handleEvent:
                    data.enforceInterface(DESCRIPTOR);
                    // A leading int marks presence: 0 means the caller passed a null Intent, and
                    // any other value means an Intent follows.
                    Intent result = handleEvent(data.readInt() != 0 ? Intent.CREATOR.createFromParcel(data) : null);
                    // The no-exception header must come before the result, because the proxy calls
                    // readException before reading the value.
                    reply.writeNoException();
                    if (result != null) {
                        reply.writeInt(1);
                        // The same presence flag is used for the reply, so a null result arrives
                        // at the proxy as 0 and is turned back into null.
                        result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_register:
                    data.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a strong binder, and asInterface gives the local
                    // object, a proxy, or null when no binder was sent.
                    register(IVirtualAppServiceCb.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregister:
                    data.enforceInterface(DESCRIPTOR);
                    unregister(IVirtualAppServiceCb.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case TRANSACTION_callFunction:
                    data.enforceInterface(DESCRIPTOR);
                    // The first string read is className and the second is extparam, matching the
                    // write order in the proxy.
                    String callFunction = callFunction(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(callFunction);
                    return true;
                default:
                    break;
            }
            // Unknown codes are handed to Binder.onTransact, which deals with its own system codes
            // and returns false for the rest.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy2 implements IVirtualAppService {
            /**
             * Used only when transact returns false; shared by every Proxy2 instance because it is
             * static.
             */
            public static IVirtualAppService sDefaultImpl;

            /**
             * The binder every call of this proxy is sent through.
             */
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

            @Override
            public Intent handleEvent(Intent foregroundEvent) throws RemoteException {
                // obtain carries the request and obtain2 the reply, and both are recycled in
                // finally even when transact throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                Intent uniScenarioRes;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    if (foregroundEvent != null) {
                        obtain.writeInt(1);
                        foregroundEvent.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // The fallback is used only when transact reports the code as unhandled and a
                    // fallback is set; otherwise the reply is read as it stands.
                    if ((mRemote.transact(TRANSACTION_handleEvent, obtain, obtain2, 0))
                        || (getDefaultImpl() == null)) {
                        // Rethrows an exception that the remote side wrote in place of a result.
                        obtain2.readException();
                        // A 0 flag means the remote handleEvent returned null.
                        uniScenarioRes = obtain2.readInt() != 0 ? Intent.CREATOR.createFromParcel(obtain2) : null;
                    } else {
                        uniScenarioRes = getDefaultImpl().handleEvent(foregroundEvent);
                    }
                    return uniScenarioRes;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * register
             *
             * @param serviceCb serviceCb
             */
            @Override
            public void register(IVirtualAppServiceCb serviceCb)
                throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null before calling register.
                    obtain.writeStrongBinder(null != serviceCb ? serviceCb.asBinder() : null);
                    if ((mRemote.transact(TRANSACTION_register, obtain, obtain2, 0))
                        || (null == getDefaultImpl())) {
                        obtain2.readException();
                    } else {
                        getDefaultImpl().register(serviceCb);
                    } } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * unregister
             *
             * @param callback callback
             */
            @Override
            public void unregister(IVirtualAppServiceCb callback)
                throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // Unregistering sends the callback's binder again, so the receiver gets back
                    // the same binder object it saw at register time.
                    obtain.writeStrongBinder(null != callback ? callback.asBinder() : null);
                    if ((mRemote.transact(TRANSACTION_unregister, obtain, obtain2, 0))
                        || (null == getDefaultImpl())) {
                        obtain2.readException();
                    } else {
                        getDefaultImpl().unregister(callback);
                    } } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            /**
             * callFunction
             *
             * @param className className
             * @param extparam  extparam
             * @return  String
             */
            @Override
            public String callFunction(String className, String extparam) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                String uniScenarioRes;
                try {
                    obtain.writeInterfaceToken(DESCRIPTOR);
                    // className goes first and extparam second, the order onTransact reads them.
                    obtain.writeString(className);
                    obtain.writeString(extparam);
                    if ((mRemote.transact(TRANSACTION_callFunction, obtain, obtain2, 0))
                        || (getDefaultImpl() == null)) {
                        obtain2.readException();
                        uniScenarioRes = obtain2.readString();
                    } else {
                        uniScenarioRes = getDefaultImpl().callFunction(className, extparam);
                    }
                    return uniScenarioRes;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }

    /**
     * No-op implementation: handleEvent and callFunction return null, and register and unregister
     * do nothing. It is therefore usable with setDefaultImpl as a fallback that answers without a
     * remote peer.
     */
    class DefaultImpl implements IVirtualAppService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public Intent handleEvent(Intent foregroundEvent) {
            return null;
        }

        @Override
        public void register(IVirtualAppServiceCb callback) {
        }

        @Override
        public void unregister(IVirtualAppServiceCb callback) {
        }

        @Override
        public String callFunction(String serviecName, String funcName) {
            return null;
        }
    }
}
