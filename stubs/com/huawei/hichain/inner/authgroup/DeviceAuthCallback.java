// Stand-in for the hichain DeviceAuthCallback (not served as a jar): only what this app calls.
package com.huawei.hichain.inner.authgroup;

/**
 * What the native device-authentication code calls back with: data for the peer, requests, the
 * session key, and the end or the error of a request.
 */
public interface DeviceAuthCallback {
    boolean onTransmit(long requestId, byte[] data);

    String onRequest(long requestId, int operationCode, String reqParams);

    void onSessionKeyReturned(long requestId, byte[] sessionKey);

    void onFinish(long requestId, int operationCode, String returnData);

    void onError(long requestId, int operationCode, int errorCode, String errorReturn);
}
