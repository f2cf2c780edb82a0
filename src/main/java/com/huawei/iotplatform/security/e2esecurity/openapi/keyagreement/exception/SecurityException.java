/*
 * Checked exception that carries an ErrorInfo rather than a text message. The ErrorInfo can be
 * read or replaced after construction through the getter and setter.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.ErrorInfo;

public class SecurityException extends Exception {
    public static final long serialVersionUID = 6803970403757437600L;

    public ErrorInfo mErrorInfo;

    /**
     * No message is passed to Exception, so getMessage stays null and the details live only in the
     * ErrorInfo.
     */
    public SecurityException(@NonNull ErrorInfo errorInfo) {
        mErrorInfo = errorInfo;
    }

    public ErrorInfo getErrorInfo() {
        return mErrorInfo;
    }

    public void setErrorInfo(@NonNull ErrorInfo errorInfo) {
        this.mErrorInfo = errorInfo;
    }
}
