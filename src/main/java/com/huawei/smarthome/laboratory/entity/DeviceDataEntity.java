/*
 * Receives device lists grouped under the JSON keys devicesOnLine, devicesOffLine and
 * devicesMissing, whose exact casing must match the payload. Online and offline entries are plain
 * id strings. Missing entries are DevicesMissingEntity objects with a count and product ids,
 * despite the field name mDeviceMissingIds.
 */
package com.huawei.smarthome.laboratory.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 设备数据实体
 */
public class DeviceDataEntity {
    /**
     * All three lists stay null when their key is never set.
     */
    @JSONField(name ="devicesOnLine")
    public List<String> mDeviceOnlineIds;

    @JSONField(name ="devicesOffLine")
    public List<String> mDeviceOfflineIds;

    @JSONField(name ="devicesMissing")
    public List<DevicesMissingEntity> mDeviceMissingIds;

    @JSONField(name ="devicesMissing")
    public List<DevicesMissingEntity> getDeviceMissingIds() {
        return mDeviceMissingIds;
    }

    @JSONField(name ="devicesOffLine")
    public List<String> getDeviceOfflineIds() {
        return mDeviceOfflineIds;
    }

    @JSONField(name ="devicesOnLine")
    public List<String> getDeviceOnlineIds() {
        return mDeviceOnlineIds;
    }

    @JSONField(name ="devicesMissing")
    public void setDeviceMissingIds(List<DevicesMissingEntity> deviceMissingIds) {
        mDeviceMissingIds = deviceMissingIds;
    }

    @JSONField(name ="devicesOffLine")
    public void setDeviceOfflineIds(List<String> deviceOfflineIds) {
        mDeviceOfflineIds = deviceOfflineIds;
    }

    @JSONField(name ="devicesOnLine")
    public void setDeviceOnlineIds(List<String> deviceOnlineIds) {
        mDeviceOnlineIds = deviceOnlineIds;
    }
}
