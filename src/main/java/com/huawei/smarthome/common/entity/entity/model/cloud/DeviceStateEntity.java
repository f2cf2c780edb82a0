/*
 * Groups a status string with a list of per-service entries; there are no JSON key annotations,
 * and toString prints only the status.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import java.util.List;

/**
 * 设备状态信息
 */
public class DeviceStateEntity {
    /**
     * Set by reference through setServices; null until set.
     */
    public List<DeviceServiceEntity> mServices;
    public String mStatus;

    public List<DeviceServiceEntity> getServices() {
        return mServices;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setServices(List<DeviceServiceEntity> services) {
        mServices = services;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    @Override
    public String toString() {
        return "DeviceStateEntity{" + "status='" + mStatus + '}';
    }
}
