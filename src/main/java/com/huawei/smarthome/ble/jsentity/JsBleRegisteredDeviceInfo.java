package com.huawei.smarthome.ble.jsentity;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * checkDevice Info
 *
 */
public class JsBleRegisteredDeviceInfo extends BaseErrcode {
    public String mDeviceId;

    public String mDeviceName;

    public String mHilinkDeviceId;

    public String mRole;

    /**
     * Nested device entity whose serialized form is unwrapped from a string by JsBleBaseBuilder.
     */
    public AiLifeDeviceEntity mHilinkDeviceEntity;

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取设备名称
     *
     * @return 设备名称
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 获取 HiLink设备ID
     *
     * @return HiLink设备ID
     */
    public String getHilinkDevId() {
        return mHilinkDeviceId;
    }

    /**
     * 获取设备角色
     *
     * @return 设备角色
     */
    public String getRole() {
        return mRole;
    }

    /**
     * setDeviceId
     *
     * @param deviceId 设备ID
     */
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * setDeviceName
     *
     * @param deviceName 设备名称
     */
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    /**
     * setHilinkDevId
     *
     * @param hilinkDevId hilinkDevId
     */
    public void setHilinkDevId(String hilinkDevId) {
        this.mHilinkDeviceId = hilinkDevId;
    }

    /**
     * setRole
     *
     * @param role 角色
     */
    public void setRole(String role) {
        this.mRole = role;
    }

    /**
     * 获取 HiLink设备
     *
     * @return HiLink设备
     */
    public AiLifeDeviceEntity getHilinkDeviceEntity() {
        return mHilinkDeviceEntity;
    }

    /**
     * 设置 HiLink设备
     *
     * @param hilinkDeviceEntity HiLink设备
     */
    public void setHilinkDeviceEntity(AiLifeDeviceEntity hilinkDeviceEntity) {
        this.mHilinkDeviceEntity = hilinkDeviceEntity;
    }
}
