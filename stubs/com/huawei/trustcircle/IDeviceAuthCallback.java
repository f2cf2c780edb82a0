// Stand-in for the trust-circle IDeviceAuthCallback (not served as a jar): only what this app calls.
package com.huawei.trustcircle;

/**
 * Told the steps of a device authentication: data to send to the peer, requests, the session
 * key, and the end or the error.
 */
public interface IDeviceAuthCallback {
    boolean onTransmit(long requestId, byte[] data);

    String onRequest(long requestId, int operationCode, String reqParams);

    void onSessionKeyReturned(long requestId, byte[] sessionKey);

    void onFinish(long requestId, int operationCode, String returnData);

    void onError(long requestId, int operationCode, int errorCode, String errorReturn);
}
