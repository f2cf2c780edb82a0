/*
 * Carries the query for a history-of-events request: home id, device id under "devId", page size,
 * page index and a start and end time, bound by fastjson. Paging is by page index, and the page
 * size is a long, so it goes out as a JSON number, while RequestRuleEventEntity sends its page
 * size as a string and pages by cursor.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * “请求历史事件”接口实体类
 */
public class RuleEventHistroyEntity implements Serializable {
    /**
     * Java serialization compares this value, so changing it breaks the reading of copies
     * serialized earlier.
     */
    public static final long serialVersionUID = -2861727293504303938L;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * A primitive long, so it defaults to 0 when not set and is always written, since fastjson by
     * default leaves out only null values.
     */
    @JSONField(name = "pageSize")
    public long mPageSize;

    /**
     * Page index is text while page size is numeric, so the two are written in different JSON
     * forms in the request body.
     */
    @JSONField(name = "pageIndex")
    public String mPageIndex;

    @JSONField(name = "startTime")
    public String mStartTime;

    @JSONField(name = "endTime")
    public String mEndTime;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "endTime")
    public String getEndTime() {
        return mEndTime;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "pageIndex")
    public String getPageIndex() {
        return mPageIndex;
    }

    @JSONField(name = "pageSize")
    public long getPageSize() {
        return mPageSize;
    }

    @JSONField(name = "startTime")
    public String getStartTime() {
        return mStartTime;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "endTime")
    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    @JSONField(name = "pageIndex")
    public void setPageIndex(String pageIndex) {
        mPageIndex = pageIndex;
    }

    @JSONField(name = "pageSize")
    public void setPageSize(long pageSize) {
        mPageSize = pageSize;
    }

    @JSONField(name = "startTime")
    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    @Override
    public String toString() {
        return "RequestRuleEventEntity{" + "homeId='" + mHomeId + '\'' + ", devId='" + mDeviceId + '\'' + ", pageSize='"
                + mPageSize + '\'' + ", pageIndex='" + mPageIndex + '\'' + ", startTime='" + mStartTime + '\''
                + ", endTime='" + mEndTime + '\'' + '}';
    }
}
