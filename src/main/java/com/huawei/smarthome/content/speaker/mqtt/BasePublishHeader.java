/*
 * Gson-mapped header envelope: the JSON keys from, method, requestId, timestamp and to land in the
 * public m-prefixed fields. The getters and setters read and write those fields directly, with no
 * checks or conversion. MqttRespHeaderEntity extends it with the notification-specific keys.
 */
package com.huawei.smarthome.content.speaker.mqtt;

import com.google.gson.annotations.SerializedName;

/**
 * 按照公网特定的结构解析公网下发的消息
 *
 */
public class BasePublishHeader {
    /**
     * sender
     */
    @SerializedName("from")
    public String mFrom;

    /**
     * message type
     */
    @SerializedName("method")
    public String mMethod;

    /**
     * request id
     */
    @SerializedName("requestId")
    public String mRequestId;

    /**
     * time stamp
     */
    @SerializedName("timestamp")
    public String mTimestamp;

    /**
     * receiver
     */
    @SerializedName("to")
    public String mTo;

    public String getFrom() {
        return mFrom;
    }

    public String getMethod() {
        return mMethod;
    }

    public String getRequestId() {
        return mRequestId;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public String getTo() {
        return mTo;
    }

    public void setFrom(String from) {
        mFrom = from;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public void setRequestId(String requestId) {
        mRequestId = requestId;
    }

    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public void setTo(String to) {
        mTo = to;
    }

}
