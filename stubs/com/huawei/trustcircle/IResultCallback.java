// Stand-in for the trust-circle IResultCallback binder interface (not served as a jar): only what this app calls.
package com.huawei.trustcircle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Told the outcome of a credential call: progress data, an error code, or the result.
 */
public interface IResultCallback extends IInterface {
    void onProgress(byte[] data) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onSuccess(String result) throws RemoteException;

    /**
     * The in-process side of the callback; progress may be left unheard.
     */
    abstract class Stub extends Binder implements IResultCallback {
        private static final String DESCRIPTOR = "com.huawei.trustcircle.IResultCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onProgress(byte[] data) throws RemoteException {
        }
    }
}
