/*
 * Describes one device as a fastjson bean: identity strings such as mac and sn, model and version
 * strings, a home id, and a list of service entries. Several JSON keys are short forms that differ
 * from the Java names, for example devModel maps to mDeviceModel and fwv to mFirmwareVersion, so
 * JSON text must use the annotation names, not the field names. All fields are public and
 * unchecked, and every value starts as null.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;

import java.util.List;

public class DeviceAddBleEntity {
    @JSONField(name = "devModel")
    public String mDeviceModel;
    @JSONField(name = "devName")
    public String mDeviceName;
    @JSONField(name = "deviceType")
    public String mDeviceType;
    /**
     * fwv and hwv are kept as opaque strings and nothing here parses them, so comparing them as
     * text does not order them numerically: "10" sorts before "9".
     */
    @JSONField(name = "fwv")
    public String mFirmwareVersion;
    @JSONField(name = "hwv")
    public String mHardwareVersion;
    @JSONField(name = "homeId")
    public String mHomeId;
    @JSONField(name = "mac")
    public String mMac;
    @JSONField(name = "manu")
    public String mManufacturer;
    @JSONField(name = "prodId")
    public String mProductId;
    /**
     * mServices starts as null, not as an empty list, so iterating it without a null check throws
     * NullPointerException when the JSON had no services key.
     */
    @JSONField(name = "services")
    public List<ServiceEntity> mServices;
    /**
     * sn and subProdId are stored as given. The class has no equals or hashCode of its own, so two
     * entities with the same sn are still different objects to collections.
     */
    @JSONField(name = "sn")
    public String mSn;
    @JSONField(name = "subProdId")
    public String mSubProductId;

    @JSONField(name = "devModel")
    public String getDeviceModel() {
        return this.mDeviceModel;
    }

    @JSONField(name = "devModel")
    public void setDeviceModel(String deviceModel) {
        this.mDeviceModel = deviceModel;
    }

    @JSONField(name = "devName")
    public String getDeviceName() {
        return this.mDeviceName;
    }

    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "deviceType")
    public String getDeviceType() {
        return this.mDeviceType;
    }

    @JSONField(name = "deviceType")
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    @JSONField(name = "fwv")
    public String getFirmwareVersion() {
        return this.mFirmwareVersion;
    }

    @JSONField(name = "fwv")
    public void setFirmwareVersion(String firmwareVersion) {
        this.mFirmwareVersion = firmwareVersion;
    }

    @JSONField(name = "hwv")
    public String getHardwareVersion() {
        return this.mHardwareVersion;
    }

    @JSONField(name = "hwv")
    public void setHardwareVersion(String hardwareVersion) {
        this.mHardwareVersion = hardwareVersion;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return this.mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return this.mMac;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    @JSONField(name = "manu")
    public String getManufacturer() {
        return this.mManufacturer;
    }

    @JSONField(name = "manu")
    public void setManufacturer(String manufacturer) {
        this.mManufacturer = manufacturer;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return this.mProductId;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "services")
    public List<ServiceEntity> getServices() {
        return this.mServices;
    }

    /**
     * setServices stores the caller's list reference without copying it, so later changes to that
     * list show through getServices, and the reverse is also true.
     */
    @JSONField(name = "services")
    public void setServices(List<ServiceEntity> services) {
        this.mServices = services;
    }

    @JSONField(name = "sn")
    public String getSn() {
        return this.mSn;
    }

    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.mSn = sn;
    }

    @JSONField(name = "subProdId")
    public String getSubProductId() {
        return this.mSubProductId;
    }

    @JSONField(name = "subProdId")
    public void setSubProductId(String subProductId) {
        this.mSubProductId = subProductId;
    }
}
