package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Statistics query with a service, character, time range, accuracy, and a cursor with page size
 * for paging. Only the service id has an explicit key. The other keys take the names fastjson
 * derives from the getters, such as "startTime" from getStartTime.
 */
public class GetDeviceStatisticsDataEntity {
    public String mAccuracy;

    @JSONField(name = "sid")
    public String mServiceId;

    /**
     * transient keeps this flag out of java.io serialization. It still appears in toString.
     */
    public transient boolean mIsSupportQuery;

    public String mCharacter;

    /**
     * Start and end are longs with no ordering check, so a start after the end is stored as given.
     */
    public long mStartTime;

    public long mEndTime;

    /**
     * On a new instance the cursor is null and the page size is 0 until set.
     */
    public String mCursor;

    public int mPageSize;

    /**
     * get accuracy
     *
     * @return accuracy
     */
    public String getAccuracy() {
        return mAccuracy;
    }

    /**
     * get character
     *
     * @return character
     */
    public String getCharacter() {
        return mCharacter;
    }

    /**
     * get cursor
     *
     * @return cursor
     */
    public String getCursor() {
        return mCursor;
    }

    /**
     * get end time
     *
     * @return end time
     */
    public long getEndTime() {
        return mEndTime;
    }

    /**
     * get page size
     *
     * @return page size
     */
    public int getPageSize() {
        return mPageSize;
    }

    /**
     * get service id
     *
     * @return service id
     */
    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * get start time
     *
     * @return start time
     */
    public long getStartTime() {
        return mStartTime;
    }

    /**
     * is support query
     *
     * @return result
     */
    public boolean isSupportQuery() {
        return mIsSupportQuery;
    }

    /**
     * set accuracy
     *
     * @param accuracy accuracy
     */
    public void setAccuracy(String accuracy) {
        this.mAccuracy = accuracy;
    }

    /**
     * set character
     *
     * @param character character
     */
    public void setCharacter(String character) {
        this.mCharacter = character;
    }

    /**
     * set cursor
     *
     * @param cursor cursor
     */
    public void setCursor(String cursor) {
        this.mCursor = cursor;
    }

    /**
     * set end time
     *
     * @param endTime end time
     */
    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    /**
     * set page size
     *
     * @param pageSize page size
     */
    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    /**
     * set service id
     *
     * @param serviceId service id
     */
    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    /**
     * set start time
     *
     * @param startTime start time
     */
    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    /**
     * set is support query
     *
     * @param isSupportQuery is support query
     */
    public void setSupportQuery(boolean isSupportQuery) {
        this.mIsSupportQuery = isSupportQuery;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GetDeviceStatisticsDataEntity{");
        sb.append("sid='").append(mServiceId).append('\'');
        sb.append("character='").append(mCharacter).append('\'');
        sb.append(", startTime='").append(mStartTime).append('\'');
        sb.append(", endTime='").append(mEndTime).append('\'');
        sb.append(", accuracy='").append(mAccuracy).append('\'');
        sb.append(", cursor='").append(mCursor).append('\'');
        sb.append(", pageSize='").append(mPageSize).append('\'');
        sb.append(", isSupportQuery='").append(mIsSupportQuery).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
