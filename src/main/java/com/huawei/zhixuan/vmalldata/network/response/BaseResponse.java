/*
 * Holds the common envelope that every *Response class in this package inherits: a status code, an
 * info message, a success flag and a result code. Fields are public and bound to JSON keys by
 * @JSONField on the field and on both accessors. Nothing here derives success from code or
 * resultCode; each value is kept as the server sent it.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 基本请求响应类
 */
public class BaseResponse {
    /**
     * 响应状态码
     */
    @JSONField(name = "code")
    public String mCode;

    /**
     * 返回信息
     */
    @JSONField(name = "info")
    public String mInfo;

    /**
     * 是否成功
     */
    @JSONField(name = "success")
    public boolean mIsSuccess;

    /**
     * 响应状态真实码
     */
    @JSONField(name = "resultCode")
    public String mResultCode;

    /**
     * 获取响应状态码
     *
     * @return 响应状态码
     */
    @JSONField(name = "code")
    public String getCode() {
        return mCode;
    }

    /**
     * 获取返回信息
     *
     * @return 返回信息
     */
    @JSONField(name = "info")
    public String getInfo() {
        return mInfo;
    }

    /**
     * 获取是否成功信息
     *
     * @return 是否成功
     */
    @JSONField(name = "success")
    public boolean getIsSuccess() {
        // The getter name differs from the setter setSuccess, but both carry the name success, so
        // fastjson treats them as one property.
        return mIsSuccess;
    }

    /**
     * 获取响应真实码
     *
     * @return 响应状态真实码
     */
    @JSONField(name = "resultCode")
    public String getResultCode() {
        return mResultCode;
    }

    /**
     * 赋值响应状态码
     *
     * @param code 响应状态码
     */
    @JSONField(name = "code")
    public void setCode(String code) {
        mCode = code;
    }

    /**
     * 赋值返回信息
     *
     * @param info 返回信息
     */
    @JSONField(name = "info")
    public void setInfo(String info) {
        mInfo = info;
    }

    /**
     * 赋值响应状态真实码
     *
     * @param resultCode 响应状态真实码
     */
    @JSONField(name = "resultCode")
    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    /**
     * 赋值是否成功
     *
     * @param isSuccess 是否成功
     */
    @JSONField(name = "success")
    public void setSuccess(boolean isSuccess) {
        // An absent success key leaves mIsSuccess at false, the same as an explicit false.
        mIsSuccess = isSuccess;
    }
}
