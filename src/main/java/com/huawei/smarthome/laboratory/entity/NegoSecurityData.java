/*
 * Holds one negotiation message for fastjson as two values: a payload object under the JSON key
 * "payload" and an integer under "message". Both can be passed to the constructor or set later
 * through the setters. The annotations on the fields and on the accessors map to the same two
 * keys.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 协商对象
 *
 */
public class NegoSecurityData {
    /**
     * 协商对象payload
     */
    @JSONField(name = "payload")
    public NegoDataPayload mPayload;

    /**
     * DataMessage
     */
    @JSONField(name = "message")
    public int mDataMessage;

    /**
     * 构造方法
     *
     * @param dataPayload NegoDataPayload
     * @param dataMessage DataMessage
     */
    public NegoSecurityData(NegoDataPayload dataPayload, int dataMessage) {
        this.mPayload = dataPayload;
        this.mDataMessage = dataMessage;
    }

    /**
     * Leaves the payload null and the message 0. fastjson can use this constructor and then fill
     * both values by key.
     */
    public NegoSecurityData() {
    }

    /**
     * 获取DataMessage
     *
     * @return DataMessage
     */
    @JSONField(name = "message")
    public int getDataMessage() {
        return this.mDataMessage;
    }

    /**
     * 获取协商对象payload
     *
     * @return NegoDataPayload
     */
    @JSONField(name = "payload")
    public NegoDataPayload getPayload() {
        return this.mPayload;
    }

    /**
     * 设置DataMessage
     *
     * @param dataMessage DataMessage
     */
    @JSONField(name = "message")
    public void setDataMessage(int dataMessage) {
        this.mDataMessage = dataMessage;
    }

    /**
     * 设置协商对象payload
     *
     * @param negoPayload NegoDataPayload
     */
    @JSONField(name = "payload")
    public void setPayload(NegoDataPayload negoPayload) {
        this.mPayload = negoPayload;
    }
}
