/*
 * Bundles the values for registering a device without a router: the SSID and password of the
 * device's own access point, a local authentication code with its id, and a timeout. Each field
 * and its annotated getter and setter share the same JSON key, so fastjson reads and writes them
 * under those names.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * DeviceNoRouterRegisterInfo
 * 无路由器设备注册信息 实体类
 */
public class DeviceNoRouterRegisterInfo {

    /**
     * 设备ap ssid
     */
    @JSONField(name = "deviceApSsid")
    public String mDeviceApSsid;

    /**
     * 设备ap 密码
     */
    @JSONField(name = "deviceApPassword")
    public String mDeviceApPassword;

    /**
     * 本地认证码
     */
    @JSONField(name = "localAuthCode")
    public String mLocalAuthCode;

    /**
     * 认证码ID
     */
    @JSONField(name = "localAuthCodeId")
    public String mLocalAuthCodeId;

    /**
     * 超时时间
     */
    @JSONField(name = "timeout")
    public int mTimeout;

    @JSONField(name = "deviceApSsid")
    public String getDeviceApSsid() {
        return mDeviceApSsid;
    }

    @JSONField(name = "deviceApSsid")
    public void setDeviceApSsid(String deviceApSsid) {
        this.mDeviceApSsid = deviceApSsid;
    }

    @JSONField(name = "deviceApPassword")
    public String getDeviceApPassword() {
        return mDeviceApPassword;
    }

    @JSONField(name = "deviceApPassword")
    public void setDeviceApPassword(String deviceApPassword) {
        this.mDeviceApPassword = deviceApPassword;
    }

    /**
     * Uses the same localAuthCode and localAuthCodeId keys as DeviceNoRouterInfo.LocalAuthInfo, so
     * values can be moved between the two through their getters and setters.
     */
    @JSONField(name = "localAuthCode")
    public String getLocalAuthCode() {
        return mLocalAuthCode;
    }

    @JSONField(name = "localAuthCode")
    public void setLocalAuthCode(String localAuthCode) {
        this.mLocalAuthCode = localAuthCode;
    }

    @JSONField(name = "localAuthCodeId")
    public String getLocalAuthCodeId() {
        return mLocalAuthCodeId;
    }

    @JSONField(name = "localAuthCodeId")
    public void setLocalAuthCodeId(String localAuthCodeId) {
        this.mLocalAuthCodeId = localAuthCodeId;
    }

    /**
     * The timeout is a primitive int with no unit stated here. It stays 0 when the key is missing,
     * and no range check is made on set.
     */
    @JSONField(name = "timeout")
    public int getTimeout() {
        return mTimeout;
    }

    @JSONField(name = "timeout")
    public void setTimeout(int timeout) {
        this.mTimeout = timeout;
    }
}
