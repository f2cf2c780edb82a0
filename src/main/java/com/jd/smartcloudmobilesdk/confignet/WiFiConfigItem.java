/*
 * Carries the Wi-Fi credentials and module identity handed to the Wi-Fi configuration calls. The
 * shorter constructors chain to the full one and fill missing strings with empty text rather than
 * null.
 */
package com.jd.smartcloudmobilesdk.confignet;

import cafebabe.SharedHelpers;

import java.io.Serializable;

public class WiFiConfigItem implements Serializable {
    /* wifi名称 */
    public String wifiSSID;
    /* wifi密码 */
    public String wifiPwd;
    /* wifi模块 uuid */
    public String productUuid;
    /* wifi模块的mac地址 */
    public String deviceMac;

    /**
     * Only the uuid is known here; startWiFiScan builds its item this way, with empty SSID,
     * password and MAC.
     */
    public WiFiConfigItem(String productUuid) {
        this("", "", productUuid);
    }

    public WiFiConfigItem(String wifiSSID, String wifiPwd, String productUuid) {
        this(wifiSSID, wifiPwd, productUuid, "");
    }

    public WiFiConfigItem(String wifiSSID, String wifiPwd, String productUuid, String deviceMac) {
        this.wifiSSID = wifiSSID;
        this.wifiPwd = wifiPwd;
        this.productUuid = productUuid;
        this.deviceMac = deviceMac;
    }

    @Override
    public String toString() {
        final StringBuilder sb = SharedHelpers.newBuilderFrom("WiFiConfigItem{wifiSSID='");
        SharedHelpers.appendStringCharString(sb, this.wifiSSID, '\'', ", wifiPwd='");
        SharedHelpers.appendStringCharString(sb, this.wifiPwd, '\'', ", productUuid='");
        SharedHelpers.appendStringCharString(sb, this.productUuid, '\'', ", deviceMac='");
        return SharedHelpers.appendStringChars(sb, this.deviceMac, '\'', '}');
    }
}
