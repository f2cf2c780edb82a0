/*
 * Carries calls on the open device service across processes over Binder. Each of the 22 methods
 * has a fixed transaction code; Proxy writes the interface token and the arguments into a Parcel
 * and calls transact, and Stub.onTransact in the serving process checks the token, reads the
 * arguments back in the same order and calls the implementation. Only getMetaData, isAuthorized,
 * getAttachInfo and internalAction send a value back in the reply; the others return nothing
 * there, and those taking an ICommCallback or IEventListener hand that binder to the service.
 * Bundles cross with a presence flag so that a null bundle arrives as null.
 */
package com.huawei.ailife.service.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.huawei.hilink.framework.aidl.ICommCallback;

import java.util.List;

/**
 * IAiLifeOpenService 的跨进程接口：服务端继承 Stub，客户端经 asInterface 取得本地对象或 Proxy。
 * 事务码按方法声明顺序分配。
 */
public interface IAiLifeOpenService extends IInterface {
    /**
     * Void methods that take a callback return as soon as the serving side has accepted the call;
     * any data they yield can only come back later through that callback binder.
     */
    void attach(List<String> deviceList, Bundle bundle, ICommCallback callback) throws RemoteException;
    void detach(List<String> deviceList, Bundle bundle, ICommCallback callback) throws RemoteException;
    void executeAction(String deviceId, String actionName, Bundle bundle, ICommCallback callback) throws RemoteException;
    void sendCommand(String cmd, String data, String jsonParam, Bundle bundle, ICommCallback callback) throws RemoteException;
    /**
     * One of the four methods whose result travels in the reply parcel, so the caller blocks until
     * the string is ready.
     */
    String getMetaData(int cmd, String deviceId, Bundle bundle) throws RemoteException;
    void getDevices(int cmd, Bundle bundle, ICommCallback callback) throws RemoteException;
    void getDeviceByService(int cmd, String serviceName, Bundle bundle, ICommCallback callback) throws RemoteException;
    void getProfileData(int cmd, List<String> serviceIds, String deviceId, Bundle bundle, ICommCallback callback) throws RemoteException;
    void getUserSettingData(Bundle bundle, ICommCallback callback) throws RemoteException;
    void getProfileDataByService(int cmd, String serviceName, Bundle bundle, ICommCallback callback) throws RemoteException;
    boolean isAuthorized(Bundle bundle) throws RemoteException;
    String getAttachInfo(List<String> serviceNames, Bundle bundle) throws RemoteException;
    void getHiLinkDevice(int cmd, String deviceId, Bundle bundle, ICommCallback callback) throws RemoteException;
    void scanLocalDevice(Bundle bundle, ICommCallback callback) throws RemoteException;
    void oneKeyRegisterDevice(String identifier, String token, String param, ICommCallback callback) throws RemoteException;
    void startDeviceBind(String deviceType, String credential, String extra, ICommCallback callback) throws RemoteException;
    void startDeviceScan(String profileId, ICommCallback callback) throws RemoteException;
    /**
     * Carries no arguments: the parcel holds only the interface token.
     */
    void stopDeviceBind() throws RemoteException;
    void stopDeviceScan(String profileId) throws RemoteException;
    /**
     * Unlike the other methods, the listener here is an IEventListener, so the serving side wraps
     * it with IEventListener.Stub rather than ICommCallback.Stub.
     */
    void subscribeDeviceEvent(String typesJson, Bundle bundle, IEventListener listener) throws RemoteException;
    void unsubscribeEvent(Bundle bundle, IEventListener listener) throws RemoteException;
    int internalAction(int action, Bundle bundle) throws RemoteException;

    /**
     * Serving-side base: a subclass implements the 22 methods, and the Binder framework delivers
     * incoming calls to onTransact, which unpacks them.
     */
    abstract class Stub extends Binder implements IAiLifeOpenService {
        /**
         * Written first by every Proxy call, checked by enforceInterface and used as the key of
         * queryLocalInterface; client and service must carry the same string or every call fails.
         */
        static final String DESCRIPTOR = "com.huawei.ailife.service.aidl.IAiLifeOpenService";

        /**
         * FIRST_CALL_TRANSACTION is 1, so attach is code 1 and internalAction code 22; a client
         * and a service that disagree on a method's offset would run the wrong method on
         * mismatched arguments.
         */
        static final int TRANSACTION_attach = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_detach = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_executeAction = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendCommand = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getMetaData = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_getDevices = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_getDeviceByService = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_getProfileData = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getUserSettingData = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_getProfileDataByService = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_isAuthorized = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_getAttachInfo = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_getHiLinkDevice = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_scanLocalDevice = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_oneKeyRegisterDevice = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_startDeviceBind = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_startDeviceScan = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_stopDeviceBind = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_stopDeviceScan = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_subscribeDeviceEvent = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_unsubscribeEvent = IBinder.FIRST_CALL_TRANSACTION + 20;
        /**
         * Last code in the table; a method appended after it leaves all existing codes unchanged,
         * while one inserted in the middle shifts every later code.
         */
        static final int TRANSACTION_internalAction = IBinder.FIRST_CALL_TRANSACTION + 21;

        public Stub() {
            // Registers this object under DESCRIPTOR, which is what lets asInterface in the same
            // process find it and skip parceling.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the Stub itself when the binder lives in this process
         * (calls are then plain Java calls with no parceling), and otherwise a new Proxy on each
         * call, with no caching.
         */
        public static IAiLifeOpenService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // For a binder from another process this yields null, so control falls through to the
            // Proxy.
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IAiLifeOpenService) {
                return (IAiLifeOpenService) local;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, so passing it to another process sends this object.
            return this;
        }

        /**
         * Writes an int flag before the bundle: 0 for null, 1 followed by the bundle's contents;
         * readBundle must consume the same int first or every later field is misread.
         */
        static void writeBundle(Parcel parcel, Bundle bundle) {
            if (bundle == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                // Flags 0: the bundle is written plainly, not as a return value.
                bundle.writeToParcel(parcel, 0);
            }
        }

        static Bundle readBundle(Parcel parcel) {
            // Any nonzero flag means a bundle follows; 0 yields null and reads nothing further,
            // matching writeBundle.
            return parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        }

        /**
         * Each case must read exactly what the matching Proxy method wrote, in the same order,
         * because a Parcel has no field names: swapping two reads of the same type silently swaps
         * values, and a different type misaligns everything after it.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the framework's descriptor query without a token check, since the caller
                // may not yet know the interface.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_attach: {
                    // Throws SecurityException if the caller's token is not DESCRIPTOR, before any
                    // argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    // Java evaluates arguments left to right, so these inline reads run in
                    // parameter order: device list, bundle flag and bundle, then callback binder,
                    // the order Proxy.attach writes them.
                    attach(data.createStringArrayList(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    // Reached only if the method returns normally; this marker is what the Proxy's
                    // readException consumes.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_detach: {
                    data.enforceInterface(DESCRIPTOR);
                    detach(data.createStringArrayList(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_executeAction: {
                    data.enforceInterface(DESCRIPTOR);
                    executeAction(data.readString(), data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_sendCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    // Three strings in order cmd, data, jsonParam, then the bundle, then the
                    // callback, as Proxy.sendCommand writes them.
                    sendCommand(data.readString(), data.readString(), data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getMetaData: {
                    data.enforceInterface(DESCRIPTOR);
                    // The value is computed before the no-exception marker is written, and is
                    // written after it, the order in which Proxy.getMetaData reads it back.
                    String result = getMetaData(data.readInt(), data.readString(), readBundle(data));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getDevices: {
                    data.enforceInterface(DESCRIPTOR);
                    getDevices(data.readInt(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getDeviceByService: {
                    data.enforceInterface(DESCRIPTOR);
                    getDeviceByService(data.readInt(), data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getProfileData: {
                    data.enforceInterface(DESCRIPTOR);
                    getProfileData(data.readInt(), data.createStringArrayList(), data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getUserSettingData: {
                    data.enforceInterface(DESCRIPTOR);
                    getUserSettingData(readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getProfileDataByService: {
                    data.enforceInterface(DESCRIPTOR);
                    getProfileDataByService(data.readInt(), data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isAuthorized: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = isAuthorized(readBundle(data));
                    reply.writeNoException();
                    // A boolean crosses as an int: 1 for true, 0 for false; the Proxy treats any
                    // nonzero value as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_getAttachInfo: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = getAttachInfo(data.createStringArrayList(), readBundle(data));
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getHiLinkDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    getHiLinkDevice(data.readInt(), data.readString(), readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_scanLocalDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    scanLocalDevice(readBundle(data), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_oneKeyRegisterDevice: {
                    data.enforceInterface(DESCRIPTOR);
                    oneKeyRegisterDevice(data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startDeviceBind: {
                    data.enforceInterface(DESCRIPTOR);
                    startDeviceBind(data.readString(), data.readString(), data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_startDeviceScan: {
                    data.enforceInterface(DESCRIPTOR);
                    startDeviceScan(data.readString(), ICommCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopDeviceBind: {
                    data.enforceInterface(DESCRIPTOR);
                    // Only the token is checked; there is nothing else to read.
                    stopDeviceBind();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopDeviceScan: {
                    data.enforceInterface(DESCRIPTOR);
                    stopDeviceScan(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_subscribeDeviceEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    // The listener binder is wrapped with IEventListener.Stub, matching the
                    // listener type the Proxy sent.
                    subscribeDeviceEvent(data.readString(), readBundle(data), IEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unsubscribeEvent: {
                    data.enforceInterface(DESCRIPTOR);
                    unsubscribeEvent(readBundle(data), IEventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_internalAction: {
                    data.enforceInterface(DESCRIPTOR);
                    // The int result follows the no-exception marker, as Proxy.internalAction
                    // reads it.
                    int result = internalAction(data.readInt(), readBundle(data));
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                default:
                    // Codes outside the 22 go to Binder.onTransact, which handles the framework's
                    // own codes and returns false otherwise.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation over a remote binder: each method fills a request parcel,
         * calls transact with flags 0 so the calling thread waits until the serving onTransact has
         * finished, rethrows any exception written in the reply, then reads the result, if any.
         */
        public static class Proxy implements IAiLifeOpenService {
            /**
             * The remote binder every call goes through; it is public and not final, so code that
             * replaces it redirects all later calls.
             */
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not the Proxy, so passing this object to another call
                // forwards the service's own binder.
                return mRemote;
            }

            /**
             * Request layout: token, string list, bundle flag and bundle, callback binder.
             */
            @Override
            public void attach(List<String> deviceList, Bundle bundle, ICommCallback callback) throws RemoteException {
                // Both parcels come from the Parcel pool and go back to it in the finally block
                // below.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // Must be written first: enforceInterface on the serving side reads it before
                    // any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null list is written as length -1, and createStringArrayList turns it back
                    // into null, so null and empty stay distinct.
                    _data.writeStringList(deviceList);
                    writeBundle(_data, bundle);
                    // A null callback crosses as a null binder.
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 is a two-way call: the thread waits for the reply, so a slow serving
                    // implementation blocks the caller for that long.
                    mRemote.transact(TRANSACTION_attach, _data, _reply, 0);
                    // Rethrows, in this process, an exception the serving side wrote into the
                    // reply; without this call a failed call would look like success.
                    _reply.readException();
                } finally {
                    // Runs even when transact throws, for example a RemoteException when the
                    // service process has died, so no pooled parcel is leaked.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as attach, under the detach code.
             */
            @Override
            public void detach(List<String> deviceList, Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(deviceList);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_detach, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, deviceId, actionName, bundle flag and bundle, callback
             * binder.
             */
            @Override
            public void executeAction(String deviceId, String actionName, Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceId);
                    _data.writeString(actionName);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_executeAction, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Three strings in order cmd, data, jsonParam, then bundle and callback; the parameter
             * named data is unrelated to the request parcel _data.
             */
            @Override
            public void sendCommand(String cmd, String data, String jsonParam, Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(cmd);
                    _data.writeString(data);
                    _data.writeString(jsonParam);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_sendCommand, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, cmd int, deviceId, bundle; no callback is sent, and the
             * string comes back in the reply.
             */
            @Override
            public String getMetaData(int cmd, String deviceId, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    _data.writeString(deviceId);
                    writeBundle(_data, bundle);
                    mRemote.transact(TRANSACTION_getMetaData, _data, _reply, 0);
                    _reply.readException();
                    // Read only after readException, since the serving side writes the marker
                    // before the value.
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, cmd int, bundle flag and bundle, callback binder.
             */
            @Override
            public void getDevices(int cmd, Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDevices, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, cmd int, serviceName, bundle, callback binder.
             */
            @Override
            public void getDeviceByService(int cmd, String serviceName, Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    _data.writeString(serviceName);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getDeviceByService, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, cmd int, service id list, deviceId, bundle, callback binder;
             * the list comes before deviceId, as the serving side reads it.
             */
            @Override
            public void getProfileData(int cmd, List<String> serviceIds, String deviceId, Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    _data.writeStringList(serviceIds);
                    _data.writeString(deviceId);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getProfileData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, bundle, callback binder; no other arguments.
             */
            @Override
            public void getUserSettingData(Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getUserSettingData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Same layout as getDeviceByService, under its own code.
             */
            @Override
            public void getProfileDataByService(int cmd, String serviceName, Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    _data.writeString(serviceName);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getProfileDataByService, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token and bundle; the answer is an int in the reply.
             */
            @Override
            public boolean isAuthorized(Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(_data, bundle);
                    mRemote.transact(TRANSACTION_isAuthorized, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int is true, the counterpart of the 1 or 0 the serving side
                    // writes.
                    return _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, service name list, bundle; the string result is read after
             * readException.
             */
            @Override
            public String getAttachInfo(List<String> serviceNames, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStringList(serviceNames);
                    writeBundle(_data, bundle);
                    mRemote.transact(TRANSACTION_getAttachInfo, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, cmd int, deviceId, bundle, callback binder.
             */
            @Override
            public void getHiLinkDevice(int cmd, String deviceId, Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(cmd);
                    _data.writeString(deviceId);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_getHiLinkDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, bundle, callback binder, like getUserSettingData but under a
             * different code.
             */
            @Override
            public void scanLocalDevice(Bundle bundle, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_scanLocalDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, three strings in parameter order, callback binder; no bundle
             * is sent, so the serving side reads no flag here.
             */
            @Override
            public void oneKeyRegisterDevice(String identifier, String token, String param, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(identifier);
                    _data.writeString(token);
                    _data.writeString(param);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_oneKeyRegisterDevice, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, deviceType, credential, extra, callback binder; like
             * oneKeyRegisterDevice it has no bundle.
             */
            @Override
            public void startDeviceBind(String deviceType, String credential, String extra, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(deviceType);
                    _data.writeString(credential);
                    _data.writeString(extra);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startDeviceBind, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, profileId, callback binder.
             */
            @Override
            public void startDeviceScan(String profileId, ICommCallback callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(profileId);
                    _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_startDeviceScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Sends the token alone; the reply carries only the exception marker.
             */
            @Override
            public void stopDeviceBind() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_stopDeviceBind, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token and profileId; no callback, so the caller learns only whether
             * the call threw.
             */
            @Override
            public void stopDeviceScan(String profileId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(profileId);
                    mRemote.transact(TRANSACTION_stopDeviceScan, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, typesJson, bundle, listener binder.
             */
            @Override
            public void subscribeDeviceEvent(String typesJson, Bundle bundle, IEventListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(typesJson);
                    writeBundle(_data, bundle);
                    // A null listener crosses as a null binder, as with the callbacks.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_subscribeDeviceEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, bundle, listener binder; no event types are sent.
             */
            @Override
            public void unsubscribeEvent(Bundle bundle, IEventListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    writeBundle(_data, bundle);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(TRANSACTION_unsubscribeEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Request layout: token, action int, bundle; the int result is read from the reply.
             */
            @Override
            public int internalAction(int action, Bundle bundle) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(action);
                    writeBundle(_data, bundle);
                    mRemote.transact(TRANSACTION_internalAction, _data, _reply, 0);
                    _reply.readException();
                    // Read after the exception marker, matching the order the serving side writes
                    // them.
                    return _reply.readInt();
                } finally {
                    // Returning a value from inside try still runs this finally, so the reply is
                    // read before both parcels go back to the pool.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}

