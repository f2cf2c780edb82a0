package cafebabe;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The callback a page registers with the app's sign-in service (HmsLoginService): it is told each
 * sign-in result or state change with its status code and intent.
 */
public interface LoginCallback extends IInterface {
    void onLoginResult(int statusCode, Intent intent) throws RemoteException;

    /**
     * A state change is delivered like a sign-in result.
     */
    default void onStateChanged(int state, Intent intent) throws RemoteException {
        onLoginResult(state, intent);
    }

    /**
     * The binder side of a callback; the sign-in service runs in the app's own process.
     */
    abstract class Base extends Binder implements LoginCallback {
        public static final String DESCRIPTOR = "cafebabe.LoginCallback";

        public Base() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
