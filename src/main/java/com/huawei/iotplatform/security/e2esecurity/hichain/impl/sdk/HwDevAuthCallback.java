package com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk;

import androidx.annotation.Nullable;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;

/**
 * Callbacks supplied by the caller to drive a device-auth operation. Each call carries the
 * requestCode of the request it belongs to, so one implementation can serve several concurrent
 * requests. The callback sends outgoing data itself, supplies confirmation parameters, and
 * receives the final result and session key.
 */
public interface HwDevAuthCallback {
    /**
     * Get authParams for operation with requestCode
     *
     * @param requestCode request code for the identification of request
     * @param operationCode operation code for getting the type of operation
     * @return authParams for operation
     */
    ConfirmParams onReceiveRequest(String requestCode, OperationCode operationCode);

    /**
     * For transmitting data to target user or computer
     *
     * @param requestCode request code for the identification of request
     * @param data data to be transmitted
     * @return true: successfully transmitted to target user/computer ; false: failed.
     */
    boolean onDataTransmit(String requestCode, byte[] data);

    /**
     * callback for the result of operation
     *
     * @param requestCode request code for the identification of request
     * @param operationCode operation code of the finished operation
     * @param errorCode error code
     * @param result result data
     */
    void onOperationFinished(String requestCode,
                             OperationCode operationCode,
                             int errorCode,
                             @Nullable byte[] result);

    /**
     * Notify sessionKey
     *
     * @param requestCode request code for the identification of request
     * @param sessionKey sessionKey
     */
    void onSessionKeyReturned(String requestCode, byte[] sessionKey);
}
