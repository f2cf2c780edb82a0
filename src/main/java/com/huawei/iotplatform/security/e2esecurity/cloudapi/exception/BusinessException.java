/*
 * A checked exception that carries an error code and description copied from an ErrorEnum
 * constant; toString joins them as "code, description".
 */
package com.huawei.iotplatform.security.e2esecurity.cloudapi.exception;

import androidx.annotation.NonNull;

/**
 * 业务异常
 *
 */
public class BusinessException extends Exception {
    public static final long serialVersionUID = -6381421490439970338L;

    public String mErrorCode;

    public String mDescription;

    /**
     * BusinessException 业务异常
     *
     * @param definedError 异常枚举
     */
    public BusinessException(@NonNull ErrorEnum definedError) {
        // With a null enum both fields become empty strings, so the getters and toString never
        // yield null.
        if (definedError == null) {
            mErrorCode = "";
            mDescription = "";
            return;
        }
        mErrorCode = definedError.getErrorCode();
        mDescription = definedError.getErrorDescription();
    }

    public String getDescription() {
        return mDescription;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        // NETWORK_ERROR, for example, gives "CLOUD.005, network problem".
        return mErrorCode + ", " + mDescription;
    }
}
