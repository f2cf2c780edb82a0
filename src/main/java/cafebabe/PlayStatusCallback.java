/*
 * Adapts a binder callback that a plugin's media service uses to report a play's outcome and
 * status. Incoming transactions are unpacked by Stub and passed to onSuccess, onFailure or
 * onStatus on the receiving object. Both sides must agree on the descriptor, the transaction
 * numbering and the argument order in each parcel.
 */
package cafebabe;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback a device plugin's media service reports a play's result and status changes to.
 */
public interface PlayStatusCallback extends PluginMediaCallback {
    void onSuccess(int status, String message, String json) throws RemoteException;

    void onFailure(int status, String message, String json) throws RemoteException;

    void onStatus(int status, String json) throws RemoteException;

    /**
     * Stub for the callback; the receiving side implements the three reports.
     */
    abstract class Stub extends Binder implements PlayStatusCallback {
        public static final String DESCRIPTOR = "cafebabe.PlayStatusCallback";
        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION in the order success, failure,
         * status; a sender using other numbers falls through to super.onTransact.
         */
        public static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION;
        public static final int TRANSACTION_onFailure = IBinder.FIRST_CALL_TRANSACTION + 1;
        public static final int TRANSACTION_onStatus = IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // Registering the descriptor lets a same-process caller get this object back from
            // queryLocalInterface instead of going through a parcel.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the descriptor so a remote caller can check which interface this binder
            // implements.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Success and failure share one layout: an int status, then the message string, then
            // the json string, read in exactly that order.
            if (code == TRANSACTION_onSuccess || code == TRANSACTION_onFailure) {
                data.enforceInterface(DESCRIPTOR);
                int status = data.readInt();
                String message = data.readString();
                String json = data.readString();
                if (code == TRANSACTION_onSuccess) {
                    onSuccess(status, message, json);
                } else {
                    onFailure(status, message, json);
                }
                // Marks the reply as carrying no exception so the caller's reply read succeeds.
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_onStatus) {
                data.enforceInterface(DESCRIPTOR);
                onStatus(data.readInt(), data.readString());
                reply.writeNoException();
                return true;
            }
            // Any other code is left to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
