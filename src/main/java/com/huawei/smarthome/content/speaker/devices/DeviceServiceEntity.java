/*
 * Carries one service entry of a device as a serializable bean with public fields and plain
 * accessors; DeviceInfoEntity holds a list of these. All five values, the timestamp included, are
 * kept as strings exactly as set, with no parsing or checks.
 */
package com.huawei.smarthome.content.speaker.devices;

import java.io.Serializable;

/**
 * 服务数据
 *
 */
public class DeviceServiceEntity implements Serializable {
    /**
     * Fixed so serialized forms stay compatible across builds.
     */
    public static final long serialVersionUID = 8335970236092395797L;

    public String mServiceType;
    public String mData;
    public String mServiceId;
    /**
     * Stored as text; nothing here parses or compares it.
     */
    public String mTimestamp;
    public String mReportId;

    public String getData() {
        return mData;
    }

    public String getReportId() {
        return mReportId;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public String getServiceType() {
        return mServiceType;
    }

    public String getTimestamp() {
        return mTimestamp;
    }

    public void setData(String mData) {
        this.mData = mData;
    }

    public void setReportId(String mReportId) {
        this.mReportId = mReportId;
    }

    public void setServiceId(String mServiceId) {
        this.mServiceId = mServiceId;
    }

    public void setServiceType(String mServiceType) {
        this.mServiceType = mServiceType;
    }

    public void setTimestamp(String mTimestamp) {
        this.mTimestamp = mTimestamp;
    }
}
