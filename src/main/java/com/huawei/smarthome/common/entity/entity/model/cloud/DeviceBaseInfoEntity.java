/*
 * Holds a device's info object and its service list as a fastjson data holder; "devInfo" is bound
 * to mDeviceInfo through both the field and its getter and setter.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;

import java.util.List;

/**
 * 设备基本信息
 */
public class DeviceBaseInfoEntity {
    @JSONField(name = "devInfo")
    public DeviceInfoEntity mDeviceInfo;

    /**
     * Carries no JSONField name, unlike mDeviceInfo, so its JSON key comes from fastjson's default
     * naming.
     */
    public List<DeviceServiceEntity> mServices;

    /**
     * get mDeviceInfo
     *
     * @return DeviceInfoEntity
     */
    @JSONField(name = "devInfo")
    public DeviceInfoEntity getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * get DeviceServiceEntity List
     *
     * @return the return value
     */
    public List<DeviceServiceEntity> getServices() {
        // Returns the stored list itself, so caller changes show in this entity.
        return mServices;
    }

    /**
     * set device info
     *
     * @param deviceInfo deviceInfo
     */
    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfoEntity deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    /**
     * set DeviceServiceEntity List
     *
     * @param services services
     */
    public void setServices(List<DeviceServiceEntity> services) {
        mServices = services;
    }

    @Override
    public String toString() {
        // Concatenation calls each member's toString and prints null for an unset field.
        return "DeviceBaseInfoEntity{" +
                "devInfo='" + mDeviceInfo +
                ", services='" + mServices +
                '}';
    }
}
