/*
 * Plain data holder for a device found over BLE during device adding. It stores identity,
 * hardware, product and service details plus the target home ID, and fastjson reads and writes
 * each of them under a short key. Every value sits in a public field with a getter and setter that
 * only store and return it, with no checks.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;

import java.util.List;

public class DeviceAddBleEntity {
    /**
     * Each field, its getter and its setter carry the same JSON key; changing the key on one but
     * not the others can make a value read under one key and written under another.
     */
    @JSONField(name = "udid")
    public String mUdId;

    @JSONField(name = "sn")
    public String mSn;

    @JSONField(name = "mac")
    public String mMac;

    /**
     * Firmware and hardware versions are kept as the raw strings under fwv and hwv; nothing here
     * parses or compares them.
     */
    @JSONField(name = "fwv")
    public String mFirmwareVersion;

    @JSONField(name = "hwv")
    public String mHardwareVersion;

    /**
     * The manufacturer is stored under the abbreviated key manu, which any sender of this JSON
     * must use.
     */
    @JSONField(name = "manu")
    public String mManufacturer;

    @JSONField(name = "devName")
    public String mDeviceName;

    @JSONField(name = "devModel")
    public String mDeviceModel;

    @JSONField(name = "prodId")
    public String mProductId;

    @JSONField(name = "deviceType")
    public String mDeviceType;

    @JSONField(name = "subProdId")
    public String mSubProductId;

    /**
     * Holds the list parsed from the services array as ServiceEntity items; it stays null if the
     * key is absent.
     */
    @JSONField(name = "services")
    public List<ServiceEntity> mServices;

    /**
     * The home ID lets the added device be tied to a home; it is copied into the entity as given.
     */
    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "udid")
    public String getUdId() {
        return mUdId;
    }

    @JSONField(name = "udid")
    public void setUdId(String udId) {
        this.mUdId = udId;
    }

    @JSONField(name = "sn")
    public String getSn() {
        return mSn;
    }

    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.mSn = sn;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return mMac;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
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

    @JSONField(name = "manu")
    public String getManufacturer() {
        return mManufacturer;
    }

    @JSONField(name = "manu")
    public void setManufacturer(String manufacturer) {
        this.mManufacturer = manufacturer;
    }

    @JSONField(name = "devName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "devModel")
    public String getDeviceModel() {
        return mDeviceModel;
    }

    @JSONField(name = "devModel")
    public void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "deviceType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "deviceType")
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    @JSONField(name = "subProdId")
    public String getSubProductId() {
        return mSubProductId;
    }

    @JSONField(name = "subProdId")
    public void setSubProductId(String subProductId) {
        this.mSubProductId = subProductId;
    }

    /**
     * Returns the stored list itself, so callers that edit it change this entity.
     */
    @JSONField(name = "services")
    public List<ServiceEntity> getServices() {
        return mServices;
    }

    @JSONField(name = "services")
    public void setServices(List<ServiceEntity> services) {
        this.mServices = services;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    /**
     * Any string, including null, is accepted and stored.
     */
    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }
}
