/*
 * Collects device name, sub-device name, type, ID and firmware as strings and builds a fastjson
 * JSONObject from them. The setters can fill fields in any order. toJson reads the fields at call
 * time and writes only the non-null ones, under the keys defined by the constants.
 */
package com.huawei.smarthome.ble.jsentity;

import cafebabe.Logger;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 版本检查回调实体
 *
 */
public class HotaVersionCheckEntity {
    public static final String TAG = "HotaVersionCheckEntity";
    /**
     * These keys are used by toJson. They start with a capital letter, so the output keys differ
     * from the Java field names.
     */
    public static final String DEVICE_NAME = "DeviceName";
    public static final String SUB_DEVICE_NAME = "SubDeviceName";
    public static final String DEVICE_TYPE = "DeviceType";
    public static final String DEVICE_ID = "DeviceId";
    public static final String FIRMWARE = "Firmware";

    public String mDeviceName;
    public String mSubDeviceName;
    public String mDeviceType;
    public String mDeviceId;
    public String mFirmware;

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 获取子设备名称
     *
     * @return 子设备名称
     */
    public String getSubDeviceName() {
        return mSubDeviceName;
    }

    /**
     * 获取设备类型
     *
     * @return 设备类型
     */
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取固件版本
     *
     * @return 固件版本
     */
    public String getFirmware() {
        return mFirmware;
    }

    /**
     * 设置设备名称
     *
     * @param deviceName 设备名称
     */
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    /**
     * 设置子设备名称
     *
     * @param subDeviceName 子设备名称
     */
    public void setSubDeviceName(String subDeviceName) {
        this.mSubDeviceName = subDeviceName;
    }

    /**
     * 设置设备类型
     *
     * @param deviceType 设备类型
     */
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * 设置设备ID
     *
     * @param deviceId 设备ID
     */
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * 设置固件版本
     *
     * @param firmware 固件版本
     */
    public void setFirmware(String firmware) {
        this.mFirmware = firmware;
    }

    /**
     * JSONObject
     *
     * @return JSONObject数据对象
     */
    public JSONObject toJson() {
        // Each null field is skipped, so the object holds between zero and five keys. For example,
        // with only device ID and firmware set, the result has just DeviceId and Firmware. Empty
        // strings are not null and are written.
        JSONObject objectData = new JSONObject();
        // If a JSONException is raised, it is logged and the keys put so far are still returned;
        // the result is never null.
        try {
            if (mDeviceName != null) {
                objectData.put(DEVICE_NAME, mDeviceName);
            }
            if (mSubDeviceName != null) {
                objectData.put(SUB_DEVICE_NAME, mSubDeviceName);
            }
            if (mDeviceType != null) {
                objectData.put(DEVICE_TYPE, mDeviceType);
            }
            if (mDeviceId != null) {
                objectData.put(DEVICE_ID, mDeviceId);
            }
            if (mFirmware != null) {
                objectData.put(FIRMWARE, mFirmware);
            }
        } catch (JSONException e) {
            Logger.log(true, TAG, new Object[]{"toJson JSONException"});
        }
        // A new object is built on each call, so later setter calls do not change an object
        // already returned.
        return objectData;
    }
}
