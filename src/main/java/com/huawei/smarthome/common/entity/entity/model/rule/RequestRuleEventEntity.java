/*
 * Carries a query to the rule engine's event endpoint: home id, cursor, page size, event id and a
 * start and end time, bound by fastjson to keys of the same names. Every field is a String, so
 * page size and times go out as JSON strings and their format is set by the caller. Implementing
 * Serializable lets the whole query pass through Java serialization.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 请求智慧策略引擎数据实体类
 */
public class RequestRuleEventEntity implements Serializable {
    /**
     * Java serialization compares this value, so changing it makes copies serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -4623515658993772564L;

    @JSONField(name = "homeId")
    public String mHomeId;

    /**
     * With fastjson's default settings a null field, such as an unset cursor, is left out of the
     * output rather than written as null.
     */
    @JSONField(name = "cursor")
    public String mCursor;

    @JSONField(name = "pageSize")
    public String mPageSize;

    @JSONField(name = "eventId")
    public String mEventId;

    @JSONField(name = "startTime")
    public String mStartTime;

    @JSONField(name = "endTime")
    public String mEndTime;

    @JSONField(name = "cursor")
    public String getCursor() {
        return mCursor;
    }

    @JSONField(name = "endTime")
    public String getEndTime() {
        return mEndTime;
    }

    @JSONField(name = "eventId")
    public String getEventId() {
        return mEventId;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "pageSize")
    public String getPageSize() {
        return mPageSize;
    }

    @JSONField(name = "startTime")
    public String getStartTime() {
        return mStartTime;
    }

    @JSONField(name = "cursor")
    public void setCursor(String cursor) {
        mCursor = cursor;
    }

    @JSONField(name = "endTime")
    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    @JSONField(name = "eventId")
    public void setEventId(String eventId) {
        mEventId = eventId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    @JSONField(name = "pageSize")
    public void setPageSize(String pageSize) {
        mPageSize = pageSize;
    }

    @JSONField(name = "startTime")
    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    @Override
    public String toString() {
        // Keys in this output use the JSON names rather than the Java field names.
        return "RequestRuleEventEntity{" + "homeId='" + mHomeId + '\'' + ", cursor='" + mCursor + '\'' + ", pageSize='"
            + mPageSize + '\'' + ", eventId='" + mEventId + '\'' + ", startTime='" + mStartTime + '\'' + ", endTime='"
            + mEndTime + '\'' + '}';
    }
}
