/*
 * Holds a watch device's battery level, connection state, id and name. The @JSONField annotation
 * on each getter and setter pins fastjson's key to the field name with its "m" prefix, such as
 * "mBatteryValue", so serialized JSON and parsing use the same keys. The connection state defaults
 * to 0 and the id and name to null.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 手表设备的电量和连接状态
 */
public class WearInfoEntity implements Serializable {
    public static final long serialVersionUID = 8325671509654562248L;

    /**
     * Starts at -1, so an object whose battery was never set serializes -1 rather than 0.
     */
    public int mBatteryValue = -1;

    public int mDeviceConnectState;

    public String mDeviceId;

    public String mDeviceName;

    /**
     * 获取电量信息
     *
     * @return 电量值
     */
    @JSONField(name = "mBatteryValue")
    public int getBatteryValue() {
        return mBatteryValue;
    }

    /**
     * 设备连接状态
     *
     * @return 连接状态
     */
    @JSONField(name = "mDeviceConnectState")
    public int getDeviceConnectState() {
        return mDeviceConnectState;
    }

    /**
     * 获取设备id
     *
     * @return 设备id
     */
    @JSONField(name = "mDeviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 设备名称
     *
     * @return 设备名称
     */
    @JSONField(name = "mDeviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 设置电池的电量
     *
     * @param batteryValue 电量
     */
    @JSONField(name = "mBatteryValue")
    public void setBatteryValue(int batteryValue) {
        mBatteryValue = batteryValue;
    }

    /**
     * 设置设备的连接状态
     *
     * @param deviceConnectState 连接状态
     */
    @JSONField(name = "mDeviceConnectState")
    public void setDeviceConnectState(int deviceConnectState) {
        mDeviceConnectState = deviceConnectState;
    }

    /**
     * 设置设备id
     *
     * @param deviceId 设备id
     */
    @JSONField(name = "mDeviceId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * 设置设备名称
     *
     * @param deviceName 设备名称
     */
    @JSONField(name = "mDeviceName")
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }
}
