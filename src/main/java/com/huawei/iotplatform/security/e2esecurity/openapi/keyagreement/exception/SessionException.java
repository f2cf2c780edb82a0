/*
 * Checked exception that pairs a message with an integer error code, which the caller reads back
 * through getErrorCode.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;

public class SessionException extends Exception {
    public static final long serialVersionUID = 2507167587260444035L;
    public int mErrorCode;

    /**
     * Without an explicit code, the error code of ErrorInfo.FAILED is stored.
     */
    public SessionException(String message) {
        this(message, ErrorInfo.FAILED.getErrorCode());
    }

    public SessionException(String message, int errorCode) {
        super(message);
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
