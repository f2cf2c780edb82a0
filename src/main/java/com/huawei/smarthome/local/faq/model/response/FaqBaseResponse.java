/*
 * Common status part of FAQ responses. fastjson fills the code and description from the
 * responseCode and responseDesc keys through the annotated setters, and callers read them back
 * through the getters. Both fields are transient, so Java serialization of a subclass does not
 * keep them.
 */
package com.huawei.smarthome.local.faq.model.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * faq 基本响应类
 */
public class FaqBaseResponse {
    public transient String mResponseCode;

    public transient String mResponseDescription;

    public String getResponseCode() {
        return this.mResponseCode;
    }

    public String getResponseDescription() {
        return this.mResponseDescription;
    }

    @JSONField(name = "responseCode")
    public void setResponseCode(String responseCode) {
        this.mResponseCode = responseCode;
    }

    @JSONField(name = "responseDesc")
    public void setResponseDescription(String responseDescription) {
        this.mResponseDescription = responseDescription;
    }

}
