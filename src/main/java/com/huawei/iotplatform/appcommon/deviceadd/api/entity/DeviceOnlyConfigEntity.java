/*
 * Holds a Wi-Fi SSID and its password string for fastjson binding. Each field, getter and setter
 * carries the same JSON key, so mWifiEntry reads and writes the key "password" and mWifiSsid the
 * key "ssid", whichever access path is used. No value is checked, and null is kept as given.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceOnlyConfigEntity {
    @JSONField(name = "password")
    public String mWifiEntry;
    @JSONField(name = "ssid")
    public String mWifiSsid;

    /**
     * getWifiEntry
     *
     * @return String
     */
    @JSONField(name = "password")
    public String getWifiEntry() {
        return mWifiEntry;
    }

    /**
     * getWifiSsid
     *
     * @return String
     */
    @JSONField(name = "ssid")
    public String getWifiSsid() {
        return mWifiSsid;
    }

    /**
     * setWifiEntry
     *
     * @param wifiEntry String
     */
    @JSONField(name = "password")
    public void setWifiEntry(String wifiEntry) {
        mWifiEntry = wifiEntry;
    }

    /**
     * setWifiSsid
     *
     * @param wifiSsid String
     */
    @JSONField(name = "ssid")
    public void setWifiSsid(String wifiSsid) {
        mWifiSsid = wifiSsid;
    }
}
