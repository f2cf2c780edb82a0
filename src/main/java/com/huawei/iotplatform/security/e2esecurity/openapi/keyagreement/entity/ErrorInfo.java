/*
 * Result codes for key agreement, each pairing an int code with a short English message;
 * StsProcessor passes FAILED's code to Callback.onFinished when the peer identity is invalid.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity;

public enum ErrorInfo {
    /**
     * Codes run from 0 to 12 in declaration order, so each code equals the constant's ordinal().
     */
    SUCCESS(0, "success"),
    FAILED(1, "failed"),
    UNINITIALIZED(2, "uninitialized"),
    MSG_TIMEOUT(3, "message timeout"),
    ASSET_OPERATE_ERROR(4, "asset operate error"),
    GET_KEY_CREATOR_ERROR(5, "get key creator error"),
    EXPORT_AUTH_INFO_ERROR(6, "export auth info error"),
    PIN_ERROR(7, "PIN error"),
    STS_PEER_VERIFY_FAILED(8, "STS peer verify failed"),
    LOCAL_VERSION_EXPIRED(9, "local version expired"),
    PEER_VERSION_EXPIRED(10, "peer version expired"),
    CENTRAL_IS_OPENING(11, "central is opening by other"),
    CENTRAL_HAS_OPENED(12, "central is opened");

    public int mErrorCode;
    public String mErrorMsg;

    ErrorInfo(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }
}
