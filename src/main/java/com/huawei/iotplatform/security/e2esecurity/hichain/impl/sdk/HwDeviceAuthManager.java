package com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk;

import android.content.Context;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ExportResult;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.HichainService;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.HwDeviceAuthService;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.UserInfo;

import java.util.List;

/**
 * The caller's side of the device-auth service: each call goes to the service under this app's
 * package name, with the operation's HwDevAuthCallback turned into the service's callbacks.
 * Results are the service's codes; -2147483642 means the request was taken and its result comes
 * through the callback.
 */
public final class HwDeviceAuthManager {
    private static volatile HwDeviceAuthManager sInstance;

    private final HichainService mService;

    private final String mPackageName;

    private HwDeviceAuthManager(Context context) {
        mService = new HwDeviceAuthService(context);
        mPackageName = context.getPackageName();
    }

    public static HwDeviceAuthManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HwDeviceAuthManager.class) {
                if (sInstance == null) {
                    sInstance = new HwDeviceAuthManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    /**
     * Authenticates the peer; with a fromPeerId the request is made on behalf of that peer.
     */
    public int authenticatePeer(OperationParameter parameter, String fromPeerId, int keyLength) {
        if (fromPeerId == null) {
            return mService.authenticate(mPackageName, parameter, callbackOf(parameter), keyLength);
        }
        return mService.authenticateAcrossProcess(fromPeerId, mPackageName, parameter, callbackOf(parameter),
            keyLength);
    }

    public int getSessionKeyWithPin(OperationParameter parameter, String pin, int keyLength) {
        return mService.authKeyAgree(mPackageName, parameter, callbackOf(parameter), pin, keyLength);
    }

    public int bindPeer(OperationParameter parameter, String pin, int keyLength) {
        return mService.bind(mPackageName, parameter, callbackOf(parameter), pin, keyLength);
    }

    public void processReceivedData(OperationParameter parameter, byte[] data) {
        mService.processReceivedData(mPackageName, parameter, callbackOf(parameter), data);
    }

    public int cancelRequest(String sessionId) {
        return mService.cancel(mPackageName, sessionId);
    }

    /**
     * Trusted peers of a service; a null package name means this app.
     */
    public List<String> listTrustPeers(String packageName, String serviceType, int userType, byte[] groupId,
        boolean needSynced) {
        return mService.listTrustPeers(packageName == null ? mPackageName : packageName, serviceType, userType,
            groupId, needSynced);
    }

    /**
     * Whether the user is trusted; with a caller package the check is made for that caller.
     */
    public boolean isTrustPeer(UserInfo userInfo, String callerPkgName, boolean needSynced) {
        if (callerPkgName == null) {
            return mService.isTrustPeer(mPackageName, userInfo, needSynced);
        }
        return mService.isTrustPeerAcrossProcess(callerPkgName, mPackageName, userInfo, needSynced);
    }

    public ExportResult exportAuthInfo(UserInfo userInfo, byte[] otherAuthId, int serviceProtocolType) {
        return mService.exportAuthInfo(mPackageName, userInfo, otherAuthId, serviceProtocolType);
    }

    /**
     * The service checks its third argument as the local id and hands its fifth to the key manager
     * as the blob to import, whatever its parameter names say.
     */
    public int importAuthInfo(String serviceType, byte[] authId, int serviceProtocolType, byte[] authInfo) {
        return mService.importAuthInfo(mPackageName, serviceType, authId, serviceProtocolType, authInfo);
    }

    public int deleteLocalAuthInfo(UserInfo userInfo) {
        return mService.deleteLocalAuthInfo(mPackageName, userInfo);
    }

    public int unregisterLocalUser(UserInfo userInfo) {
        return mService.unregister(mPackageName, userInfo);
    }

    private static CallbackMethods callbackOf(OperationParameter parameter) {
        HwDevAuthCallback callback = parameter == null ? null : parameter.getCallbackHandler();
        return callback == null ? null : new CallbackBridge(callback);
    }

    /**
     * Passes the service's callbacks on to the caller's callback, with operation codes as
     * OperationCode.
     */
    private static final class CallbackBridge implements CallbackMethods {
        private final HwDevAuthCallback mCallback;

        CallbackBridge(HwDevAuthCallback callback) {
            mCallback = callback;
        }

        @Override
        public ConfirmParams onReceiveRequest(String sessionId, int operationCode) {
            return mCallback.onReceiveRequest(sessionId, OperationCode.valueOf(operationCode));
        }

        @Override
        public boolean onPassThroughDataGenerated(String sessionId, byte[] data) {
            return mCallback.onDataTransmit(sessionId, data);
        }

        @Override
        public void onOperationFinished(String sessionId, int operationCode, int result) {
            mCallback.onOperationFinished(sessionId, OperationCode.valueOf(operationCode), result, null);
        }

        @Override
        public void onOperationFinishedWithData(String sessionId, int operationCode, int result, byte[] data) {
            mCallback.onOperationFinished(sessionId, OperationCode.valueOf(operationCode), result, data);
        }

        @Override
        public void onSessionKeyReturned(String sessionId, byte[] sessionKey) {
            mCallback.onSessionKeyReturned(sessionId, sessionKey);
        }
    }
}
