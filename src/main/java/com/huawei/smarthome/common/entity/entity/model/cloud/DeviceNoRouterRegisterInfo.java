/*
 * Carries an access-point SSID and password, a local auth code with its id, and a timeout between
 * JSON and Java through fastjson key names. Field, getter and setter each repeat the same key, so
 * they stay aligned only if all three are renamed together. The class only stores values: nothing
 * checks that a code matches its id or that any value is present, and no toString is defined.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 无路由器新建设备注册信息
 */
public class DeviceNoRouterRegisterInfo {
    @JSONField(name = "deviceApPassword")
    public String mDeviceApPassword;

    @JSONField(name = "deviceApSsid")
    public String mDeviceApSsid;

    @JSONField(name = "localAuthCode")
    public String mLocalAuthCode;

    @JSONField(name = "localAuthCodeId")
    public String mLocalAuthCodeId;

    /**
     * An int, so a JSON object without timeout leaves it at 0 rather than null; the unit is not
     * stated in this class.
     */
    @JSONField(name = "timeout")
    public int mTimeout;

    @JSONField(name = "deviceApPassword")
    public String getDeviceApPassword() {
        return mDeviceApPassword;
    }

    @JSONField(name = "deviceApSsid")
    public String getDeviceApSsid() {
        return mDeviceApSsid;
    }

    @JSONField(name = "localAuthCode")
    public String getLocalAuthCode() {
        return mLocalAuthCode;
    }

    @JSONField(name = "localAuthCodeId")
    public String getLocalAuthCodeId() {
        return mLocalAuthCodeId;
    }

    @JSONField(name = "timeout")
    public int getTimeout() {
        return mTimeout;
    }

    @JSONField(name = "deviceApPassword")
    public void setDeviceApPassword(String mDeviceApPassword) {
        this.mDeviceApPassword = mDeviceApPassword;
    }

    @JSONField(name = "deviceApSsid")
    public void setDeviceApSsid(String mDeviceApSsid) {
        this.mDeviceApSsid = mDeviceApSsid;
    }

    @JSONField(name = "localAuthCode")
    public void setLocalAuthCode(String mLocalAuthCode) {
        this.mLocalAuthCode = mLocalAuthCode;
    }

    @JSONField(name = "localAuthCodeId")
    public void setLocalAuthCodeId(String mLocalAuthCodeId) {
        this.mLocalAuthCodeId = mLocalAuthCodeId;
    }

    @JSONField(name = "timeout")
    public void setTimeout(int mTimeout) {
        this.mTimeout = mTimeout;
    }
}
