/*
 * Holds one history record as five string properties that fastjson binds to the JSON keys data,
 * devId, gatewayId, sid and timestamp. Each key is declared on the public field and again on its
 * getter and setter, so the same name applies whichever member fastjson binds through; renaming a
 * key means changing all three annotations. No value is parsed or checked here: data and timestamp
 * stay as raw strings for callers to interpret, and toString prints all five.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备上报的历史数据
 */
public class DeviceHistoryListEntity {
    @JSONField(name = "data")
    public String mData;

    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "gatewayId")
    public String mGatewayId;

    /**
     * The JSON key sid maps to mServiceId, so the wire name differs from the Java name.
     */
    @JSONField(name = "sid")
    public String mServiceId;

    @JSONField(name = "timestamp")
    public String mTimestamp;

    @JSONField(name = "data")
    public String getData() {
        return mData;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return mGatewayId;
    }

    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "timestamp")
    public String getTimestamp() {
        return mTimestamp;
    }

    @JSONField(name = "data")
    public void setData(String mData) {
        this.mData = mData;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    @JSONField(name = "gatewayId")
    public void setGatewayId(String mGatewayId) {
        this.mGatewayId = mGatewayId;
    }

    @JSONField(name = "sid")
    public void setServiceId(String mServiceId) {
        this.mServiceId = mServiceId;
    }

    @JSONField(name = "timestamp")
    public void setTimestamp(String mTimestamp) {
        this.mTimestamp = mTimestamp;
    }

    @Override
    public String toString() {
        return "DeviceHistoryListEntity{" + "devId='" + mDeviceId + '\'' + ", gatewayId='" + mGatewayId + '\'' + ", sid='"
            + mServiceId + '\'' + ", data='" + mData + '\'' + ", timestamp='" + mTimestamp + '\'' + '}';
    }
}
