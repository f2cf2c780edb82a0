/*
 * Holds registration data exchanged as JSON through fastjson: a registration code, a PSK, a Wi-Fi
 * SSID and password, a cloud URL, a switch value and a device id. Each of these is bound to its
 * JSON key on the field and on its accessors. The device PIN is kept out of serialized JSON by
 * serialize = false but is otherwise held like the other fields.
 */
package com.huawei.smarthome.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 接收服务端分配的的信息
 */
public class RegisterEntity {
    @JSONField(name = "code")
    public String mRegisterCode;

    @JSONField(name = "psk")
    public String mRegisterPsk;

    @JSONField(name = "ssid")
    public String mWifiSsid;

    @JSONField(name = "password")
    public String mWifiEntry;

    @JSONField(name = "cloudUrl")
    public String mCloudUrl;

    /**
     * This is an int field, so it reads as 0 when it is never set.
     */
    @JSONField(name = "WifiBgnSwitch")
    public int mWifiBgnSwitch;

    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * This field is excluded from serialization only, and its getter and setter carry the same
     * flag so fastjson skips it when writing.
     */
    @JSONField(serialize = false)
    public String mDevicePin;

    /**
     * 在使用完成后选择clear，防止敏感信息再次被使用
     */
    public void clear() {
        // Nulls only the code, PSK, Wi-Fi password and PIN; the SSID, cloud URL, device id and
        // switch value stay set and remain readable after clearing.
        mRegisterCode = null;
        mRegisterPsk = null;
        mWifiEntry = null;
        mDevicePin = null;
    }

    @JSONField(name = "cloudUrl")
    public String getCloudUrl() {
        return mCloudUrl;
    }

    /**
     * 接口返回的设备id
     *
     * @return 设备id
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 设备初始钥匙
     *
     * @return 设备初始钥匙
     */
    @JSONField(serialize = false)
    public String getDevicePin() {
        return mDevicePin;
    }

    @JSONField(name = "code")
    public String getRegisterCode() {
        return mRegisterCode;
    }

    @JSONField(name = "psk")
    public String getRegisterPsk() {
        return mRegisterPsk;
    }

    @JSONField(name = "WifiBgnSwitch")
    public int getWifiBgnSwitch() {
        return mWifiBgnSwitch;
    }

    @JSONField(name = "password")
    public String getWifiEntry() {
        return mWifiEntry;
    }

    @JSONField(name = "ssid")
    public String getWifiSsid() {
        return mWifiSsid;
    }

    @JSONField(name = "cloudUrl")
    public void setCloudUrl(String cloudUrl) {
        mCloudUrl = cloudUrl;
    }

    /**
     * 接口获取的设备id赋值
     *
     * @param devId 设备id
     */
    @JSONField(name = "devId")
    public void setDeviceId(String devId) {
        mDeviceId = devId;
    }

    /**
     * 设备注册pin
     *
     * @param devPin 设备注册pin
     */
    @JSONField(serialize = false)
    public void setDevicePin(String devPin) {
        mDevicePin = devPin;
    }

    @JSONField(name = "code")
    public void setRegisterCode(String registerCode) {
        mRegisterCode = registerCode;
    }

    @JSONField(name = "psk")
    public void setRegisterPsk(String registerPsk) {
        mRegisterPsk = registerPsk;
    }

    @JSONField(name = "WifiBgnSwitch")
    public void setWifiBgnSwitch(int wifiBgnSwitch) {
        mWifiBgnSwitch = wifiBgnSwitch;
    }

    @JSONField(name = "password")
    public void setWifiEntry(String wifiEntry) {
        mWifiEntry = wifiEntry;
    }

    @JSONField(name = "ssid")
    public void setWifiSsid(String wifiSsid) {
        mWifiSsid = wifiSsid;
    }
}
