/*
 * Wraps one AssociatedDevice under the JSON key associatedDevice. The constructor always builds a
 * new device from the product id and device type, so a new body never starts with a null device.
 * The setter can still replace it or set it to null.
 */
package com.huawei.smarthome.common.entity.hag.ability;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分位讲解器：给设备能力记录添加赂书
 *
 */
public class DeviceAbilitiesRequestBody {
    @JSONField(name = "associatedDevice")
    public AssociatedDevice mAssociatedDevice;

    public DeviceAbilitiesRequestBody(String productId, String deviceType) {
        mAssociatedDevice = new AssociatedDevice(productId, deviceType);
    }


    @JSONField(name = "associatedDevice")
    public AssociatedDevice getAssociatedDevice() {
        return mAssociatedDevice;
    }

    @JSONField(name = "associatedDevice")
    public void setAssociatedDevice(AssociatedDevice mAssociatedDevice) {
        this.mAssociatedDevice = mAssociatedDevice;
    }

    @Override
    public String toString() {
        return "DeviceAbilitiesRequestBody{" + "mAssociatedDevice='" + mAssociatedDevice + '\'' + '}';
    }
}
