// Stand-in for the device-auth HwDeviceAuthManager (not served as a jar): only what this app calls.
// The system device-auth service is not part of this build: it never connects, nothing is
// registered or trusted, and every operation answers NOT_SUPPORTED.
package com.huawei.security.deviceauth;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.List;

public final class HwDeviceAuthManager {
    /**
     * The result of an operation the device cannot carry out.
     */
    public static final int NOT_SUPPORTED = -1;

    private static final String TAG = "HwDeviceAuthManager";

    private static volatile HwDeviceAuthManager sInstance;

    private HwDevAuthConnectionCallback mConnectionCallback;

    private HwDeviceAuthManager() {
    }

    public static HwDeviceAuthManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (HwDeviceAuthManager.class) {
                if (sInstance == null) {
                    sInstance = new HwDeviceAuthManager();
                }
            }
        }
        return sInstance;
    }

    public static HwDeviceAuthManager getInstance(Context context, HwDevAuthConnectionCallback callback) {
        HwDeviceAuthManager manager = getInstance(context);
        manager.mConnectionCallback = callback;
        return manager;
    }

    /**
     * Asks to bind the service; with no service nothing connects and the callback is not told.
     */
    public void connectDeviceAuthService() {
        Log.w(TAG, "device-auth service not available" + (mConnectionCallback == null ? "" : ", callback waits"));
    }

    public void disconnectDeviceAuthService() {
        mConnectionCallback = null;
    }

    public int registerNewUser(UserInfo userInfo, int flag, String authId, Bundle params) {
        return NOT_SUPPORTED;
    }

    public int unregisterLocalUser(UserInfo userInfo) {
        return NOT_SUPPORTED;
    }

    public boolean isRegistered(UserInfo userInfo) {
        return false;
    }

    public boolean isTrustPeer(UserInfo userInfo, byte[] groupId, boolean isCheckGroup) {
        return false;
    }

    public List<String> listTrustPeers(UserInfo userInfo, String serviceType, int peerType, byte[] groupId,
            boolean isCheckGroup) {
        return Collections.emptyList();
    }

    /**
     * The alias of the key that exported auth info is protected with; null when export cannot
     * be enabled.
     */
    public byte[] enableAuthInfoExport(UserInfo userInfo) {
        return null;
    }

    public ExportResult exportHomeId(UserInfo userInfo, Bundle params) {
        return new ExportResult(NOT_SUPPORTED, null);
    }

    public int importHomeId(String serviceType, byte[] authInfo, Bundle params) {
        return NOT_SUPPORTED;
    }

    public ExportResult exportAuthInfo(UserInfo userInfo, byte[] authId, int authInfoType) {
        return new ExportResult(NOT_SUPPORTED, null);
    }

    public int importAuthInfo(String serviceType, byte[] authId, int authInfoType, byte[] authInfo) {
        return NOT_SUPPORTED;
    }

    public int deleteLocalAuthInfo(UserInfo userInfo) {
        return NOT_SUPPORTED;
    }

    public int bindPeer(OperationParameter parameter, String pin, int keyLength) {
        return NOT_SUPPORTED;
    }

    public int authenticatePeer(OperationParameter parameter, String pin, int keyLength) {
        return NOT_SUPPORTED;
    }

    public int getSessionKeyWithPin(OperationParameter parameter, String pin, int keyLength) {
        return NOT_SUPPORTED;
    }

    public int cloneHomeId(OperationParameter parameter, int keyLength) {
        return NOT_SUPPORTED;
    }

    public int processReceivedData(OperationParameter parameter, byte[] data) {
        return NOT_SUPPORTED;
    }

    public int cancelRequest(String sessionId) {
        return NOT_SUPPORTED;
    }
}
