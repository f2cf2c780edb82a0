/*
 * Describes a device as nested JSON for fastjson: a product id and serial number at the top, a
 * Vendor holding a device id, and inside it a DeviceInfo with MAC addresses, version strings,
 * manufacturer, model, product and protocol type. Every field and its getter and setter carry the
 * same key, mapping short keys such as devId, fwv, manu or protType to the Java names. The four
 * version strings start as empty strings, while every other field is null until JSON or a setter
 * fills it. Serial number and product id appear at two levels as separate fields, and nothing here
 * keeps them in step.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BleAdvDeviceInfoEntity {
    /**
     * Keyed "productId" here, while the nested DeviceInfo uses "prodId" for its own product field.
     */
    @JSONField(name = "productId")
    public String mProductId;

    @JSONField(name = "sn")
    public String mSn;

    /**
     * Null when the JSON has no "vendor" object, so callers must check it before reaching the
     * device id or DeviceInfo.
     */
    @JSONField(name = "vendor")
    public Vendor mVendor;

    /**
     * Middle level of the structure: a device id under "devId" and the DeviceInfo under
     * "deviceInfo".
     */
    public static class Vendor {
        @JSONField(name = "devId")
        public String mDeviceId;

        @JSONField(name = "deviceInfo")
        public DeviceInfo mDeviceInfo;

        @JSONField(name = "devId")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "devId")
        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        @JSONField(name = "deviceInfo")
        public DeviceInfo getDeviceInfo() {
            return mDeviceInfo;
        }

        @JSONField(name = "deviceInfo")
        public void setDeviceInfo(DeviceInfo deviceInfo) {
            this.mDeviceInfo = deviceInfo;
        }
    }

    /**
     * Innermost level, holding the per-device attributes; all values are kept as strings.
     */
    public static class DeviceInfo {
        @JSONField(name = "bleMac")
        public String mBleMac;

        @JSONField(name = "devType")
        public String mDeviceType;

        /**
         * Starts as "" so a parsed object without "fwv" reads as empty rather than null;
         * setFwv(null) can still store null. hiv, hwv and swv follow the same rule.
         */
        @JSONField(name = "fwv")
        public String mFwv = "";

        @JSONField(name = "hiv")
        public String mHiv = "";

        @JSONField(name = "hwv")
        public String mHwv = "";

        @JSONField(name = "manu")
        public String mManu;

        @JSONField(name = "model")
        public String mModel;

        @JSONField(name = "prodId")
        public String mProdId;

        /**
         * A String here, whereas BleDeviceRegisterEntity.DeviceInfo holds the same "protType" key
         * as an int.
         */
        @JSONField(name = "protType")
        public String mProtType;

        /**
         * Separate from the top-level mSn; the two can differ.
         */
        @JSONField(name = "sn")
        public String mSn;

        @JSONField(name = "swv")
        public String mSwv = "";

        @JSONField(name = "udid")
        public String mUdId;

        /**
         * The "mac" key lands in mWifiMac, kept apart from mBleMac under "bleMac".
         */
        @JSONField(name = "mac")
        public String mWifiMac;

        @JSONField(name = "bleMac")
        public String getBleMac() {
            return mBleMac;
        }

        @JSONField(name = "bleMac")
        public void setBleMac(String bleMac) {
            this.mBleMac = bleMac;
        }

        @JSONField(name = "devType")
        public String getDeviceType() {
            return mDeviceType;
        }

        @JSONField(name = "devType")
        public void setDeviceType(String deviceType) {
            this.mDeviceType = deviceType;
        }

        @JSONField(name = "fwv")
        public String getFwv() {
            return mFwv;
        }

        @JSONField(name = "fwv")
        public void setFwv(String fwv) {
            this.mFwv = fwv;
        }

        @JSONField(name = "hiv")
        public String getHiv() {
            return mHiv;
        }

        @JSONField(name = "hiv")
        public void setHiv(String hiv) {
            this.mHiv = hiv;
        }

        @JSONField(name = "hwv")
        public String getHwv() {
            return mHwv;
        }

        @JSONField(name = "hwv")
        public void setHwv(String hwv) {
            this.mHwv = hwv;
        }

        @JSONField(name = "manu")
        public String getManu() {
            return mManu;
        }

        @JSONField(name = "manu")
        public void setManu(String manu) {
            this.mManu = manu;
        }

        @JSONField(name = "model")
        public String getModel() {
            return mModel;
        }

        @JSONField(name = "model")
        public void setModel(String model) {
            this.mModel = model;
        }

        @JSONField(name = "prodId")
        public String getProdId() {
            return mProdId;
        }

        @JSONField(name = "prodId")
        public void setProdId(String prodId) {
            this.mProdId = prodId;
        }

        @JSONField(name = "protType")
        public String getProtType() {
            return mProtType;
        }

        @JSONField(name = "protType")
        public void setProtType(String protType) {
            this.mProtType = protType;
        }

        @JSONField(name = "sn")
        public String getSn() {
            return mSn;
        }

        @JSONField(name = "sn")
        public void setSn(String sn) {
            this.mSn = sn;
        }

        @JSONField(name = "swv")
        public String getSwv() {
            return mSwv;
        }

        @JSONField(name = "swv")
        public void setSwv(String swv) {
            this.mSwv = swv;
        }

        @JSONField(name = "udid")
        public String getUdId() {
            return mUdId;
        }

        @JSONField(name = "udid")
        public void setUdId(String udId) {
            this.mUdId = udId;
        }

        @JSONField(name = "mac")
        public String getWifiMac() {
            return mWifiMac;
        }

        @JSONField(name = "mac")
        public void setWifiMac(String wifiMac) {
            this.mWifiMac = wifiMac;
        }
    }

    @JSONField(name = "productId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "productId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.mSn = sn;
    }

    @JSONField(name = "vendor")
    public Vendor getVendor() {
        return mVendor;
    }

    @JSONField(name = "vendor")
    public void setVendor(Vendor vendor) {
        this.mVendor = vendor;
    }
}
