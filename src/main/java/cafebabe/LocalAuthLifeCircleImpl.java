/*
 * Forwards each authentication ability call to a local lifecycle binder supplied at construction,
 * logging the method name before delegating. Device authentication, clearing invalid account
 * credentials, agreement sessions and account login or logout notices pass straight through and
 * return the binder's result. Querying and syncing account credentials catch RemoteException and
 * only log an error, while startAgreeSession declares it and leaves handling to the caller.
 */
package cafebabe;

import android.os.RemoteException;

import com.huawei.hichain.inner.lifecycle.LocalAuthLifeCycleService;
import com.huawei.trustcircle.IDeviceAuthCallback;
import com.huawei.trustcircle.IResultCallback;

public class LocalAuthLifeCircleImpl implements AbilityInterface {
    private static final String TAG = "LocalAuthLifeCircleImpl--boom";

    /**
     * Volatile so the binder stored in the constructor is seen by threads that later call the
     * forwarding methods.
     */
    public volatile LocalAuthLifeCycleService.AuthLifeCycleBinder service;

    public LocalAuthLifeCircleImpl(LocalAuthLifeCycleService.AuthLifeCycleBinder authLifeCycleBinder) {
        HiChainLog.info(TAG, "LocalAuthLifeCircleImpl");
        // A new instance starts with a null field, so the binder passed in is always stored, even
        // when it is null.
        if (this.service == null) {
            this.service = authLifeCycleBinder;
        }
    }

    @Override
    public void receivePeerData(long requestId, byte[] data, IDeviceAuthCallback callback) {
        HiChainLog.info(TAG, "receivePeerData");
        this.service.receivePeerData(requestId, data, callback);
    }

    @Override
    public long startDeviceAuth(long requestId, String authParams, IDeviceAuthCallback callback) {
        HiChainLog.info(TAG, "startDeviceAuth");
        return this.service.startDeviceAuth(requestId, authParams, callback);
    }

    @Override
    public int clearInvalidAccountCredentials(long requestId) {
        HiChainLog.info(TAG, "clearInvalidAccountCredentials");
        return this.service.clearInvalidAccountCredentials(requestId);
    }

    @Override
    public int processAgreeSession(long sessionId, byte[] data) {
        // Only this method adds an argument, the session id, to its log line.
        HiChainLog.info(TAG, "processAgreeSession" + sessionId);
        return this.service.processAgreeSession(sessionId, data);
    }

    @Override
    public void queryAccountCredInfos(long requestId, String params, IResultCallback callback) {
        HiChainLog.info(TAG, "queryAccountCredInfos");
        try {
            this.service.queryAccountCredInfos(requestId, params, callback);
        } catch (RemoteException e) {
            HiChainLog.error(TAG, "queryAccountCredInfos remoteException");
        }
    }

    @Override
    public long startAgreeSession(byte[] data, String params, IResultCallback callback) throws RemoteException {
        HiChainLog.info(TAG, "startAgreeSession");
        return this.service.startAgreeSession(data, params, callback);
    }

    @Override
    public void syncAccountCredentials(long requestId, String params, IResultCallback callback) {
        HiChainLog.info(TAG, "syncAccountCredentials");
        try {
            this.service.syncAccountCredentials(requestId, params, callback);
        } catch (RemoteException e) {
            // Same handling as the query above: the failure stays inside this method.
            HiChainLog.error(TAG, "syncAccountCredentials remoteException");
        }
    }

    @Override
    public void notifyAccountLoggedIn() {
        HiChainLog.info(TAG, "notifyAccountLoggedIn");
        this.service.notifyAccountLoggedIn();
    }

    @Override
    public void notifyAccountLoggedOut(String accountId) {
        HiChainLog.info(TAG, "notifyAccountLoggedOut");
        this.service.notifyAccountLoggedOut(accountId);
    }
}
