/*
 * Holds the home Wi-Fi name and password, product id, MAC and bind type set by the app, and
 * exposes settings read from the product model. Each product-based getter returns a fallback when
 * product is null: "" for strings and 2 for the activate type.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi;

import android.text.TextUtils;

import java.io.Serializable;

public class WiFiConfigParam implements Serializable {
    public String wifiSSID; //wifi名称
    public String wifiPwd; //wifi密码
    public String productUuid; //产品Uuid
    public String deviceMac;//mac地址
    /**
     * Defaults to 1. It is only stored and returned here.
     */
    public int bindType = 1;
    public ProductModel product;

    public WiFiConfigParam(ProductModel product) {
        this.product = product;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getConfigType() {
        return product != null ? product.getConfig_type() : "";
    }

    public String isIotAlpha() {
        return product != null ? product.getIs_iot_alpha() : "";
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public String getSoftApName() {
        return product != null ? product.getSoft_apname() : "";
    }

    /**
     * Returns a fixed 16-character default key when the product has no key or an empty one,
     * including when product is null.
     */
    public String getSecretKey() {
        String secretKey = product != null ? product.getSecret_key() : "";
        if (TextUtils.isEmpty(secretKey)) {
            secretKey = "1234567812345678";
        }
        return secretKey;
    }

    public String getChallengeC2d() {
        return product != null ? product.getChallenge_c2d() : "";
    }

    public String getToken() {
        return product != null ? product.getToken() : "";
    }

    /**
     * JDSoftApConfig treats type 1 as the flow that binds through the server, so a missing product
     * (2) falls into the other flow.
     */
    public int getDeviceActivateType() {
        return product != null ? product.getDevice_activate_type() : 2;
    }

    public String getUrl() {
        return product != null ? product.getDevicegw_server() : "";
    }

    /**
     * Uses the getters for the product fields, so secretKey shows the default key when none is
     * set. deviceMac and bindType are not printed.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("WiFiConfigParam{");
        sb.append("wifiSSID='").append(wifiSSID).append('\'');
        sb.append(", wifiPwd='").append(wifiPwd).append('\'');
        sb.append(", productUuid='").append(productUuid).append('\'');
        sb.append(", configType='").append(getConfigType()).append('\'');
        sb.append(", secretKey='").append(getSecretKey()).append('\'');
        sb.append(", challengeC2d='").append(getChallengeC2d()).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
