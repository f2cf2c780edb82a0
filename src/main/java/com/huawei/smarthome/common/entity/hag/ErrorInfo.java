/*
 * Carries an error code and message for an ability under errorCode and errorMessage. Abilities
 * holds it under errorInfo.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class ErrorInfo {
    /**
     * The code is a String, not a number, so it must be compared as text.
     */
    @JSONField(name = "errorCode")
    public String mErrorCode;

    @JSONField(name = "errorMessage")
    public String mErrorMessage;

    @JSONField(name = "errorCode")
    public String getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name = "errorMessage")
    public String getErrorMessage() {
        return mErrorMessage;
    }

    @JSONField(name = "errorCode")
    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    @JSONField(name = "errorMessage")
    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }
}
