/*
 * Holds the body of a Bluetooth device registration as a fastjson-mapped bean: a nested DeviceInfo
 * block, a device name and a list of service entries. Each field carries the same @JSONField key
 * as its getter and setter, so the JSON key stays the same whether fastjson reads the public field
 * or goes through the accessors. No logic runs here. Callers fill the object through setters or by
 * parsing, then serialize it. DeviceGroupRegister extends this class and adds its group keys on
 * top of these three.
 */
package com.huawei.smarthome.common.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;

import java.util.List;

/**
 * 描述：注册蓝牙类设备
 */
public class BleDeviceRegister {
    /**
     * Nested identity block written under the JSON key devInfo. It stays null when the key is
     * absent, so callers of getDeviceInfo must handle null.
     */
    @JSONField(name = "devInfo")
    public DeviceInfo mDeviceInfo;

    @JSONField(name = "devName")
    public String mDeviceName;

    /**
     * Service list under servicesData. The setter stores the caller's list reference, so later
     * changes the caller makes to that list show up in this object.
     */
    @JSONField(name = "servicesData")
    public List<ServiceEntity> mServicesData;

    /**
     * The accessors repeat each field's key, so devInfo, devName and servicesData map the same way
     * through getters and setters as through the public fields.
     */
    @JSONField(name = "devInfo")
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    @JSONField(name = "devName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "servicesData")
    public List<ServiceEntity> getServicesData() {
        return mServicesData;
    }

    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "servicesData")
    public void setServicesData(List<ServiceEntity> servicesData) {
        this.mServicesData = servicesData;
    }

    /**
     * Static nested type, so it can be created without an outer BleDeviceRegister instance. Each
     * field maps to a short JSON key such as fwv, hwv or hiv.
     */
    public static class DeviceInfo {
        @JSONField(name = "devType")
        public String mDeviceType;

        @JSONField(name = "fwv")
        public String mFirmwareVersion;

        @JSONField(name = "hwv")
        public String mHardwareVersion;

        @JSONField(name = "hiv")
        public String mHiLinkVersion;

        /**
         * MAC address kept as a plain string. No format check is done on it here.
         */
        @JSONField(name = "mac")
        public String mMac;

        @JSONField(name = "manu")
        public String mManufacturer;

        @JSONField(name = "model")
        public String mModel;

        @JSONField(name = "prodId")
        public String mProductId;

        /**
         * The only primitive field in this block. A missing protType key leaves it at 0 rather
         * than null, so a sent 0 cannot be told apart from an absent key.
         */
        @JSONField(name = "protType")
        public int mProtType;

        @JSONField(name = "sn")
        public String mSn;

        @JSONField(name = "swv")
        public String mSoftwareVersion;

        @JSONField(name = "subProdId")
        public String mSubProductId;

        @JSONField(name = "devType")
        public String getDeviceType() {
            return mDeviceType;
        }

        @JSONField(name = "fwv")
        public String getFirmwareVersion() {
            return mFirmwareVersion;
        }

        @JSONField(name = "hwv")
        public String getHardwareVersion() {
            return mHardwareVersion;
        }

        @JSONField(name = "hiv")
        public String getHiLinkVersion() {
            return mHiLinkVersion;
        }

        @JSONField(name = "mac")
        public String getMac() {
            return mMac;
        }

        @JSONField(name = "manu")
        public String getManufacturer() {
            return mManufacturer;
        }

        @JSONField(name = "model")
        public String getModel() {
            return mModel;
        }

        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }

        @JSONField(name = "protType")
        public int getProtType() {
            return mProtType;
        }

        @JSONField(name = "sn")
        public String getSn() {
            return mSn;
        }

        @JSONField(name = "swv")
        public String getSoftwareVersion() {
            return mSoftwareVersion;
        }

        @JSONField(name = "subProdId")
        public String getSubProductId() {
            return mSubProductId;
        }

        @JSONField(name = "devType")
        public void setDeviceType(String deviceType) {
            this.mDeviceType = deviceType;
        }

        @JSONField(name = "fwv")
        public void setFirmwareVersion(String firmwareVersion) {
            this.mFirmwareVersion = firmwareVersion;
        }

        @JSONField(name = "hwv")
        public void setHardwareVersion(String hardwareVersion) {
            this.mHardwareVersion = hardwareVersion;
        }

        @JSONField(name = "hiv")
        public void setHiLinkVersion(String hiLinkVersion) {
            this.mHiLinkVersion = hiLinkVersion;
        }

        @JSONField(name = "mac")
        public void setMac(String mac) {
            this.mMac = mac;
        }

        @JSONField(name = "manu")
        public void setManufacturer(String manufacturer) {
            this.mManufacturer = manufacturer;
        }

        @JSONField(name = "model")
        public void setModel(String model) {
            this.mModel = model;
        }

        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            this.mProductId = productId;
        }

        /**
         * Accepts any int. No range check is made before the value is stored.
         */
        @JSONField(name = "protType")
        public void setProtType(int protType) {
            this.mProtType = protType;
        }

        @JSONField(name = "sn")
        public void setSn(String sn) {
            this.mSn = sn;
        }

        @JSONField(name = "swv")
        public void setSoftwareVersion(String softwareVersion) {
            this.mSoftwareVersion = softwareVersion;
        }

        @JSONField(name = "subProdId")
        public void setSubProductId(String subProductId) {
            this.mSubProductId = subProductId;
        }
    }
}
