/*
 * Holds a message response made of five strings: method, module, event type, payload and
 * timestamp. Fastjson maps them to the capitalised keys "Method", "Module", "EventType", "Payload"
 * and "Timestamp". Unlike most sibling entities it has no base class. The payload is kept as plain
 * text, not parsed, and toString leaves it out.
 */
package com.huawei.smarthome.common.entity.entity.model.remote;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 消息响应体类
 */
public class HiLinkResMsgEntity {
    @JSONField(name = "Method")
    public String mMethod;

    @JSONField(name = "Module")
    public String mModule;

    @JSONField(name = "EventType")
    public String mEventType;

    /**
     * Kept as a single string; this class does not parse any structure inside it.
     */
    @JSONField(name = "Payload")
    public String mPayload;

    /**
     * Stored as text, with no conversion to a number or a date.
     */
    @JSONField(name = "Timestamp")
    public String mTimestamp;

    /**
     * 获取mEventType
     *
     * @return eventType
     */
    public String getEventType() {
        return mEventType;
    }

    /**
     * 获取method
     *
     * @return method
     */
    public String getMethod() {
        return mMethod;
    }

    /**
     * 获取module
     *
     * @return module
     */
    public String getModule() {
        return mModule;
    }

    /**
     * 获取payload
     *
     * @return payload
     */
    public String getPayload() {
        return mPayload;
    }

    /**
     * 获取timestamp
     *
     * @return timestamp
     */
    public String getTimestamp() {
        return mTimestamp;
    }

    /**
     * 设置mEventType
     *
     * @param eventType eventType
     */
    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

    /**
     * 设置method
     *
     * @param method method
     */
    public void setMethod(String method) {
        this.mMethod = method;
    }

    /**
     * 设置module
     *
     * @param module module
     */
    public void setModule(String module) {
        this.mModule = module;
    }

    /**
     * 设置payload
     *
     * @param payload payload
     */
    public void setPayload(String payload) {
        this.mPayload = payload;
    }

    /**
     * 设置timestamp
     *
     * @param timestamp timestamp
     */
    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }

    @Override
    public String toString() {
        // The payload is omitted, so the text shows method, module, event type and timestamp but
        // not the message body.
        return "HiLinkResMsgEntity{" + "method='" + mMethod + '\'' + ", module='" + mModule + '\'' + ", eventType='"
                + mEventType + '\'' + ", timestamp='" + mTimestamp + '\'' + '}';
    }
}
