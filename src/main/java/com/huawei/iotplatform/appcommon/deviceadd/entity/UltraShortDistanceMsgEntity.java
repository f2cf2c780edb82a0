/*
 * Binds an envelope JSON object with a "type" string and a "payload" object. The payload stays a
 * fastjson JSONObject, so its inner keys are neither checked nor bound to any class here.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

public class UltraShortDistanceMsgEntity {
    @JSONField(name = "payload")
    public JSONObject mPayload;

    @JSONField(name = "type")
    public String mMessageType;

    @JSONField(name = "type")
    public String getMessageType() {
        return mMessageType;
    }

    @JSONField(name = "payload")
    public JSONObject getPayload() {
        return mPayload;
    }

    @JSONField(name = "type")
    public void setMessageType(String type) {
        this.mMessageType = type;
    }

    @JSONField(name = "payload")
    public void setPayload(JSONObject payload) {
        this.mPayload = payload;
    }
}
