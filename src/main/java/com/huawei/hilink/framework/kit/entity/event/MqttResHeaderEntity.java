/*
 * Describes the header of an MQTT message: sender and receiver, device and service concerned,
 * request id, method, notify type, category and timestamp, all kept as strings. ControlResponse
 * holds one under its "header" key. fastjson fills it through the annotated fields and accessors,
 * each pair mapped to one JSON key, and no value is parsed or checked here.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * mqtt header message
 */
public class MqttResHeaderEntity implements Serializable {
    /**
     * Fixed Java serialization id; a mismatch makes earlier serialized headers unreadable.
     */
    public static final long serialVersionUID = 5930010982420841189L;

    /**
     * category
     */
    @JSONField(name = "category")
    public String mCategory;

    /**
     * deviceId
     */
    @JSONField(name = "deviceId")
    public String mDeviceId;

    /**
     * from
     */
    @JSONField(name = "from")
    public String mFrom;

    /**
     * method
     */
    @JSONField(name = "method")
    public String mMethod;

    /**
     * notifyType
     */
    @JSONField(name = "notifyType")
    public String mNotifyType;

    /**
     * requestId
     */
    @JSONField(name = "requestId")
    public String mRequestId;

    /**
     * serviceType
     */
    @JSONField(name = "serviceType")
    public String mServiceType;

    /**
     * timestamp
     */
    @JSONField(name = "timestamp")
    public String mTimestamp;

    /**
     * to
     */
    @JSONField(name = "to")
    public String mTo;

    @JSONField(name = "category")
    public String getCategory() {
        return mCategory;
    }

    /**
     * Null when the header has no "deviceId" key.
     */
    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "from")
    public String getFrom() {
        return mFrom;
    }

    @JSONField(name = "method")
    public String getMethod() {
        return mMethod;
    }

    @JSONField(name = "notifyType")
    public String getNotifyType() {
        return mNotifyType;
    }

    /**
     * Returned as received; nothing here generates or checks it.
     */
    @JSONField(name = "requestId")
    public String getRequestId() {
        return mRequestId;
    }

    @JSONField(name = "serviceType")
    public String getServiceType() {
        return mServiceType;
    }

    /**
     * Kept as a string, so its format and unit are whatever the sender wrote; parsing it is left
     * to the caller.
     */
    @JSONField(name = "timestamp")
    public String getTimestamp() {
        return mTimestamp;
    }

    @JSONField(name = "to")
    public String getTo() {
        return mTo;
    }

    @JSONField(name = "category")
    public void setCategory(String category) {
        this.mCategory = category;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "from")
    public void setFrom(String from) {
        this.mFrom = from;
    }

    @JSONField(name = "method")
    public void setMethod(String method) {
        this.mMethod = method;
    }

    @JSONField(name = "notifyType")
    public void setNotifyType(String notifyType) {
        this.mNotifyType = notifyType;
    }

    @JSONField(name = "requestId")
    public void setRequestId(String requestId) {
        this.mRequestId = requestId;
    }

    @JSONField(name = "serviceType")
    public void setServiceType(String serviceType) {
        this.mServiceType = serviceType;
    }

    @JSONField(name = "timestamp")
    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }

    @JSONField(name = "to")
    public void setTo(String to) {
        this.mTo = to;
    }

    /**
     * Prints only category, notifyType, deviceId and serviceType; from, to, requestId, method and
     * timestamp are left out of the text.
     */
    @Override
    public String toString() {
        // StringBuilder appends a null String as the text null, so a missing deviceId prints as
        // deviceId='null' rather than failing.
        StringBuilder key = new StringBuilder("MqttResHeaderEntity{");
        key.append("category='").append(mCategory).append('\'');
        key.append(", notifyType='").append(mNotifyType).append('\'');
        key.append(", deviceId='").append(mDeviceId).append('\'');
        key.append(", serviceType='").append(mServiceType).append('\'');
        // For category "device", notifyType "event", deviceId null and serviceType "switch" the
        // result is MqttResHeaderEntity{category='device', notifyType='event', deviceId='null',
        // serviceType='switch'}.
        key.append('}');
        return key.toString();
    }
}
