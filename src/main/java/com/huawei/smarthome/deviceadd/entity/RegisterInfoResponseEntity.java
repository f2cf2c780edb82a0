/*
 * Holds a status reply made of an error code, a last step and that step's error, parsed from the
 * JSON keys errcode, lastStep and lastErr.
 */
package com.huawei.smarthome.deviceadd.entity;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 注册信息类
 */
public class RegisterInfoResponseEntity {
    /**
     * These are the initial field values kept when the JSON omits a key, so an absent errcode
     * reads as -1 rather than 0.
     */
    public static final int DEFAULT_ERROR_CODE = -1;
    public static final int DEFAULT_LAST_STEP = 0;
    public static final int DEFAULT_LAST_ERROR = 0;

    /**
     * 错误码
     */
    @JSONField(name = "errcode")
    public int mErrorCode = DEFAULT_ERROR_CODE;

    /**
     * 最后执行状态
     */
    @JSONField(name = "lastStep")
    public int mLastStep = DEFAULT_LAST_STEP;

    /**
     * 最后执行状态错误代码
     */
    @JSONField(name = "lastErr")
    public int mLastError = DEFAULT_LAST_ERROR;

    @JSONField(name = "errcode")
    public int getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name = "lastErr")
    public int getLastError() {
        return mLastError;
    }

    @JSONField(name = "lastStep")
    public int getLastStep() {
        return mLastStep;
    }

    @JSONField(name = "errcode")
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    @JSONField(name = "lastErr")
    public void setLastError(int lastError) {
        mLastError = lastError;
    }

    @JSONField(name = "lastStep")
    public void setLastStep(int lastStep) {
        mLastStep = lastStep;
    }

    @NonNull
    @Override
    public String toString() {
        // The labels here, such as mErrCode, differ from both the field names and the JSON keys,
        // so log text will not match payload keys.
        final StringBuilder sb = new StringBuilder("RegisterInfoResponseEntity{");

        sb.append("mErrCode=").append(mErrorCode);
        sb.append(", mLastStep=").append(mLastStep);
        sb.append(", mLastErr=").append(mLastError);
        sb.append('}');

        return sb.toString();
    }
}
