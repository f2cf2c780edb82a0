/*
 * Request data for configuring a device that has been reached over a connection. It holds the
 * connect type and session ID of that connection, device and product IDs, nested network settings,
 * vendor data, the device URL, the home ID, a register flag and a timeout. fastjson fills and
 * writes these through annotated accessors, and the nested NetConfigInfo class carries the Wi-Fi
 * part under its own keys inside the networkConfig object.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceConfigEntity {


    /**
     * Uses the same connectType key as the connect, disconnect and control entities, so one
     * connection can be described the same way in each.
     */
    @JSONField(name = "connectType")
    public int mConnectType;

    /**
     * The session ID names the connection set up earlier. This class stores it but does not check
     * it.
     */
    @JSONField(name = "sessionId")
    public String mSessionId;

    @JSONField(name = "deviceId")
    public String mDeviceId;

    @JSONField(name = "productId")
    public String mProductId;

    /**
     * Stored as a NetConfigInfo reference; it stays null when the JSON has no networkConfig
     * object.
     */
    @JSONField(name = "networkConfig")
    public NetConfigInfo mNetworkConfig;

    @JSONField(name = "vendorData")
    public String mVendorData;

    @JSONField(name = "deviceUrl")
    public String mDeviceUrl;

    @JSONField(name = "homeId")
    public String mHomeId;

    /**
     * Starts as false, so registration is off unless isNeedRegister is set to true.
     */
    @JSONField(name = "isNeedRegister")
    public boolean mIsNeedRegister;

    /**
     * Starts at 15 on a new object, and it keeps 15 when fastjson reads JSON with no timeout key.
     * The unit is not defined here, and the setter accepts any int, including zero or a negative
     * number.
     */
    @JSONField(name = "timeout")
    public int mTimeout = 15;


    @JSONField(name = "connectType")
    public int getConnectType() {
        return mConnectType;
    }

    @JSONField(name = "connectType")
    public void setConnectType(int connectType) {
        this.mConnectType = connectType;
    }

    @JSONField(name = "sessionId")
    public String getSessionId() {
        return mSessionId;
    }

    @JSONField(name = "sessionId")
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    @JSONField(name = "productId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "productId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "networkConfig")
    public NetConfigInfo getNetworkConfig() {
        return mNetworkConfig;
    }

    @JSONField(name = "networkConfig")
    public void setNetworkConfig(NetConfigInfo networkConfig) {
        this.mNetworkConfig = networkConfig;
    }

    @JSONField(name = "vendorData")
    public String getVendorData() {
        return mVendorData;
    }

    @JSONField(name = "vendorData")
    public void setVendorData(String vendorData) {
        this.mVendorData = vendorData;
    }

    /**
     * The getter has a doubled "Is" in its name, but the annotation still maps it to the key
     * isNeedRegister.
     */
    @JSONField(name = "isNeedRegister")
    public boolean isIsNeedRegister() {
        return mIsNeedRegister;
    }

    @JSONField(name = "isNeedRegister")
    public void setIsNeedRegister(boolean isNeedRegister) {
        this.mIsNeedRegister = isNeedRegister;
    }

    @JSONField(name = "timeout")
    public int getTimeout() {
        return mTimeout;
    }

    @JSONField(name = "timeout")
    public void setTimeout(int timeout) {
        this.mTimeout = timeout;
    }

    @JSONField(name = "deviceUrl")
    public String getDeviceUrl() {
        return mDeviceUrl;
    }

    @JSONField(name = "deviceUrl")
    public void setDeviceUrl(String deviceUrl) {
        this.mDeviceUrl = deviceUrl;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * 网络配置信息
     */
    public static final class NetConfigInfo {

        /**
         * Wi-Fi settings sent as the nested networkConfig object, with each field mapped to its
         * own key.
         */
        @JSONField(name = "ssid")
        public String mSsid;

        @JSONField(name = "password")
        public String mPassword;

        /**
         * Starts as false; it is stored alongside the password with no check of how the two
         * relate.
         */
        @JSONField(name = "isDefaultPassword")
        public boolean mIsDefaultPassword;

        @JSONField(name = "channel")
        public String mChannel;

        /**
         * The random value, the channel and the AP ID are all opaque strings here; nothing in this
         * class creates or reads their contents.
         */
        @JSONField(name = "random")
        public String mRandom;

        @JSONField(name = "wifiApId")
        public String mWifiApId;

        @JSONField(name = "ssid")
        public String getSsid() {
            return mSsid;
        }

        @JSONField(name = "ssid")
        public void setSsid(String ssid) {
            this.mSsid = ssid;
        }

        @JSONField(name = "password")
        public String getPassword() {
            return mPassword;
        }

        @JSONField(name = "password")
        public void setPassword(String password) {
            this.mPassword = password;
        }

        /**
         * The getter is written as getIsDefaultPassword, not isDefaultPassword, but the annotation
         * fixes its key to isDefaultPassword.
         */
        @JSONField(name = "isDefaultPassword")
        public boolean getIsDefaultPassword() {
            return mIsDefaultPassword;
        }

        @JSONField(name = "isDefaultPassword")
        public void setIsDefaultPassword(boolean defaultPassword) {
            this.mIsDefaultPassword = defaultPassword;
        }

        @JSONField(name = "channel")
        public String getChannel() {
            return mChannel;
        }

        @JSONField(name = "channel")
        public void setChannel(String channel) {
            this.mChannel = channel;
        }

        @JSONField(name = "random")
        public String getRandom() {
            return mRandom;
        }

        @JSONField(name = "random")
        public void setRandom(String random) {
            this.mRandom = random;
        }

        @JSONField(name = "wifiApId")
        public String getWifiApId() {
            return mWifiApId;
        }

        @JSONField(name = "wifiApId")
        public void setWifiApId(String wifiApId) {
            this.mWifiApId = wifiApId;
        }
    }
}
