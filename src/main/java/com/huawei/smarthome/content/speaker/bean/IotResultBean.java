/*
 * Result part of a configuration response: module code, result code and message, all strings read
 * from JSON keys moduleCode, resultCode and resultMessage.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 配置结果实体
 */
public class IotResultBean {
    @JSONField(name = "moduleCode")
    public String mModuleCode;

    /**
     * Text, so checks against an expected code need equals, not ==.
     */
    @JSONField(name = "resultCode")
    public String mResultCode;

    @JSONField(name = "resultMessage")
    public String mResultMessage;

    public String getModuleCode() {
        return mModuleCode;
    }

    public String getResultCode() {
        return mResultCode;
    }

    public String getResultMessage() {
        return mResultMessage;
    }

    public void setModuleCode(String moduleCode) {
        mModuleCode = moduleCode;
    }

    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    public void setResultMessage(String resultMessage) {
        mResultMessage = resultMessage;
    }
}
