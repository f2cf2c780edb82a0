/*
 * The JSON body for registering a BLE device: a nested DeviceInfo under "devInfo", a display name
 * under "devName" and a list of ServiceEntity under "services". DeviceInfo maps the same short
 * keys as BleAdvDeviceInfoEntity.DeviceInfo (fwv, hwv, hiv, manu, prodId, sn, swv) to longer Java
 * names. It has one "mac" key and adds "subProdId", and it holds protType as an int. No field has
 * a default, so strings are null and the protocol type is 0 until set. Copying values from the
 * advertised-device entity therefore needs the protocol type converted from String to int.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;

import java.util.List;

public class BleDeviceRegisterEntity {
    @JSONField(name = "devInfo")
    public DeviceInfo mDeviceInfo;

    @JSONField(name = "devName")
    public String mDeviceName;

    /**
     * The list is stored by reference, so later changes to the caller's list show up here; null if
     * never set.
     */
    @JSONField(name = "services")
    public List<ServiceEntity> mServices;

    @JSONField(name = "devInfo")
    public DeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    @JSONField(name = "devName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "services")
    public List<ServiceEntity> getServices() {
        return mServices;
    }

    @JSONField(name = "services")
    public void setServices(List<ServiceEntity> services) {
        this.mServices = services;
    }

    /**
     * Differs from BleAdvDeviceInfoEntity.DeviceInfo: no bleMac or udid, an extra subProdId, and
     * an int protocol type.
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
         * Only one MAC key exists here, unlike the separate "bleMac" and "mac" in the
         * advertised-device entity.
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
         * An int, so it reads as 0 when unset or when "protType" is missing from the JSON.
         */
        @JSONField(name = "protType")
        public int mProtocolType;

        @JSONField(name = "sn")
        public String mSn;

        @JSONField(name = "swv")
        public String mSoftwareVersion;

        /**
         * Present only in this entity; nothing in BleAdvDeviceInfoEntity supplies it.
         */
        @JSONField(name = "subProdId")
        public String mSubProductId;

        @JSONField(name = "devType")
        public String getDeviceType() {
            return mDeviceType;
        }

        @JSONField(name = "devType")
        public void setDeviceType(String deviceType) {
            this.mDeviceType = deviceType;
        }

        @JSONField(name = "fwv")
        public String getFirmwareVersion() {
            return mFirmwareVersion;
        }

        @JSONField(name = "fwv")
        public void setFirmwareVersion(String firmwareVersion) {
            this.mFirmwareVersion = firmwareVersion;
        }

        @JSONField(name = "hwv")
        public String getHardwareVersion() {
            return mHardwareVersion;
        }

        @JSONField(name = "hwv")
        public void setHardwareVersion(String hardwareVersion) {
            this.mHardwareVersion = hardwareVersion;
        }

        @JSONField(name = "hiv")
        public String getHiLinkVersion() {
            return mHiLinkVersion;
        }

        @JSONField(name = "hiv")
        public void setHiLinkVersion(String hiLinkVersion) {
            this.mHiLinkVersion = hiLinkVersion;
        }

        @JSONField(name = "mac")
        public String getMac() {
            return mMac;
        }

        @JSONField(name = "mac")
        public void setMac(String mac) {
            this.mMac = mac;
        }

        @JSONField(name = "manu")
        public String getManufacturer() {
            return mManufacturer;
        }

        @JSONField(name = "manu")
        public void setManufacturer(String manufacturer) {
            this.mManufacturer = manufacturer;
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
        public String getProductId() {
            return mProductId;
        }

        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            this.mProductId = productId;
        }

        @JSONField(name = "protType")
        public int getProtocolType() {
            return mProtocolType;
        }

        @JSONField(name = "protType")
        public void setProtocolType(int protocolType) {
            this.mProtocolType = protocolType;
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
        public String getSoftwareVersion() {
            return mSoftwareVersion;
        }

        @JSONField(name = "swv")
        public void setSoftwareVersion(String softwareVersion) {
            this.mSoftwareVersion = softwareVersion;
        }

        @JSONField(name = "subProdId")
        public String getSubProductId() {
            return mSubProductId;
        }

        @JSONField(name = "subProdId")
        public void setSubProductId(String subProductId) {
            this.mSubProductId = subProductId;
        }
    }
}
