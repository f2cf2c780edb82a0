package cafebabe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The interface of the app's sign-in service (HmsService): pages register a LoginCallback,
 * and ask it to sign in again (refreshDevices), read the sign-in result (resetState) or sign out
 * (release).
 */
public interface HmsLoginService extends IInterface {
    void registerCallback(LoginCallback callback) throws RemoteException;

    void unregisterCallback(LoginCallback callback) throws RemoteException;

    void release() throws RemoteException;

    void resetState() throws RemoteException;

    void refreshDevices() throws RemoteException;

    // The sign-in helper calls the same four operations under these names.
    default void setCallback(LoginCallback callback) throws RemoteException {
        registerCallback(callback);
    }

    default void login() throws RemoteException {
        refreshDevices();
    }

    default void querySignInResult() throws RemoteException {
        resetState();
    }

    default void logout() throws RemoteException {
        release();
    }

    /**
     * The service's binder. The service runs in the app's own process, so a bound binder is the
     * service's own stub.
     */
    abstract class RemoteServiceStub extends Binder implements HmsLoginService {
        public static final String DESCRIPTOR = "cafebabe.HmsLoginService";

        public RemoteServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static HmsLoginService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof HmsLoginService ? (HmsLoginService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
