/*
 * Describes an NFC device registration as a device name and a nested DeviceInfo, under the JSON
 * keys devName and devInfo. DeviceInfo holds manufacturer, model, serial number, protocol type,
 * HiLink version, device type and product ID under short keys (manu, model, sn, protType, hiv,
 * devType, prodId). Each key is repeated on the field, getter and setter so all three agree.
 * Neither class overrides toString, so a printed instance shows only the class name and hash from
 * Object.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * NFC 设备注册信息
 */
public class NfcDeviceRegister {
    /**
     * Refers to the nested NfcDeviceRegister.DeviceInfo, not LoginEntity.DeviceInfo; the two share
     * a simple name but use different fields and keys.
     */
    @JSONField(name = "devInfo")
    public DeviceInfo mDeviceInfo;

    /**
     * Kept under the key devName; setDeviceName stores its argument as given, null included.
     */
    @JSONField(name = "devName")
    public String mDeviceName;

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    @JSONField(name = "devInfo")
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * 获取设备名
     *
     * @return 设备名
     */
    @JSONField(name = "devName")
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 设置设备信息
     *
     * @param deviceInfo 设备信息
     */
    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    /**
     * 设置设备名
     *
     * @param deviceNme 设备名
     */
    @JSONField(name = "devName")
    public void setDeviceName(String deviceNme) {
        this.mDeviceName = deviceNme;
    }

    /**
     * 公共 iot 设备基本信息
     */
    public static class DeviceInfo {
        /**
         * 厂商
         */
        @JSONField(name = "manu")
        public String mManufacturer;

        /**
         * 型号
         */
        @JSONField(name = "model")
        public String mModel;

        /**
         * 设备序列号
         */
        @JSONField(name = "sn")
        public String mSn;

        /**
         * 协议类型
         */
        @JSONField(name = "protType")
        public int mProtType;

        /**
         * hilink 版本
         */
        @JSONField(name = "hiv")
        public String mHiLinkVersion;

        /**
         * 设备类型
         */
        @JSONField(name = "devType")
        public String mDeviceType;

        /**
         * 产品id
         */
        @JSONField(name = "prodId")
        public String mProductId;

        /**
         * 设备类型
         *
         * @return 设备类型
         */
        @JSONField(name = "devType")
        public String getDeviceType() {
            return mDeviceType;
        }

        /**
         * 获取 hilink 版本
         *
         * @return hilink 版本
         */
        @JSONField(name = "hiv")
        public String getHiLinkVersion() {
            // The key is the short form hiv, not the accessor name.
            return mHiLinkVersion;
        }

        /**
         * 获取厂商信息
         *
         * @return 厂商
         */
        @JSONField(name = "manu")
        public String getManufacturer() {
            return mManufacturer;
        }

        /**
         * 获取型号
         *
         * @return 型号
         */
        @JSONField(name = "model")
        public String getModel() {
            return mModel;
        }

        /**
         * 获取产品id
         *
         * @return 产品id
         */
        @JSONField(name = "prodId")
        public String getProductId() {
            // The key is prodId, shorter than the accessor name.
            return mProductId;
        }

        /**
         * 协议类型
         *
         * @return 协议类型
         */
        @JSONField(name = "protType")
        public int getProtType() {
            // The only int field in DeviceInfo, so it reads 0 when never set, where the String
            // fields read null.
            return mProtType;
        }

        /**
         * 获取设备序列号
         *
         * @return 设备序列号
         */
        @JSONField(name = "sn")
        public String getSn() {
            // Mapped to the key sn.
            return mSn;
        }

        /**
         * 设备类型
         *
         * @param deviceType 设备类型
         */
        @JSONField(name = "devType")
        public void setDeviceType(String deviceType) {
            this.mDeviceType = deviceType;
        }

        /**
         * 设备 hilink 版本
         *
         * @param hiLinkVersion 设备 hilink 版本
         */
        @JSONField(name = "hiv")
        public void setHiLinkVersion(String hiLinkVersion) {
            this.mHiLinkVersion = hiLinkVersion;
        }

        /**
         * 设备厂商
         *
         * @param manufacturer 设备厂商
         */
        @JSONField(name = "manu")
        public void setManufacturer(String manufacturer) {
            this.mManufacturer = manufacturer;
        }

        /**
         * 设置型号
         *
         * @param model 型号
         */
        @JSONField(name = "model")
        public void setModel(String model) {
            this.mModel = model;
        }

        /**
         * 设置产品 id
         *
         * @param productId 产品 id
         */
        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            this.mProductId = productId;
        }

        /**
         * 设置协议类型
         *
         * @param protType 协议类型
         */
        @JSONField(name = "protType")
        public void setProtType(int protType) {
            this.mProtType = protType;
        }

        /**
         * 设置设备序列号
         *
         * @param sn 设备序列号
         */
        @JSONField(name = "sn")
        public void setSn(String sn) {
            this.mSn = sn;
        }
    }
}
