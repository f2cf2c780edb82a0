/*
 * Holds three string fields of an event that fastjson maps to and from the JSON keys eventName,
 * eventCategory and effectiveTime, and RenderDisplayTemplateCommandBody carries one under its
 * eventInfo key. The fields are public and the accessors only read or write them, so there is no
 * validation or shared state.
 */
package com.huawei.app.devicecontrol.entity.hag;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

public class EventInfo {
    @JSONField(name = "eventName")
    public String mEventName;

    @JSONField(name = "eventCategory")
    public String mEventCategory;

    @JSONField(name = "effectiveTime")
    public String mEffectiveTime;

    @JSONField(name = "effectiveTime")
    public String getEffectiveTime() {
        return mEffectiveTime;
    }

    @JSONField(name = "eventCategory")
    public String getEventCategory() {
        return mEventCategory;
    }

    @JSONField(name = "eventName")
    public String getEventName() {
        return mEventName;
    }

    @JSONField(name = "effectiveTime")
    public void setEffectiveTime(String effectiveTime) {
        mEffectiveTime = effectiveTime;
    }

    @JSONField(name = "eventCategory")
    public void setEventCategory(String eventCategory) {
        mEventCategory = eventCategory;
    }

    @JSONField(name = "eventName")
    public void setEventName(String eventName) {
        mEventName = eventName;
    }

    @NonNull
    @Override
    public String toString() {
        return "EventInfo{" + "mEventName='" + mEventName + '\'' + ", mEventCategory='" + mEventCategory + '\''
            + ", mEffectiveTime='" + mEffectiveTime + '\'' + '}';
    }
}
