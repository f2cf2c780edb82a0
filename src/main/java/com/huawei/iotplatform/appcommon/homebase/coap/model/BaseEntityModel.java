package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * CoAP RestFul请求后得到的响应体实体类基类{@hide}
 */
public class BaseEntityModel implements Serializable {
    public static final long serialVersionUID = -2788623292434891852L;

    /**
     * Excluded from JSON output, so the error code is never sent in a request body.
     */
    @JSONField(serialize = false)
    public int errorCode = -1;

    /**
     * Not serialized; the name only applies if the field is read from JSON.
     */
    @JSONField(serialize = false, name = "mIsPassChanged")
    public boolean mIsPasswordChanged = false;

    // 保存收至响应的原始响应体数据
    public String mResponseData;

    /**
     * 获取errorCode.
     *
     * @return the value of errorCode.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 设置errorCode.
     *
     * @param errorCode Sets the specified value into errorCode.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 获取IsPasswordChanged.
     *
     * @return the value of IsPasswordChanged.
     */
    public boolean getIsPasswordChanged() {
        return mIsPasswordChanged;
    }

    /**
     * 设置IsPasswordChanged.
     *
     * @param passwordChanged Sets the specified value into IsPasswordChanged.
     */

    public void setIsPasswordChanged(boolean passwordChanged) {
        mIsPasswordChanged = passwordChanged;
    }

    /**
     * 获取responseData.
     *
     * @return the value of responseData.
     */
    public String getResponseData() {
        return mResponseData;
    }

    /**
     * 设置responseData.
     *
     * @param responseData Sets the specified value into responseData.
     */
    public void setResponseData(String responseData) {
        mResponseData = responseData;
    }

    /**
     * Prints only errorCode, so the response data never reaches logs through this method.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BaseEntityModel{");
        sb.append("errorCode=").append(errorCode);
        sb.append('}');
        return sb.toString();
    }
}
