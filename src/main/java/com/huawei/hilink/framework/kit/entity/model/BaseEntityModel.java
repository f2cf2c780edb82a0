/*
 * Common base for response models. It holds an error code that starts at -1 until a reply supplies
 * one, the raw JSON text of the reply, and a flag for whether the router password was changed. The
 * error code and the password flag are marked serialize=false, so fastjson leaves them out when
 * writing a model to JSON. mResponseData is written out.
 */
package com.huawei.hilink.framework.kit.entity.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 此类定义了所有Response的通用部分
 *
 */
public class BaseEntityModel implements Serializable {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -2788623292434891852L;

    /**
     * -1 means no error code was read; getBaseEntityModel keeps it when "errcode" is absent or
     * unreadable.
     */
    @JSONField(serialize = false)
    public int errorCode = -1;

    /**
     * json字符串的数据
     */
    public String mResponseData;

    /**
     * 路由器密码是否修改
     */
    @JSONField(serialize = false, name = "mIsPassChanged")
    public boolean isPasswordChanged = false;

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * 获取路由器密码是否修改
     *
     * @return 密码是否修改
     */
    public boolean getIsPasswordChanged() {
        return isPasswordChanged;
    }

    /**
     * 获取返回数据
     *
     * @return 返回判断数据
     */
    public String getResponseData() {
        return mResponseData;
    }

    /**
     * 设置错误码
     *
     * @param errorCode 错误号码
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 设置路由器密码是否修改
     *
     * @param isPasswordChanged 密码是否修改
     */
    public void setIsPasswordChanged(boolean isPasswordChanged) {
        this.isPasswordChanged = isPasswordChanged;
    }

    /**
     * 设置返回数据
     *
     * @param responseData 返回判断数据
     */
    public void setResponseData(String responseData) {
        mResponseData = responseData;
    }

    @Override
    public String toString() {
        // Only errorCode is printed; the response text and the password flag are left out.
        return "BaseEntityModel{" + "errorCode=" + errorCode + '}';
    }
}
