/*
 * Describes a link between a device and an NFC tag as fastjson-mapped JSON. It holds the tag id,
 * the product id, two third-party ids, and a nested deviceTokenKey object. The nested
 * DeviceTokenKey groups manufacturer, product model and serial, and is written as a JSON object
 * inside the "deviceTokenKey" key rather than as flat keys. Each field shares one JSON key with
 * its getter and setter.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备与NFC标签关联Entity类
 *
 */
public class OhsDeviceNfcRelationEntity {
    /**
     * DeviceTokenKey字段
     */
    @JSONField(name = "deviceTokenKey")
    public DeviceTokenKey mDeviceTokenKey;

    /**
     * Nfc标签Id
     */
    @JSONField(name = "nfcTagId")
    public String mNfcTagId;

    /**
     * 产品Id
     */
    @JSONField(name = "productId")
    public String mProductId;

    /**
     * 第三方设备Id
     */
    @JSONField(name = "thirdPartyDevId")
    public String mThirdPartyDevId;

    /**
     * 第三方Id
     */
    @JSONField(name = "thirdPartyId")
    public String mThirdPartyId;

    /**
     * 获取DeviceTokenKey字段
     *
     * @return DeviceTokenKey字段
     */
    @JSONField(name = "deviceTokenKey")
    public DeviceTokenKey getDeviceTokenKey() {
        // Null when no deviceTokenKey object was set or parsed, so callers must check before
        // reading manufacture, productModel or serial.
        return mDeviceTokenKey;
    }

    /**
     * 获取Nfc标签Id
     *
     * @return Nfc标签Id
     */
    @JSONField(name = "nfcTagId")
    public String getNfcTagId() {
        // The "nfcTagId" key matches the one in the NFC status reply payload, so a tag id read
        // there can be copied in here unchanged.
        return mNfcTagId;
    }

    /**
     * 获取产品Id
     *
     * @return 产品id
     */
    @JSONField(name = "productId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * 获取第三方设备Id
     *
     * @return 第三方设备Id
     */
    @JSONField(name = "thirdPartyDevId")
    public String getThirdPartyDevId() {
        // thirdPartyDevId and thirdPartyId are separate keys; the same two key names appear in the
        // NFC status reply payload.
        return mThirdPartyDevId;
    }

    /**
     * 获取第三方Id
     *
     * @return 第三方id
     */
    @JSONField(name = "thirdPartyId")
    public String getThirdPartyId() {
        return mThirdPartyId;
    }

    /**
     * 设置DeviceTokenKey字段
     *
     * @param deviceTokenKey DeviceTokenKey字段
     */
    @JSONField(name = "deviceTokenKey")
    public void setDeviceTokenKey(DeviceTokenKey deviceTokenKey) {
        // Stores the reference, so later edits to the DeviceTokenKey object show up when this
        // entity is serialized.
        this.mDeviceTokenKey = deviceTokenKey;
    }

    /**
     * 设置Nfc标签Id
     *
     * @param nfcTagId Nfc标签Id
     */
    @JSONField(name = "nfcTagId")
    public void setNfcTagId(String nfcTagId) {
        this.mNfcTagId = nfcTagId;
    }

    /**
     * 设置产品Id
     *
     * @param productId 产品Id
     */
    @JSONField(name = "productId")
    public void setProductId(String productId) {
        // Stored unchanged; nothing ties this product id to the product model in the token key.
        this.mProductId = productId;
    }

    /**
     * 设置第三方设备Id
     *
     * @param thirdPartyDevId 第三方设备Id
     */
    @JSONField(name = "thirdPartyDevId")
    public void setThirdPartyDevId(String thirdPartyDevId) {
        this.mThirdPartyDevId = thirdPartyDevId;
    }

    /**
     * 设置第三方Id
     *
     * @param thirdPartyId 第三方Id
     */
    @JSONField(name = "thirdPartyId")
    public void setThirdPartyId(String thirdPartyId) {
        this.mThirdPartyId = thirdPartyId;
    }

    /**
     * OhsDeviceNfcRelationEntity的DeviceTokenKey Entity类
     *
     */
    public static class DeviceTokenKey {
        /**
         * 厂商
         */
        @JSONField(name = "manufacture")
        public String mManufacture;

        /**
         * 产品型号
         */
        @JSONField(name = "productModel")
        public String mProductModel;

        /**
         * 序列号
         */
        @JSONField(name = "serial")
        public String mSerial;

        /**
         * 获取厂商
         *
         * @return 厂商
         */
        @JSONField(name = "manufacture")
        public String getManufacture() {
            // The JSON key is "manufacture", so a source that spells it "manufacturer" would not
            // fill this field.
            return mManufacture;
        }

        /**
         * 获取产品型号
         *
         * @return 产品型号
         */
        @JSONField(name = "productModel")
        public String getProductModel() {
            return mProductModel;
        }

        /**
         * 获取序列号
         *
         * @return 序列号
         */
        @JSONField(name = "serial")
        public String getSerial() {
            // Null until set or parsed from the "serial" key.
            return mSerial;
        }

        /**
         * 设置厂商
         *
         * @param manufacture 厂商
         */
        @JSONField(name = "manufacture")
        public void setManufacture(String manufacture) {
            this.mManufacture = manufacture;
        }

        /**
         * 设置产品型号
         *
         * @param productModel 产品型号
         */
        @JSONField(name = "productModel")
        public void setProductModel(String productModel) {
            this.mProductModel = productModel;
        }

        /**
         * 设置序列号
         *
         * @param serial 序列号
         */
        @JSONField(name = "serial")
        public void setSerial(String serial) {
            // Stored as passed with no format check.
            this.mSerial = serial;
        }
    }
}
