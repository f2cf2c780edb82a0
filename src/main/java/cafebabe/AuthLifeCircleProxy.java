/*
 * Adapter that forwards account credential and agree-session calls to a remote
 * IAuthLifeCircleServer binder. Each forwarded call logs first and turns a RemoteException into a
 * logged error plus a zero result or a silent return. The device-auth and peer-data calls throw
 * UnsupportedOperationException, and the two account login notifications only log. The service
 * field is written in the constructor and read on every forwarded call; because it is volatile,
 * other threads see that write.
 */
package cafebabe;

import android.os.RemoteException;

import com.huawei.trustcircle.IAuthLifeCircleServer;
import com.huawei.trustcircle.IDeviceAuthCallback;
import com.huawei.trustcircle.IResultCallback;

public class AuthLifeCircleProxy implements AbilityInterface {
    public volatile IAuthLifeCircleServer service;

    public AuthLifeCircleProxy(IAuthLifeCircleServer iAuthLifeCircleServer) {
        HiChainLog.info("OhosAuthLifeCircleImpl--boom", "OhosAuthLifeCircleImpl");
        // A new instance always has a null field, so this check always passes and the given
        // service is stored even when it is null.
        if (this.service == null) {
            this.service = iAuthLifeCircleServer;
        }
    }

    /**
     * Device authentication is not offered by the remote service; any call fails at once with
     * UnsupportedOperationException instead of returning a value.
     */
    @Override
    public long startDeviceAuth(long j, String str, IDeviceAuthCallback iDeviceAuthCallback) {
        throw new UnsupportedOperationException("Function not supported!");
    }

    @Override
    public void notifyAccountLoggedIn() {
        HiChainLog.info("OhosAuthLifeCircleImpl--boom", "notifyAccountLoggedIn not needed.");
    }

    @Override
    public void receivePeerData(long j, byte[] bArr, IDeviceAuthCallback iDeviceAuthCallback) {
        // Like startDeviceAuth, peer data handling fails at once instead of reaching the remote
        // service.
        throw new UnsupportedOperationException("Function not supported!");
    }

    @Override
    public void notifyAccountLoggedOut(String str) {
        HiChainLog.info("OhosAuthLifeCircleImpl--boom", "notifyAccountLoggedOut not needed.");
    }

    @Override
    public int clearInvalidAccountCredentials(long j) {
        try {
            HiChainLog.info("OhosAuthLifeCircleImpl--boom", "OhosAuthLifeCircleImpl clearInvalidAccountCredentials");
            // A failed binder call also returns 0, so callers cannot tell it apart from a real
            // zero result from the service.
            return this.service.clearInvalidAccountCredentials(j);
        } catch (RemoteException unused) {
            HiChainLog.error("OhosAuthLifeCircleImpl--boom", "clearInvalidAccountCredentials RemoteException.");
            return 0;
        }
    }

    @Override
    public int processAgreeSession(long j, byte[] bArr) {
        try {
            HiChainLog.info("OhosAuthLifeCircleImpl--boom", "OhosAuthLifeCircleImpl processAgreeSession");
            return this.service.processAgreeSession(j, bArr);
        } catch (RemoteException unused) {
            HiChainLog.error("OhosAuthLifeCircleImpl--boom", "processAgreeSession RemoteException.");
            return 0;
        }
    }

    @Override
    public void queryAccountCredInfos(long j, String str, IResultCallback iResultCallback) {
        try {
            HiChainLog.info("OhosAuthLifeCircleImpl--boom", "OhosAuthLifeCircleImpl queryAccountCredInfos");
            // When the remote call throws, the callback is never invoked, so a caller waiting on
            // it gets no result at all.
            this.service.queryAccountCredInfos(j, str, iResultCallback);
        } catch (RemoteException unused) {
            HiChainLog.error("OhosAuthLifeCircleImpl--boom", "queryAccountCredInfos RemoteException.");
        }
    }

    @Override
    public long startAgreeSession(byte[] bArr, String str, IResultCallback iResultCallback) {
        try {
            HiChainLog.info("OhosAuthLifeCircleImpl--boom", "OhosAuthLifeCircleImpl startAgreeSession");
            // A failed remote call yields 0 as the session handle.
            return this.service.startAgreeSession(bArr, str, iResultCallback);
        } catch (RemoteException unused) {
            HiChainLog.error("OhosAuthLifeCircleImpl--boom", "startAgreeSession RemoteException.");
            return 0;
        }
    }

    @Override
    public void syncAccountCredentials(long j, String str, IResultCallback iResultCallback) {
        try {
            HiChainLog.info("OhosAuthLifeCircleImpl--boom", "OhosAuthLifeCircleImpl syncAccountCredentials");
            this.service.syncAccountCredentials(j, str, iResultCallback);
        } catch (RemoteException unused) {
            HiChainLog.error("OhosAuthLifeCircleImpl--boom", "syncAccountCredentials RemoteException.");
        }
    }
}
