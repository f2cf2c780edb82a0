/*
 * Serializable device record with an id, a display name and a nested DeviceInfo, which fastjson
 * maps to the keys "devId", "devName" and "devInfo". getUserDevice hands a list of these to its
 * callback.
 */
package com.huawei.iotplatform.appcommon.localcontrol.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;

/**
 * 设备实体类
 *
 */
public class HiLinkDevice implements Serializable {
    /**
     * Fixed serialization id that keeps serialized instances compatible.
     */
    public static final long serialVersionUID = -5350776098230236293L;
    /**
     * 设备ID
     */
    @JSONField(name = "devId")
    public String mDeviceId;
    /**
     * 设备信息
     */
    @JSONField(name = "devInfo")
    public DeviceInfo mDeviceInfo;
    /**
     * 设备别名
     */
    @JSONField(name = "devName")
    public String mDeviceName;

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    @JSONField(name = "devInfo")
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * 获取设备别名
     *
     * @return 设备别名
     */
    @JSONField(name = "devName")
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 设置设备ID
     *
     * @param deviceID 设备ID
     */
    @JSONField(name = "devId")
    public void setDeviceId(String deviceID) {
        mDeviceId = deviceID;
    }

    /**
     * 设置设备信息
     *
     * @param deviceInfo 设备信息，类型为{@link DeviceInfo}
     */
    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    /**
     * 设置设备别名
     *
     * @param deviceName 设备别名
     */
    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    /**
     * Both the id and the name go through Log.fuzzy, so neither is logged in full, and the nested
     * DeviceInfo is left out.
     */
    @Override
    public String toString() {
        return "DeviceId=" + Log.fuzzy(mDeviceId) + ", DeviceName=" + Log.fuzzy(mDeviceName);
    }
}
