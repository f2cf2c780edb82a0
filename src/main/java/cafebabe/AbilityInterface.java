package cafebabe;

import android.os.RemoteException;

import com.huawei.trustcircle.IDeviceAuthCallback;
import com.huawei.trustcircle.IResultCallback;

/**
 * The trust-circle abilities the app uses, whether the auth service runs in this process or is
 * bound remotely: device authentication, account credentials and key agreement sessions.
 */
public interface AbilityInterface {
    long startDeviceAuth(long requestId, String authParams, IDeviceAuthCallback callback);

    void receivePeerData(long requestId, byte[] data, IDeviceAuthCallback callback);

    int clearInvalidAccountCredentials(long accountId);

    void queryAccountCredInfos(long accountId, String params, IResultCallback callback);

    void syncAccountCredentials(long accountId, String params, IResultCallback callback);

    void notifyAccountLoggedIn();

    void notifyAccountLoggedOut(String accountId);

    /**
     * @return the session's id; not positive when the session did not start
     */
    long startAgreeSession(byte[] pinCode, String params, IResultCallback callback) throws RemoteException;

    int processAgreeSession(long sessionId, byte[] data) throws RemoteException;
}
