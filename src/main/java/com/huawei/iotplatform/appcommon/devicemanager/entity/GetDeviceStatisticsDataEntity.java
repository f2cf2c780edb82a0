/*
 * Describes a paged query for device statistics: the service id, the attribute to query, a start
 * and end time, the data accuracy, and a cursor and page size for paging. Only the service id has
 * an explicit JSON key, "sid"; the other fields carry no @JSONField. toString prints every field,
 * the local support flag included.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

@SuppressWarnings("PMD.TooManyMethods")
public class GetDeviceStatisticsDataEntity implements Serializable {
    /**
     * 序列化变量
     */
    public static final long serialVersionUID = -5005937475742482783L;

    /**
     * 服务ID
     */
    @JSONField(name = "sid")
    public String mServiceId;

    /**
     * 设备的属性、状态
     */
    public String mCharacter;

    /**
     * 统计开始时间，时间精度为分钟
     */
    public long mStartTime;

    /**
     * 统计结束时间，时间精度为分钟
     */
    public long mEndTime;

    /**
     * 数据精度
     */
    public String mAccuracy;

    /**
     * 从哪条统计数据开始查询
     */
    public String mCursor;

    /**
     * 每页查询几条数据
     */
    public int mPageSize;

    /**
     * 判断设备是否支持数据查询，不做为参数
     */
    public transient boolean mIsSupportQuery;

    /**
     * The key "sid" sits on both this getter and the setter, so the value goes out and comes back
     * in under the same name.
     */
    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public String getAccuracy() {
        return mAccuracy;
    }

    public String getCursor() {
        return mCursor;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public String getCharacter() {
        return mCharacter;
    }

    /**
     * The field is transient, so Java serialization skips it and a deserialized copy reads false
     * whatever had been set before.
     */
    public boolean isSupportQuery() {
        return mIsSupportQuery;
    }

    @JSONField(name = "sid")
    public void setServiceId(String mServiceId) {
        this.mServiceId = mServiceId;
    }

    /**
     * Start and end are stored as given. Nothing here keeps start before end or the page size
     * above zero.
     */
    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }

    public void setAccuracy(String accuracy) {
        this.mAccuracy = accuracy;
    }

    public void setCursor(String cursor) {
        this.mCursor = cursor;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void setCharacter(String character) {
        this.mCharacter = character;
    }

    public void setSupportQuery(boolean supportQuery) {
        this.mIsSupportQuery = supportQuery;
    }

    @Override
    public String toString() {
        // Appends all eight fields, each value in single quotes, the transient support flag
        // included.
        StringBuilder getDeviceStatisticsData = new StringBuilder();
        getDeviceStatisticsData.append("GetDeviceStatisticsDataEntity{").append("sid=");
        getDeviceStatisticsData.append("'").append(mServiceId).append('\'');
        getDeviceStatisticsData.append("character=").append("'").append(mCharacter).append('\'');
        getDeviceStatisticsData.append(", startTime=").append("'").append(mStartTime).append('\'');
        getDeviceStatisticsData.append(", endTime=").append("'").append(mEndTime).append('\'');
        getDeviceStatisticsData.append(", accuracy=").append("'").append(mAccuracy).append('\'');
        getDeviceStatisticsData.append(", cursor=").append("'").append(mCursor).append('\'');
        getDeviceStatisticsData.append(", pageSize=").append("'").append(mPageSize).append('\'');
        getDeviceStatisticsData.append(", isSupportQuery=").append("'").append(mIsSupportQuery).append('\'');
        getDeviceStatisticsData.append('}');
        return getDeviceStatisticsData.toString();
    }
}
