/*
 * Describes a device command set as a name, version and description plus a list of
 * DeviceCommandData entries. Each entry gives a device's name, description, price, direct link and
 * image name. Both classes are mutable holders with public fields and plain accessors. The list is
 * kept and returned by reference, so changes made through getInfos show up in the bean itself.
 */
package com.huawei.smarthome.content.speaker.bean;

import java.util.List;

/**
 * 设备指令实体类
 */
public class DeviceCommandBean implements IDataBean {
    public String description;

    /**
     * Stored exactly as passed, with no copy; stays null if never set.
     */
    public List<DeviceCommandData> infos;

    public String name;

    public String version;

    public String getDescription() {
        return description;
    }

    public List<DeviceCommandData> getInfos() {
        return infos;
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInfos(List<DeviceCommandData> infos) {
        this.infos = infos;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 设备指导数据类
     */
    public static class DeviceCommandData implements IDataBean {
        /**
         * Fields are public and also have accessors, so either path may change them.
         */
        public String deviceDesc;

        public String deviceName;

        /**
         * Held as text, so no parsing, rounding or currency handling happens in this class.
         */
        public String devicePrice;

        public String directUrl;

        public String imageName;

        public String getDeviceDesc() {
            return deviceDesc;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDevicePrice() {
            return devicePrice;
        }

        public String getDirectUrl() {
            return directUrl;
        }

        public String getImageName() {
            return imageName;
        }

        public void setDeviceDesc(String deviceDesc) {
            this.deviceDesc = deviceDesc;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDevicePrice(String devicePrice) {
            this.devicePrice = devicePrice;
        }

        public void setDirectUrl(String directUrl) {
            this.directUrl = directUrl;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }
    }
}
