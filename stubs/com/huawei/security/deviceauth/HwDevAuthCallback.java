// Stand-in for the device-auth HwDevAuthCallback (not served as a jar): only what this app calls.
package com.huawei.security.deviceauth;

/**
 * Told the steps of an operation: data to send to the peer, a request to confirm, the session
 * key, and the end.
 */
public interface HwDevAuthCallback {
    boolean onDataTransmit(String sessionId, byte[] data);

    void onOperationFinished(String sessionId, OperationCode operationCode, int result, byte[] message);

    ConfirmParams onReceiveRequest(String sessionId, OperationCode operationCode);

    void onSessionKeyReturned(String sessionId, byte[] sessionKey);
}
