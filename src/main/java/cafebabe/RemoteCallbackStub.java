/*
 * Binder contract for an event callback that crosses processes: a client subclasses Stub,
 * implements onMessage and getEventTypes, and passes it as a binder; the other side wraps that
 * binder with Stub.asInterface and calls it. In another process the calls go through Proxy, which
 * writes the descriptor and the arguments into a parcel and transacts; Stub.onTransact reads them
 * back in the same order and runs the local method. Both sides must agree on the descriptor string
 * and the two transaction codes.
 */
package cafebabe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Callback a client registers with the remote service: the service sends it each event whose type
 * the callback lists.
 */
public interface RemoteCallbackStub extends IInterface {
    void onMessage(String eventType, String data) throws RemoteException;

    List<String> getEventTypes() throws RemoteException;

    /**
     * The service's name for delivering an event.
     */
    default void onRemoteData(String eventType, String data) throws RemoteException {
        onMessage(eventType, data);
    }

    /**
     * Stub for the callback; the receiving side implements onMessage and getEventTypes.
     */
    abstract class Stub extends Binder implements RemoteCallbackStub {
        /**
         * Interface token written first into each request; onTransact rejects a request whose
         * token differs through enforceInterface.
         */
        public static final String DESCRIPTOR = "cafebabe.RemoteCallbackStub";
        /**
         * FIRST_CALL_TRANSACTION is 1, so onMessage is code 1 and getEventTypes is code 2;
         * renumbering either breaks callers in other processes that were built with the old codes.
         */
        public static final int TRANSACTION_onMessage = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_getEventTypes = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteCallbackStub asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface finds the object attached in the constructor only when the
            // binder lives in this process, and then calls are plain method calls; otherwise a
            // Proxy marshals them.
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteCallbackStub) {
                return (RemoteCallbackStub) local;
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
            if (code == TRANSACTION_onMessage) {
                data.enforceInterface(DESCRIPTOR);
                onMessage(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_getEventTypes) {
                data.enforceInterface(DESCRIPTOR);
                List<String> eventTypes = getEventTypes();
                // The no-exception marker goes before the list because Proxy.getEventTypes calls
                // readException before createStringArrayList.
                reply.writeNoException();
                reply.writeStringList(eventTypes);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements RemoteCallbackStub {
            public IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onMessage(String eventType, String data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    parcel.writeString(eventType);
                    parcel.writeString(data);
                    // Flags 0 makes this a two-way call that waits for the reply, so readException
                    // can rethrow an exception the other side reported.
                    mRemote.transact(TRANSACTION_onMessage, parcel, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<String> getEventTypes() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getEventTypes, parcel, reply, 0);
                    reply.readException();
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
