package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 网络配置请求消息类
 *
 */
public class NetworkConfigRequest {
    /**
     * 加密模式
     */
    @JSONField(name = "auth")
    public int mAuth;

    /**
     * bssid
     */
    @JSONField(name = "bssid")
    public String mBssid;

    /**
     * 信道
     */
    @JSONField(name = "channel")
    public int mChannel;

    /**
     * 密码
     */
    @JSONField(name = "password")
    public String mPassword;

    /**
     * 随机数
     */
    @JSONField(name = "random")
    public String mRandom;

    /**
     * ssid
     */
    @JSONField(name = "ssid")
    public String mSsid;

    /**
     * 自定义信息
     */
    @JSONField(name = "vendorData")
    public String mVendorData;

    /**
     * wifi密码
     */
    @JSONField(name = "wifipsk")
    public String mWifiPsk;

    /**
     * 获取加密模式
     *
     * @return 加密模式
     */
    @JSONField(name = "auth")
    public int getAuth() {
        // mAuth and mChannel are primitive ints. They are always written, and they are 0 when
        // never set.
        return mAuth;
    }

    /**
     * 获取bssid
     *
     * @return bssid
     */
    @JSONField(name = "bssid")
    public String getBssid() {
        return mBssid;
    }

    /**
     * 获取信道
     *
     * @return 信道
     */
    @JSONField(name = "channel")
    public int getChannel() {
        return mChannel;
    }

    /**
     * 获取密码
     *
     * @return 密码
     */
    @JSONField(name = "password")
    public String getPassword() {
        // "password" and "wifipsk" are two separate keys backed by two separate fields. Setting
        // one does not fill the other.
        return mPassword;
    }

    /**
     * 获取随机数
     *
     * @return 随机数
     */
    @JSONField(name = "random")
    public String getRandom() {
        return mRandom;
    }

    /**
     * 获取ssid
     *
     * @return ssid
     */
    @JSONField(name = "ssid")
    public String getSsid() {
        return mSsid;
    }

    /**
     * 获取自定义信息
     *
     * @return 自定义信息
     */
    @JSONField(name = "vendorData")
    public String getVendorData() {
        // vendorData is an opaque string passed through as is.
        return mVendorData;
    }

    /**
     * 获取wifi密码
     *
     * @return wifi密码
     */
    @JSONField(name = "wifipsk")
    public String getWifiPsk() {
        // The key is the all-lowercase "wifipsk" set by the annotation, not the "wifiPsk" that the
        // bean name would give.
        return mWifiPsk;
    }

    /**
     * 设置加密模式
     *
     * @param auth 加密模式类型
     */
    @JSONField(name = "auth")
    public void setAuth(int auth) {
        this.mAuth = auth;
    }

    /**
     * 设置bssid
     *
     * @param bssid 要设置的bssid
     */
    @JSONField(name = "bssid")
    public void setBssid(String bssid) {
        this.mBssid = bssid;
    }

    /**
     * 设置信道
     *
     * @param channel 要设置的信道
     */
    @JSONField(name = "channel")
    public void setChannel(int channel) {
        this.mChannel = channel;
    }

    /**
     * 设置密码
     *
     * @param password 要设置的密码
     */
    @JSONField(name = "password")
    public void setPassword(String password) {
        this.mPassword = password;
    }

    /**
     * 设置随机数
     *
     * @param random 要设置的随机数
     */
    @JSONField(name = "random")
    public void setRandom(String random) {
        this.mRandom = random;
    }

    /**
     * 设置ssid
     *
     * @param ssid 要设置的ssid
     */
    @JSONField(name = "ssid")
    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    /**
     * 设置自定义信息
     *
     * @param vendorData 要设置的自定义信息
     */
    @JSONField(name = "vendorData")
    public void setVendorData(String vendorData) {
        this.mVendorData = vendorData;
    }

    /**
     * 设置wifi密码
     *
     * @param wifiPsk 要设置的wifi密码
     */
    @JSONField(name = "wifipsk")
    public void setWifiPsk(String wifiPsk) {
        this.mWifiPsk = wifiPsk;
    }
}
