/*
 * Holds one event-log row as public mutable fields with getter and setter pairs;
 * HiLinkEventLogInfoManager fills instances from query rows, and clone gives an independent copy.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import cafebabe.AppLogger;

/**
 * 事件信息表
 */

public class HiLinkEventLogInfoTable implements Cloneable{
    /**
     * Stays 0 for records built by HiLinkEventLogInfoManager, which does not copy the _id column.
     */
    public int mId;
    public String mHappenTime;
    public String mMessageNumber;
    public String mDeviceTypeId;
    public String mDeviceNet;
    /**
     * Both counters stay 0 when the row value is absent or not a Long.
     */
    public long mSuccessTimes;
    public long mTimeout;
    public String mErrorCode;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getHappenTime() {
        return mHappenTime;
    }

    public void setHappenTime(String happenTime) {
        this.mHappenTime = happenTime;
    }

    public String getMessageNumber() {
        return mMessageNumber;
    }

    public void setMessageNumber(String messageNumber) {
        this.mMessageNumber = messageNumber;
    }

    public String getDeviceTypeId() {
        return mDeviceTypeId;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.mDeviceTypeId = deviceTypeId;
    }

    public String getDeviceNet() {
        return mDeviceNet;
    }

    public void setDeviceNet(String deviceNet) {
        this.mDeviceNet = deviceNet;
    }

    public long getSuccessTimes() {
        return mSuccessTimes;
    }

    public void setSuccessTimes(long successTimes) {
        this.mSuccessTimes = successTimes;
    }

    public long getTimeout() {
        return mTimeout;
    }

    public void setTimeout(long timeout) {
        this.mTimeout = timeout;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String errorCode) {
        this.mErrorCode = errorCode;
    }

    //克隆函数
    @Override
    public HiLinkEventLogInfoTable clone() {
        // Shallow copy through Object.clone; every field is a primitive or an immutable String, so
        // the copy can be changed without touching the original. The class implements Cloneable,
        // so super.clone does not throw CloneNotSupportedException here. Both fallback paths
        // return this itself, and a caller would then share the object rather than own a copy.
        HiLinkEventLogInfoTable cloneTable;
        try {
            Object clone = super.clone();
            if (clone instanceof HiLinkEventLogInfoTable) {
                cloneTable = (HiLinkEventLogInfoTable) clone;
            } else {
                cloneTable = this;
            }
            return cloneTable;
        } catch (CloneNotSupportedException e) {
            AppLogger.logError(true, "HiLinkEventLogInfoTable ", new Object[] {"Clone Not Supported Exception"});
            return this;
        }
    }

    @Override
    public String toString() {
        // Prints every field, with the two long counters also in quotes, for example
        // mSuccessTimes='5'.
        return "EventLogInfoTable{"
            + "mId=" + mId
            + ", mHappenTime='" + mHappenTime + '\''
            + ", mMessageNumber='" + mMessageNumber + '\''
            + ", mDeviceTypeId='" + mDeviceTypeId + '\''
            + ", mDeviceNet='" + mDeviceNet + '\''
            + ", mSuccessTimes='" + mSuccessTimes + '\''
            + ", mTimeout='" + mTimeout + '\''
            + ", mErrorCode='" + mErrorCode + '\''
            + '}';
    }
}
