package com.huawei.iotplatform.appcommon.deviceadd.standardapi.result;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * This POJO is used to transfer device information.
 */
public class DiscoveredDevice {
    /**
     * Name of the device to be broadcast
     */
    @JSONField(name = "nameSpreading")
    public String nameSpreading;

    /**
     * Icon URL of the device
     */
    @JSONField(name = "iconUrl")
    public String iconUrl;

    /**
     * Device MAC address
     */
    @JSONField(name = "mac")
    public String mac;

    /**
     * Product Id
     */
    @JSONField(name = "productId")
    public String productId;

    /**
     * Sub product Id
     */
    @JSONField(name = "subProductId")
    public String subProductId;

    /**
     * IP Address
     */
    @JSONField(name = "ipAddress")
    public String ipAddress;

    /**
     * Discovered device ID
     */
    @JSONField(name = "discoverId")
    public String discoverId;

    /**
     * Discovery type
     */
    @JSONField(name = "discoverType")
    public String discoverType;

    /**
     * Obtains the ID of the discovered device.
     *
     * @return ID of the discovered device
     */
    @JSONField(name = "discoverId")
    public String getDiscoverId() {
        // Every field is a nullable String, and a field missing from the JSON stays null.
        return discoverId;
    }

    /**
     * Sets the ID of the discovered device.
     *
     * @param discoverId ID of the discovered device
     */
    @JSONField(name = "discoverId")
    public void setDiscoverId(String discoverId) {
        this.discoverId = discoverId;
    }

    /**
     * Obtains the discovery type.
     *
     * @return Discovery type
     */
    @JSONField(name = "discoverType")
    public String getDiscoverType() {
        // The discovery type is kept as a free-form String here, separate from the int scan-type
        // constants in ScanParams.
        return discoverType;
    }

    /**
     * Sets the discovery type.
     *
     * @param discoverType Discovery type
     */
    @JSONField(name = "discoverType")
    public void setDiscoverType(String discoverType) {
        this.discoverType = discoverType;
    }

    /**
     * Obtains the name of the device to be broadcast.
     *
     * @return name of the device to be broadcast
     */
    @JSONField(name = "nameSpreading")
    public String getNameSpreading() {
        // This is the name the device broadcast when it was found, which may differ from a display
        // name chosen later.
        return nameSpreading;
    }

    /**
     * Sets the name of the device to be broadcast.
     *
     * @param nameSpreading name of the device to be broadcast
     */
    @JSONField(name = "nameSpreading")
    public void setNameSpreading(String nameSpreading) {
        this.nameSpreading = nameSpreading;
    }

    /**
     * Obtains the icon URL.
     *
     * @return URL of icon
     */
    @JSONField(name = "iconUrl")
    public String getIconUrl() {
        // The icon URL is held as a raw string, and nothing here checks that it parses as a URL.
        return iconUrl;
    }

    /**
     * Sets the icon URL.
     *
     * @param iconUrl URL of icon
     */
    @JSONField(name = "iconUrl")
    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Obtains the MAC address.
     *
     * @return MAC address
     */
    @JSONField(name = "mac")
    public String getMac() {
        // The MAC address is kept in whatever format the scan reported it, with no normalizing.
        return mac;
    }

    /**
     * Sets the MAC address.
     *
     * @param mac MAC address
     */
    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Obtains the product ID.
     *
     * @return product ID
     */
    @JSONField(name = "productId")
    public String getProductId() {
        // The product ID and sub product ID are stored side by side, and either may be null on its
        // own.
        return productId;
    }

    /**
     * Sets the product ID.
     *
     * @param productId Product ID
     */
    @JSONField(name = "productId")
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Obtains the ID of a sub product.
     *
     * @return ID of a sub product
     */
    @JSONField(name = "subProductId")
    public String getSubProductId() {
        return subProductId;
    }

    /**
     * Sets the ID of a sub product.
     *
     * @param subProductId ID of a sub product
     */
    @JSONField(name = "subProductId")
    public void setSubProductId(String subProductId) {
        this.subProductId = subProductId;
    }

    /**
     * Obtains the IP address.
     *
     * @return IP address
     */
    @JSONField(name = "ipAddress")
    public String getIpAddress() {
        // The IP address is a String so that any textual form reported by the device fits.
        return ipAddress;
    }

    /**
     * Sets the IP address.
     *
     * @param ipAddress IP address
     */
    @JSONField(name = "ipAddress")
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
