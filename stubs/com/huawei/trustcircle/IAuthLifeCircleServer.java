// Stand-in for the trust-circle IAuthLifeCircleServer binder interface (not served as a jar): only what this app calls.
package com.huawei.trustcircle;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The credential service: key agreement sessions and the account credentials of devices.
 */
public interface IAuthLifeCircleServer extends IInterface {
    long startAgreeSession(byte[] credentialData, String keyInfo, IResultCallback listener) throws RemoteException;

    int processAgreeSession(long requestId, byte[] message) throws RemoteException;

    void queryAccountCredInfos(long userId, String content, IResultCallback listener) throws RemoteException;

    void syncAccountCredentials(long userId, String content, IResultCallback listener) throws RemoteException;

    int clearInvalidAccountCredentials(long userId) throws RemoteException;

    /**
     * The in-process side of the service. Only a service in this process can be reached.
     */
    abstract class Stub extends Binder implements IAuthLifeCircleServer {
        private static final String DESCRIPTOR = "com.huawei.trustcircle.IAuthLifeCircleServer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service behind the binder when it lives in this process, else null.
         */
        public static IAuthLifeCircleServer asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IAuthLifeCircleServer ? (IAuthLifeCircleServer) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
