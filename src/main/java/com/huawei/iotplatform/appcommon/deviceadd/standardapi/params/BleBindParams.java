package com.huawei.iotplatform.appcommon.deviceadd.standardapi.params;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * This object is used to transfer device binding parameters.
 */
public class BleBindParams {
    /**
     * Normal BLE device type.
     */
    public static final int BLE_DEVICE_NORMAL_TYPE = 0;

    /**
     * Interconnect BLE device type.
     */
    public static final int BLE_DEVCICE_INTER_CONNECT_TYPE = 1;

    /**
     * Serial number
     */
    @JSONField(name = "sn")
    public String sn;

    /**
     * Mac address
     */
    @JSONField(name = "mac")
    public String mac;

    /**
     * Firmware version
     */
    @JSONField(name = "firmwareVersion")
    public String firmwareVersion;

    /**
     * hardware version
     */
    @JSONField(name = "hardwareVersion")
    public String hardwareVersion;

    /**
     * The display name
     */
    @JSONField(name = "displayName")
    public String displayName;

    /**
     * Device type
     */
    @JSONField(name = "deviceType")
    public int deviceType;

    /**
     * Device model
     */
    @JSONField(name = "deviceModle")
    public String deviceModel;

    /**
     * Obtains the device name.
     *
     * @return device name
     */
    @JSONField(name = "displayName")
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Obtains the device model.
     *
     * @return Device model
     */
    @JSONField(name = "deviceModle")
    public String getDeviceModle() {
        // The JSON key is spelled "deviceModle", not "deviceModel", and the getter and setter keep
        // that spelling so the key stays the same on the wire.
        return deviceModel;
    }

    /**
     * Sets the device type.
     *
     * @param deviceType device type
     */
    @JSONField(name = "deviceType")
    public void setDeviceType(int deviceType) {
        // Values are expected to be BLE_DEVICE_NORMAL_TYPE (0) or BLE_DEVCICE_INTER_CONNECT_TYPE
        // (1), but nothing rejects any other int.
        this.deviceType = deviceType;
    }

    /**
     * Obtains the device type.
     *
     * @return device type
     */
    @JSONField(name = "deviceType")
    public int getDeviceType() {
        // Because this is a primitive int, the type reads as 0, the normal type, when the JSON
        // leaves the field out.
        return deviceType;
    }

    /**
     * Sets the device model.
     *
     * @param deviceModle Device model
     */
    @JSONField(name = "deviceModle")
    public void setDeviceModle(String deviceModle) {
        this.deviceModel = deviceModle;
    }

    /**
     * Sets the device name.
     *
     * @param deviceName Device Name
     */
    @JSONField(name = "displayName")
    public void setDispalyName(String deviceName) {
        // The setter's name differs from the getter's, but both are annotated "displayName", so
        // fastjson still pairs them on that key.
        this.displayName = deviceName;
    }

    /**
     * Obtains the serial number.
     *
     * @return serial number
     */
    @JSONField(name = "sn")
    public String getSn() {
        return sn;
    }

    /**
     * Sets the serial number.
     *
     * @param sn Serial Number
     */
    @JSONField(name = "sn")
    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Obtains the MAC address.
     *
     * @return MAC address
     */
    @JSONField(name = "mac")
    public String getMac() {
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
     * Obtains the firmware version.
     *
     * @return firmware version
     */
    @JSONField(name = "firmwareVersion")
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * Sets the firmware version.
     *
     * @param firmwareVersion Firmware version
     */
    @JSONField(name = "firmwareVersion")
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * Obtains the hardware version.
     *
     * @return hardware version
     */
    @JSONField(name = "hardwareVersion")
    public String getHardwareVersion() {
        return hardwareVersion;
    }

    /**
     * Sets the hardware version.
     *
     * @param hardwareVersion hardware version
     */
    @JSONField(name = "hardwareVersion")
    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

}
