/*
 * Holds a sign result as an int error code, an error message and a list of
 * PrivacySignInfo.PrivacySignInfoItem records. These map to the keys errorCode, errorMessage and
 * signInfo through matching @JSONField annotations on each field and its accessors.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 获取隐私合规签约结果
 */
public class PrivacySignResult {
    /**
     * 结果码
     */
    @JSONField(name = "errorCode")
    public int mErrorCode;

    /**
     * 结果说明
     */
    @JSONField(name = "errorMessage")
    public String mErrorMessage;

    /**
     * 签约数据
     */
    @JSONField(name = "signInfo")
    public List<PrivacySignInfo.PrivacySignInfoItem> mSignInfo;

    /**
     * 获取结果码
     *
     * @return 结果码
     */
    @JSONField(name = "errorCode")
    public int getErrorCode() {
        // An int, so it reads 0 when never set rather than null.
        return mErrorCode;
    }

    /**
     * 获取结果说明
     *
     * @return 结果说明
     */
    @JSONField(name = "errorMessage")
    public String getErrorMessage() {
        return mErrorMessage;
    }

    /**
     * 获取签约数据
     *
     * @return 签约数据
     */
    @JSONField(name = "signInfo")
    public List<PrivacySignInfo.PrivacySignInfoItem> getSignInfo() {
        // Returns the stored list itself; null until set.
        return mSignInfo;
    }

    /**
     * 设置结果码
     *
     * @param errorCode 结果码
     */
    @JSONField(name = "errorCode")
    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    /**
     * 设置结果说明
     *
     * @param errorMessage 结果说明
     */
    @JSONField(name = "errorMessage")
    public void setErrorMessage(String errorMessage) {
        this.mErrorMessage = errorMessage;
    }

    /**
     * 设置签约数据
     *
     * @param signInfo 签约数据
     */
    @JSONField(name = "signInfo")
    public void setSignInfo(List<PrivacySignInfo.PrivacySignInfoItem> signInfo) {
        this.mSignInfo = signInfo;
    }
}
