/*
 * Reads a device's registration status reply through fastjson, with an error code, the last step
 * and the last error. The fields start at DEFAULT_ERROR_CODE (-1), DEFAULT_LAST_STEP (0) and
 * DEFAULT_LAST_ERROR (0), so a key missing from the reply keeps its default. A missing "errcode"
 * therefore reads as -1 rather than 0. toString prints all three values.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备注册信息响应实体类
 *
 */
public class RegisterInfoResponseEntity {
    /**
     * 默认错误码
     */
    public static final int DEFAULT_ERROR_CODE = -1;

    /**
     * 默认上一步骤
     */
    public static final int DEFAULT_LAST_STEP = 0;

    /**
     * 默认上一步返回的错误
     */
    public static final int DEFAULT_LAST_ERROR = 0;

    /**
     * 错误码
     */
    @JSONField(name = "errcode")
    public int mErrorCode = DEFAULT_ERROR_CODE;

    /**
     * 上一步骤
     */
    @JSONField(name = "lastStep")
    public int mLastStep = DEFAULT_LAST_STEP;

    /**
     * 上一步返回的错误
     */
    @JSONField(name = "lastErr")
    public int mLastError = DEFAULT_LAST_ERROR;

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    @JSONField(name = "errcode")
    public int getErrorCode() {
        // Returns -1 when the reply had no "errcode" key, because parsing only overwrites keys
        // that are present.
        return mErrorCode;
    }

    /**
     * 获取上一步返回的错误
     *
     * @return 上一步返回的错误
     */
    @JSONField(name = "lastErr")
    public int getLastError() {
        return mLastError;
    }

    /**
     * 获取上次操作的步骤信息
     *
     * @return 上次操作的步骤
     */
    @JSONField(name = "lastStep")
    public int getLastStep() {
        return mLastStep;
    }

    /**
     * 设置错误码
     *
     * @param errorCode 错误码
     */
    @JSONField(name = "errcode")
    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    /**
     * 设置之前步骤返回的错误
     *
     * @param lastError 之前步骤返回的错误
     */
    @JSONField(name = "lastErr")
    public void setLastError(int lastError) {
        this.mLastError = lastError;
    }

    /**
     * 设置上一次操作的步骤信息
     *
     * @param lastStep 操作步骤信息
     */
    @JSONField(name = "lastStep")
    public void setLastStep(int lastStep) {
        this.mLastStep = lastStep;
    }

    /**
     * 打印信息
     *
     * @return 返回的字符串
     */
    @NonNull
    @Override
    public String toString() {
        // With nothing set, this gives "RegisterInfoResponseEntity{mErrCode=-1, mLastStep=0,
        // mLastErr=0}"; the labels are fixed text and do not change if the fields are renamed.
        return "RegisterInfoResponseEntity{"
                + "mErrCode=" + mErrorCode
                + ", mLastStep=" + mLastStep
                + ", mLastErr=" + mLastError + '}';
    }
}
