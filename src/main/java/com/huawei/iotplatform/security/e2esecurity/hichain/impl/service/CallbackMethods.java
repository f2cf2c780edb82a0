package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

/**
 * Callbacks of the device-auth service to the caller of one operation, keyed by session id;
 * operation codes are OperationCode int values.
 */
public interface CallbackMethods {
    /**
     * A peer asks for an operation; the caller answers with the confirmation parameters.
     *
     * @param sessionId session id
     * @param operationCode requested operation
     * @return confirmation parameters, or null to refuse
     */
    ConfirmParams onReceiveRequest(String sessionId, int operationCode);

    /**
     * Data to send to the peer.
     *
     * @param sessionId session id
     * @param data data
     * @return true when the data was handed to the transport
     */
    boolean onPassThroughDataGenerated(String sessionId, byte[] data);

    void onOperationFinished(String sessionId, int operationCode, int result);

    void onOperationFinishedWithData(String sessionId, int operationCode, int result, byte[] data);

    void onSessionKeyReturned(String sessionId, byte[] sessionKey);
}
