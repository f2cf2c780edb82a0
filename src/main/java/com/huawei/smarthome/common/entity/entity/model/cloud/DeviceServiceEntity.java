/*
 * Holds one service's state: a service id under key sid, a timestamp under ts, and a map of string
 * properties under data, all bound by fastjson. toString prints the map through its own toString,
 * so entries appear in the map's iteration order.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

/**
 * 存储端侧数据
 */
public class DeviceServiceEntity {
    /**
     * Values are typed String, so numeric properties arrive as text; setData keeps the caller's
     * map itself rather than a copy.
     */
    @JSONField(name = "data")
    public Map<String, String> mData;
    @JSONField(name = "sid")
    public String mServiceId;
    @JSONField(name = "ts")
    public String mTimeStamp;

    @JSONField(name = "data")
    public Map<String, String> getData() {
        return mData;
    }

    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "ts")
    public String getTimeStamp() {
        return mTimeStamp;
    }

    @JSONField(name = "data")
    public void setData(Map<String, String> data) {
        mData = data;
    }

    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    @JSONField(name = "ts")
    public void setTimeStamp(String timeStamp) {
        mTimeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "DeviceServiceEntity{" + "sid='" + mServiceId + '\'' + ", ts='" + mTimeStamp + '\'' + ", data=" + mData
            + '}';
    }
}
