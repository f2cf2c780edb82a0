/*
 * Holds one device reported by a third-party platform. It pairs the platform's own device id with
 * the id issued by the server, and carries the name, device info, service list, new-device flag
 * and room data. Java serialization writes every non-transient field, so any non-null field value
 * must itself be serializable, or writing throws NotSerializableException.
 */
package com.huawei.smarthome.mine.thirdparty.entity;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 三方设备
 */
public class ThirdPartyDevice implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously written objects fail
     * to deserialize with an InvalidClassException.
     */
    public static final long serialVersionUID = 2019030511347820878L;

    /**
     * 三方平台设备 id
     */
    public String thirdPartyDevId;

    /**
     * 服务端下发设备 id
     */
    public String devId;

    /**
     * 三方平台id
     */
    public String thirdPartyId;

    /**
     * 设备名称
     */
    public String devName;

    /**
     * 设备信息
     */
    public DeviceInfoEntity devInfo;

    /**
     * 服务信息
     */
    public List<ServiceEntity> services;

    /**
     * new device
     */
    public boolean isNewDevice;

    /**
     * extendData
     */
    public ExtendData extendData;

    public String getDevId() {
        return devId;
    }

    public DeviceInfoEntity getDevInfo() {
        return devInfo;
    }

    public String getDevName() {
        return devName;
    }

    public ExtendData getExtendData() {
        return extendData;
    }

    public List<ServiceEntity> getServices() {
        return services;
    }

    public String getThirdPartyDevId() {
        return thirdPartyDevId;
    }

    public String getThirdPartyId() {
        return thirdPartyId;
    }

    public boolean isNewDevice() {
        return isNewDevice;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDevInfo(DeviceInfoEntity devInfo) {
        this.devInfo = devInfo;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setExtendData(ExtendData extendData) {
        this.extendData = extendData;
    }

    public void setNewDevice(boolean newDevice) {
        isNewDevice = newDevice;
    }

    public void setServices(List<ServiceEntity> services) {
        this.services = services;
    }

    public void setThirdPartyDevId(String thirdPartyDevId) {
        this.thirdPartyDevId = thirdPartyDevId;
    }

    public void setThirdPartyId(String thirdPartyId) {
        this.thirdPartyId = thirdPartyId;
    }

    @Override
    public String toString() {
        // Prints only the two device ids, the name, the device info and the services;
        // thirdPartyId, isNewDevice and extendData never appear in the string.
        return "ThirdPartyDevice{"
                + "thirdPartyDevId='"
                + thirdPartyDevId
                + '\''
                + ", devId='"
                + devId
                + '\''
                + ", devName='"
                + devName
                + '\''
                + ", devInfo="
                + devInfo
                + ", services="
                + services
                + '}';
    }

    /**
     * extendData
     */
    public static class ExtendData implements Serializable {
        /**
         * ExtendData is serialized along with its device, so it carries its own version id; it
         * holds only the room name.
         */
        public static final long serialVersionUID = 4839957009516051430L;

        /**
         * 房间名字
         */
        public String roomName;

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
    }
}
