/*
 * Carries a device's identity and version details. A positional constructor fills twelve fields,
 * and the OTA package name is set afterwards through its setter. A few getters expose selected
 * fields; the rest are reached through the public fields. toString joins most of them for logging.
 */
package com.huawei.perrier.ota.spp.entity;

/**
 * Device version info
 */
public class DeviceVersion extends BaseModel {
    public String bt_version;
    public int device_type;
    public String device_version;
    public String device_phone_number;
    public String device_bt_mac;
    public String device_imei;
    public String device_soft_version;
    public String device_opensource_version;
    public String device_sn;
    public String device_model;
    public String device_emmc_id;
    public String device_name;

    /**
     * Not a constructor parameter, so it stays null until setOta_package_name is called.
     */
    public String ota_package_name;

    /**
     * Eleven of the twelve parameters are Strings and several sit next to each other, so a swapped
     * argument still compiles; callers must keep exactly this order.
     */
    public DeviceVersion(String bt_version, int device_type, String device_version, String device_phone_number,
        String device_bt_mac, String device_imei, String device_soft_version, String device_opensource_version,
        String device_sn, String device_model, String device_emmc_id, String device_name) {
        this.bt_version = bt_version;
        this.device_type = device_type;
        this.device_version = device_version;
        this.device_phone_number = device_phone_number;
        this.device_bt_mac = device_bt_mac;
        this.device_imei = device_imei;
        this.device_soft_version = device_soft_version;
        this.device_opensource_version = device_opensource_version;
        this.device_sn = device_sn;
        this.device_model = device_model;
        this.device_emmc_id = device_emmc_id;
        this.device_name = device_name;
    }

    /**
     * Getters exist only for the model, serial, software version, type, version and OTA package
     * name; every other value is read straight from its public field.
     */
    public String getDevice_model() {
        return device_model;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public String getDevice_soft_version() {
        return device_soft_version;
    }

    public int getDevice_type() {
        return device_type;
    }

    public String getDevice_version() {
        return device_version;
    }

    public String getOta_package_name() {
        return ota_package_name;
    }

    public void setOta_package_name(String ota_package_name) {
        this.ota_package_name = ota_package_name;
    }

    /**
     * Lists every constructor field except device_sn; ota_package_name is also left out. String
     * values are quoted, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "DeviceVersion{"
            + "bt_version='"
            + bt_version
            + '\''
            + ", device_type="
            + device_type
            + ", device_version='"
            + device_version
            + '\''
            + ", device_phone_number='"
            + device_phone_number
            + '\''
            + ", device_bt_mac='"
            + device_bt_mac
            + '\''
            + ", device_imei='"
            + device_imei
            + '\''
            + ", device_soft_version='"
            + device_soft_version
            + '\''
            + ", device_opensource_version='"
            + device_opensource_version
            + '\''
            + ", device_model='"
            + device_model
            + '\''
            + ", device_emmc_id='"
            + device_emmc_id
            + '\''
            + ", device_name='"
            + device_name
            + '\''
            + '}';
    }
}
