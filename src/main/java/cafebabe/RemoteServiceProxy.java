/*
 * Binder contract between callers and a remote connection service: the service subclasses Stub and
 * implements the fifteen methods declared first, and callers get an instance from
 * Stub.asInterface. Across processes each call goes through Proxy.call, which writes the interface
 * token and the arguments and transacts with FIRST_CALL_TRANSACTION plus the method's index.
 * Stub.onTransact turns the code back into that index, reads the arguments in the same order and
 * runs the method. Every method returns void, so a reply carries only the exception marker. The
 * default methods forward to the declared ones and have no transaction of their own.
 */
package cafebabe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The interface of the remote (MQTT/websocket) service: connection control, router events, and
 * the callbacks that receive its events.
 */
public interface RemoteServiceProxy extends IInterface {
    void getRouterCapStatus(int taskType, String uuid, String routerId) throws RemoteException;

    void getRouteTokenByCloud(int taskType, String uuid, String deviceId) throws RemoteException;

    void startNetworkCheck() throws RemoteException;

    void onDataChanged(String status) throws RemoteException;

    void unregisterCallback(RemoteCallbackStub callback) throws RemoteException;

    /**
     * The callback travels as a binder, so the service can call RemoteCallbackStub.onMessage back
     * into the registering process.
     */
    void registerCallback(RemoteCallbackStub callback) throws RemoteException;

    void handleLoginAndScanType() throws RemoteException;

    void sendMqttMessage(String msg) throws RemoteException;

    void resetConnection() throws RemoteException;

    void startMqttHandler() throws RemoteException;

    void stopConnection() throws RemoteException;

    void sendToWebSocket(String msg) throws RemoteException;

    void handleRouterEvent(int taskType, String deviceId, String routerIp, String localIp) throws RemoteException;

    void handleRouterEventExtended(int taskType, String deviceId, String secDeviceIp, String routerIp,
        String localIp) throws RemoteException;

    void onNoop() throws RemoteException;

    // The names the login, device-data and device-control code call the service by.

    default void sendMessage(String msg) throws RemoteException {
        // sendMessage goes out as sendToWebSocket with index 11; the service sees no difference
        // between the two names.
        sendToWebSocket(msg);
    }

    default void connectWebsocket() throws RemoteException {
        resetConnection();
    }

    /**
     * disconnect and logoutWebsocket both end in stopConnection, so the service cannot tell them
     * apart.
     */
    default void disconnect() throws RemoteException {
        stopConnection();
    }

    default void logoutWebsocket() throws RemoteException {
        stopConnection();
    }

    default void requestToken(int taskType, String uuid, String deviceId) throws RemoteException {
        getRouteTokenByCloud(taskType, uuid, deviceId);
    }

    default void notifyDataChanged(String status) throws RemoteException {
        onDataChanged(status);
    }

    /**
     * Stub for the service side; each method has the transaction code FIRST_CALL_TRANSACTION plus
     * its place in the list above.
     */
    abstract class Stub extends Binder implements RemoteServiceProxy {
        public static final String DESCRIPTOR = "cafebabe.RemoteServiceProxy";

        /**
         * Number of transaction indexes, 0 to 14; a code whose index falls outside this range is
         * passed to Binder.onTransact instead of being dispatched here.
         */
        private static final int METHOD_COUNT = 15;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteServiceProxy asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteServiceProxy) {
                return (RemoteServiceProxy) local;
            }
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Example: with FIRST_CALL_TRANSACTION being 1, code 13 gives index 12 and runs
            // handleRouterEvent; code 0 gives -1 and code 16 gives 15, and both are out of range.
            int index = code - FIRST_CALL_TRANSACTION;
            if (index < 0 || index >= METHOD_COUNT) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks the interface token that Proxy.call writes first; a request carrying another
            // descriptor is rejected before any argument is read.
            data.enforceInterface(DESCRIPTOR);
            switch (index) {
                case 0:
                    // Reads must follow the Proxy's write order exactly: one int, then the strings
                    // as declared; a swapped read would hand the service wrong values without any
                    // error.
                    getRouterCapStatus(data.readInt(), data.readString(), data.readString());
                    break;
                case 1:
                    getRouteTokenByCloud(data.readInt(), data.readString(), data.readString());
                    break;
                case 2:
                    startNetworkCheck();
                    break;
                case 3:
                    onDataChanged(data.readString());
                    break;
                case 4:
                    // The binder read here is wrapped with RemoteCallbackStub.Stub.asInterface,
                    // which returns null for a null binder, so a null callback written by the
                    // Proxy arrives as null.
                    unregisterCallback(RemoteCallbackStub.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 5:
                    registerCallback(RemoteCallbackStub.Stub.asInterface(data.readStrongBinder()));
                    break;
                case 6:
                    handleLoginAndScanType();
                    break;
                case 7:
                    sendMqttMessage(data.readString());
                    break;
                case 8:
                    resetConnection();
                    break;
                case 9:
                    startMqttHandler();
                    break;
                case 10:
                    stopConnection();
                    break;
                case 11:
                    sendToWebSocket(data.readString());
                    break;
                case 12:
                    handleRouterEvent(data.readInt(), data.readString(), data.readString(), data.readString());
                    break;
                case 13:
                    handleRouterEventExtended(data.readInt(), data.readString(), data.readString(),
                        data.readString(), data.readString());
                    break;
                // Only index 14 reaches here, since the range check above limits indexes to 0 to
                // 14 and every other index has its own case.
                default:
                    onNoop();
                    break;
            }
            // Each of the fifteen methods returns nothing, so the reply holds only this marker,
            // which Proxy.call reads with readException.
            reply.writeNoException();
            return true;
        }

        public static class Proxy implements RemoteServiceProxy {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Shared path of every proxied method: the index selects the transaction, and the
             * writer fills in the arguments after the interface token, which must come first for
             * enforceInterface to accept the request.
             */
            private void call(int index, ParcelWriter writer) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    writer.write(parcel);
                    // Flags 0 makes the call wait for the service's reply, so readException can
                    // rethrow an exception reported by the other side.
                    mRemote.transact(FIRST_CALL_TRANSACTION + index, parcel, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled in finally, so they go back to Parcel's pool even
                    // when transact or readException throws.
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void getRouterCapStatus(int taskType, String uuid, String routerId) throws RemoteException {
                // Index 0 must match case 0 of onTransact; every proxy index and argument order
                // mirrors its case there.
                call(0, parcel -> {
                    parcel.writeInt(taskType);
                    parcel.writeString(uuid);
                    parcel.writeString(routerId);
                });
            }

            @Override
            public void getRouteTokenByCloud(int taskType, String uuid, String deviceId) throws RemoteException {
                call(1, parcel -> {
                    parcel.writeInt(taskType);
                    parcel.writeString(uuid);
                    parcel.writeString(deviceId);
                });
            }

            @Override
            public void startNetworkCheck() throws RemoteException {
                // Methods without arguments pass an empty writer, so only the token is sent.
                call(2, parcel -> { });
            }

            @Override
            public void onDataChanged(String status) throws RemoteException {
                call(3, parcel -> parcel.writeString(status));
            }

            @Override
            public void unregisterCallback(RemoteCallbackStub callback) throws RemoteException {
                // A null callback is sent as a null binder rather than failing here.
                call(4, parcel -> parcel.writeStrongBinder(callback != null ? callback.asBinder() : null));
            }

            @Override
            public void registerCallback(RemoteCallbackStub callback) throws RemoteException {
                call(5, parcel -> parcel.writeStrongBinder(callback != null ? callback.asBinder() : null));
            }

            @Override
            public void handleLoginAndScanType() throws RemoteException {
                call(6, parcel -> { });
            }

            @Override
            public void sendMqttMessage(String msg) throws RemoteException {
                call(7, parcel -> parcel.writeString(msg));
            }

            @Override
            public void resetConnection() throws RemoteException {
                call(8, parcel -> { });
            }

            @Override
            public void startMqttHandler() throws RemoteException {
                call(9, parcel -> { });
            }

            @Override
            public void stopConnection() throws RemoteException {
                call(10, parcel -> { });
            }

            @Override
            public void sendToWebSocket(String msg) throws RemoteException {
                call(11, parcel -> parcel.writeString(msg));
            }

            @Override
            public void handleRouterEvent(int taskType, String deviceId, String routerIp, String localIp)
                throws RemoteException {
                call(12, parcel -> {
                    parcel.writeInt(taskType);
                    parcel.writeString(deviceId);
                    parcel.writeString(routerIp);
                    parcel.writeString(localIp);
                });
            }

            @Override
            public void handleRouterEventExtended(int taskType, String deviceId, String secDeviceIp,
                String routerIp, String localIp) throws RemoteException {
                call(13, parcel -> {
                    parcel.writeInt(taskType);
                    parcel.writeString(deviceId);
                    parcel.writeString(secDeviceIp);
                    parcel.writeString(routerIp);
                    parcel.writeString(localIp);
                });
            }

            @Override
            public void onNoop() throws RemoteException {
                // Index 14 lands in the default branch of onTransact, which calls onNoop.
                call(14, parcel -> { });
            }
        }

        /**
         * Writes one call's arguments.
         */
        interface ParcelWriter {
            /**
             * Writes only the arguments, since Proxy.call has already written the interface token.
             */
            void write(Parcel parcel);
        }
    }
}
