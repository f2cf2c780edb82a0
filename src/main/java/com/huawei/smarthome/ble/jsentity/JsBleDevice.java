package com.huawei.smarthome.ble.jsentity;

import android.os.ParcelUuid;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

/**
 * js ble Device
 *
 */
public class JsBleDevice extends BaseErrcode {
    public String mDeviceId; // 蓝牙设备的UUID

    public int mRssi; // 当前蓝牙设备的信号强度

    public String mLocalName; // 本机4.0广播匹配的蓝牙设备本地名字

    public String mServiceData; // 蓝牙设备广播的serviceData数据

    public String mAdvertiseServiceUuids; // 蓝牙设备广播的UUIDS数据

    public String mAdvertiseData; // 蓝牙设备广播的manufacturerData数据

    /**
     * 获取当前蓝牙设备的信号强度
     *
     * @return int
     */
    @JSONField(name = "RSSI")
    public int getRssi() {
        return mRssi;
    }

    /**
     * 获取本地名字
     *
     * @return String
     */
    public String getLocalName() {
        return mLocalName;
    }

    /**
     * 获取蓝牙设备广播的serviceData数据
     *
     * @return String
     */
    public String getServiceData() {
        return mServiceData;
    }

    /**
     * 获取蓝牙设备的UUID
     *
     * @return String
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取蓝牙设备广播的manufacturerData数据
     *
     * @return String
     */
    @JSONField(name = "advertisData")
    public String getAdvertiseData() {
        return mAdvertiseData;
    }

    /**
     * 获取远端设备指定Service的特征值
     *
     * @return String
     */
    @JSONField(name = "advertisServiceUUIDs")
    public String getAdvertiseServiceUuids() {
        return mAdvertiseServiceUuids;
    }

    /**
     * 设置当前蓝牙设备的信号强度
     *
     * @param rssi 当前蓝牙设备的信号强度
     */
    @JSONField(name = "RSSI")
    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }

    /**
     * 设置本机4.0广播匹配的蓝牙设备本地名字
     *
     * @param localName 本机4.0广播匹配的蓝牙设备本地名字
     */
    public void setLocalName(String localName) {
        this.mLocalName = localName;
    }

    /**
     * 设置蓝牙设备广播的serviceData数据
     *
     * @param serviceData 蓝牙设备广播的serviceData数据
     */
    public void setServiceData(String serviceData) {
        this.mServiceData = serviceData;
    }

    /**
     * 设置蓝牙设备的UUID
     *
     * @param deviceId 蓝牙设备的UUID
     */
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * 设置蓝牙设备广播的manufacturerData数据
     *
     * @param dvertiseData 蓝牙设备广播的manufacturerData数据
     */
    @JSONField(name = "advertisData")
    public void setAdvertiseData(String dvertiseData) {
        this.mAdvertiseData = dvertiseData;
    }

    /**
     * 设置远端设备指定Service的特征值
     *
     * @param uuids 远端设备指定Service的特征值
     */
    @JSONField(name = "advertisServiceUUIDs")
    public void setAdvertiseServiceUuids(String uuids) {
        this.mAdvertiseServiceUuids = uuids;
    }

    /**
     * 设置远端设备指定Service的特征值
     *
     * @param uuids 远端设备指定Service的特征值
     */
    @JSONField(name = "advertisServiceUUIDs")
    public void setAdvertiseServiceUuids(ParcelUuid[] uuids) {
        String uuidString = JSON.toJSONString(uuids);
        setAdvertiseServiceUuids(uuidString);
    }
}
