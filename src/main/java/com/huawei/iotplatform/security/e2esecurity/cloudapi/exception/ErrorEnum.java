/*
 * A fixed catalogue of cloud-API error kinds, each pairing a distinct "CLOUD.nnn" code with an
 * English description that BusinessException copies into its own fields.
 */
package com.huawei.iotplatform.security.e2esecurity.cloudapi.exception;

/**
 * 异常枚举
 *
 */
public enum ErrorEnum {
    /**
     * Codes run from CLOUD.001 to CLOUD.007, one per constant, so the code string alone identifies
     * the kind.
     */
    INVALID_PARAM("CLOUD.001", "input param has error"),
    INVALID_DATA("CLOUD.002", "server data has error"),
    DATA_EXISTS("CLOUD.003", "the data already exits in server"),
    SERVER_BUSY("CLOUD.004", "server busy"),
    NETWORK_ERROR("CLOUD.005", "network problem"),
    AUTHENTICATION_ERROR("CLOUD.006", "token is invalid or user no permission"),
    UNKNOWN_ERROR("CLOUD.007", "others error");

    public String mErrorCode;

    public String mDescription;

    ErrorEnum(String errorCode, String description) {
        mErrorCode = errorCode;
        mDescription = description;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getErrorDescription() {
        return mDescription;
    }
}
