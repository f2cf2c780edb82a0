/*
 * Holds the errcode parsed from a JSON connection reply, and overrides the base class error-code
 * accessors so they read and write this field. The code starts at -1, so a reply that lacks
 * errcode reads as -1 rather than 0.
 */
package com.huawei.smarthome.coap.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 智慧屏连接反馈解析bean
 */
public class HomeVisionConnectionResponseEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -1074804273256729256L;

    /**
     * 反馈结果
     */
    @JSONField(name = "errcode")
    public int mErrorCode = -1;

    @JSONField(name = "errcode")
    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name = "errcode")
    @Override
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    @Override
    public String toString() {
        return "HomeVisionConnectionResponseEntityModel{" + "errorCode=" + mErrorCode + '}';
    }
}
