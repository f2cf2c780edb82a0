/*
 * Binder-side implementation of the login service. Each entry point first compares the caller's
 * uid with this process's uid and returns without acting when they differ, so only callers running
 * under the same uid get through. Callback registration goes to the shared RemoteCallbackList
 * under mLock. release, resetState and refreshDevices hand off to AccountLoginHelper for logout,
 * the sign-in result and login.
 */
package cafebabe;

import android.os.Binder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

public class RemoteCallbackService extends HmsLoginService.RemoteServiceStub {
    public static final String TAG = RemoteCallbackService.class.getSimpleName();
    /**
     * Supplied by the constructor; when it is null, register and unregister log an error and do
     * nothing.
     */
    public RemoteCallbackList<LoginCallback> mCallbacks;
    public final Object mLock = new Object();

    public RemoteCallbackService(RemoteCallbackList<LoginCallback> remoteCallbackList) {
        this.mCallbacks = remoteCallbackList;
    }

    @Override
    public void registerCallback(LoginCallback loginCallback) throws RemoteException {
        // A null callback is rejected along with callers from another uid.
        if (android.os.Process.myUid() != Binder.getCallingUid() || loginCallback == null) {
            Binder.getCallingUid();
            android.os.Process.myUid();
            return;
        }
        RemoteCallbackList<LoginCallback> remoteCallbackList = this.mCallbacks;
        if (remoteCallbackList == null) {
            AppLogger.error(true, TAG, "registerCallback mCallbacks is null");
            return;
        }
        // Register and unregister share mLock, so changes to the callback list are applied one at
        // a time.
        synchronized (this.mLock) {
            remoteCallbackList.register(loginCallback);
        }
    }

    @Override
    public void release() throws RemoteException {
        if (android.os.Process.myUid() != Binder.getCallingUid()) {
            Binder.getCallingUid();
            android.os.Process.myUid();
        } else {
            AccountLoginHelper.logout();
        }
    }

    @Override
    public void resetState() throws RemoteException {
        if (android.os.Process.myUid() != Binder.getCallingUid()) {
            Binder.getCallingUid();
            android.os.Process.myUid();
        } else {
            AccountLoginHelper.getSignInResult();
        }
    }

    @Override
    public void unregisterCallback(LoginCallback loginCallback) throws RemoteException {
        if (android.os.Process.myUid() != Binder.getCallingUid() || loginCallback == null) {
            Binder.getCallingUid();
            android.os.Process.myUid();
            return;
        }
        RemoteCallbackList<LoginCallback> remoteCallbackList = this.mCallbacks;
        if (remoteCallbackList == null) {
            AppLogger.error(true, TAG, "unregisterCallback mCallbacks is null");
            return;
        }
        synchronized (this.mLock) {
            remoteCallbackList.unregister(loginCallback);
        }
    }

    @Override
    public void refreshDevices() throws RemoteException {
        if (android.os.Process.myUid() != Binder.getCallingUid()) {
            Binder.getCallingUid();
            android.os.Process.myUid();
        } else {
            // Login runs against whichever activity LiveActivityStack reports as current.
            AccountLoginHelper.login(LiveActivityStack.getInstance().getCurrentActivity(), true);
        }
    }
}
