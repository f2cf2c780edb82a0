/*
 * Holds values gathered while discovering a device and registering it with the cloud, all mapped
 * through fastjson: the Wi-Fi ssid and password, a device pin, a one-time code, a registration
 * psk, the device id, a B/G mode switch and a cloud URL. The pin is marked not to be serialized,
 * so it stays only in memory and never appears in JSON built from this object. clear() wipes the
 * code, psk, password and pin but keeps the ssid, device id, mode switch and cloud URL, so the
 * same object can still describe the device afterward.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 发现设备及云端注册过程中使用的结构体
 *
 */
public class RegisterEntity {
    /**
     * 连接的SSID
     */
    @JSONField(name = "ssid")
    public String mWifiSsid;

    /**
     * 连接的密码
     */
    @JSONField(name = "password")
    public String mWifiEntry;

    /**
     * 发现设备用的pin码
     * 该字段不用作序列化
     */
    @JSONField(serialize = false)
    public String mDevicePin;

    /**
     * 发现设备得到的的一次性密码
     */
    @JSONField(name = "code")
    public String mRegisterCode;

    /**
     * 发现设备得到的云端注册用的PSK
     */
    @JSONField(name = "psk")
    public String mRegisterPsk;

    /**
     * 发现设备得到的设备ID
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 透传到设备用于配置的B/G模式
     */
    @JSONField(name = "WifiBgnSwitch")
    public int mWifiBgnSwitch;

    /**
     * 透传到设备用于配置的云端Url
     */
    @JSONField(name = "cloudUrl")
    public String mCloudUrl;

    /**
     * 清除注册码、PSK、连接密码及pin码
     */
    public void clear() {
        // Nulling removes the references from this object only; any copy of these strings a caller
        // already took is untouched.
        mRegisterCode = null;
        mRegisterPsk = null;
        mWifiEntry = null;
        mDevicePin = null;
    }

    /**
     * 获取透传到设备用于配置的云端Url
     *
     * @return 透传到设备用于配置的云端Url
     */
    @JSONField(name = "cloudUrl")
    public String getCloudUrl() {
        return mCloudUrl;
    }

    /**
     * 获取发现设备得到的设备ID
     *
     * @return 发现设备得到的设备ID
     */
    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取发现设备用的pin码
     *
     * @return 发现设备用的pin码
     */
    @JSONField(serialize = false)
    public String getDevicePin() {
        // The getter carries serialize = false like the field, so neither the field nor the getter
        // writes the pin into JSON.
        return mDevicePin;
    }

    /**
     * 获取发现设备得到的一次性密码
     *
     * @return 发现设备得到的一次性密码
     */
    @JSONField(name = "code")
    public String getRegisterCode() {
        // Returns null after clear() until a new code is set.
        return mRegisterCode;
    }

    /**
     * 获取发现设备得到的云端注册用的psk
     *
     * @return 发现设备得到的云端注册用的psk
     */
    @JSONField(name = "psk")
    public String getRegisterPsk() {
        return mRegisterPsk;
    }

    /**
     * 获取透传到设备用于配置的B/G模式
     *
     * @return 透传到设备用于配置的B/G模式
     */
    @JSONField(name = "WifiBgnSwitch")
    public int getWifiBgnSwitch() {
        // The JSON key is "WifiBgnSwitch", starting with a capital W unlike the other keys here;
        // the int is 0 when never set.
        return mWifiBgnSwitch;
    }

    /**
     * 获取连接的密码
     *
     * @return 连接的密码
     */
    @JSONField(name = "password")
    public String getWifiEntry() {
        // Maps to the "password" key despite the getter's name, and returns null after clear().
        return mWifiEntry;
    }

    /**
     * 获取连接的SSID
     *
     * @return 连接的SSID
     */
    @JSONField(name = "ssid")
    public String getWifiSsid() {
        return mWifiSsid;
    }

    /**
     * 设置透传到设备用于配置的云端Url
     *
     * @param cloudUrl 透传到设备用于配置的云端Url
     */
    @JSONField(name = "cloudUrl")
    public void setCloudUrl(String cloudUrl) {
        this.mCloudUrl = cloudUrl;
    }

    /**
     * 设置发现设备得到的设备ID
     *
     * @param deviceId 发现设备得到的设备ID
     */
    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * 设置发现设备用的pin码
     *
     * @param devicePin 发现设备用的pin码
     */
    @JSONField(serialize = false)
    public void setDevicePin(String devicePin) {
        this.mDevicePin = devicePin;
    }

    /**
     * 设置发现设备得到的一次性密码
     *
     * @param registerCode 发现设备得到的一次性密码
     */
    @JSONField(name = "code")
    public void setRegisterCode(String registerCode) {
        this.mRegisterCode = registerCode;
    }

    /**
     * 设置发现设备得到的云端注册用的psk
     *
     * @param registerPsk 发现设备得到的云端注册用的psk
     */
    @JSONField(name = "psk")
    public void setRegisterPsk(String registerPsk) {
        this.mRegisterPsk = registerPsk;
    }

    /**
     * 设置透传到设备用于配置的B/G模式
     *
     * @param wifiBgnSwitch 透传到设备用于配置的B/G模式
     */
    @JSONField(name = "WifiBgnSwitch")
    public void setWifiBgnSwitch(int wifiBgnSwitch) {
        this.mWifiBgnSwitch = wifiBgnSwitch;
    }

    /**
     * 设置连接的密码
     *
     * @param wifiEntry 连接的密码
     */
    @JSONField(name = "password")
    public void setWifiEntry(String wifiEntry) {
        this.mWifiEntry = wifiEntry;
    }

    /**
     * 设置连接的SSID
     *
     * @param wifiSsid 连接的SSID
     */
    @JSONField(name = "ssid")
    public void setWifiSsid(String wifiSsid) {
        this.mWifiSsid = wifiSsid;
    }
}
