package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Rule event data entity class.
 */
public class RuleEventDataEntity implements Serializable {
    /**
     * Keep this value fixed; changing it breaks reading instances serialized before the change.
     */
    public static final long serialVersionUID = -1802519966969059269L;
    @JSONField(name = "eventId")
    public String mEventId; // Event ID

    /**
     * Nested object; null when the JSON has no eventObject key.
     */
    @JSONField(name = "eventObject")
    public RuleEventObject mEventObject; // Event object

    @JSONField(name = "eventType")
    public String mEventType; // Event type

    /**
     * A long, so a missing homeId key leaves 0 rather than null.
     */
    @JSONField(name = "homeId")
    public long mHomeId; // Home ID

    /**
     * Kept as the received string; no time format is parsed or checked here.
     */
    @JSONField(name = "startTime")
    public String mStartTime; // Event triggering time

    /**
     * Obtain the event ID.
     *
     * @return String, event ID
     */
    @JSONField(name = "eventId")
    public String getEventId() {
        return mEventId;
    }

    /**
     * Obtain the event object.
     *
     * @return RuleEventObject
     */
    @JSONField(name = "eventObject")
    public RuleEventObject getEventObject() {
        return mEventObject;
    }

    /**
     * Obtain the event type.
     *
     * @return String, event type
     */
    @JSONField(name = "eventType")
    public String getEventType() {
        return mEventType;
    }

    /**
     * Obtain the smart home ID.
     *
     * @return long, smart home ID
     */
    @JSONField(name = "homeId")
    public long getHomeId() {
        return mHomeId;
    }

    /**
     * Obtain event triggering time.
     *
     * @return String, event triggering time
     */
    @JSONField(name = "startTime")
    public String getStartTime() {
        return mStartTime;
    }

    @JSONField(name = "eventId")
    public void setEventId(String mEventId) {
        this.mEventId = mEventId;
    }

    @JSONField(name = "eventObject")
    public void setEventObject(RuleEventObject mEventObject) {
        this.mEventObject = mEventObject;
    }

    @JSONField(name = "eventType")
    public void setEventType(String mEventType) {
        this.mEventType = mEventType;
    }

    @JSONField(name = "homeId")
    public void setHomeId(long mHomeId) {
        this.mHomeId = mHomeId;
    }

    @JSONField(name = "startTime")
    public void setStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RuleEventDataEntity{");
        builder.append("mEventId='").append(mEventId).append('\'');
        builder.append(", mHomeId=").append(mHomeId);
        builder.append(", mEventType='").append(mEventType).append('\'');
        // Printed through RuleEventObject.toString, so its name, logic, reasons and action results
        // appear in this text too.
        builder.append(", mEventObject=").append(mEventObject);
        builder.append(", mStartTime='").append(mStartTime).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
