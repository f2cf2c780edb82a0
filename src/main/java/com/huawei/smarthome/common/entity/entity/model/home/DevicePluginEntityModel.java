/*
 * Holds one device plugin record as fastjson reads and writes it: a package name, an integer
 * status and the list of devices the plugin covers. Each device is a nested Devices record with
 * its own product code, manufacturer code, identifier and status. Every field, getter and setter
 * carries the same @JSONField key, so the JSON keys pkgName, status, devices, prodId, manu and
 * identifier stay fixed whichever way fastjson binds a property. Both levels share the status
 * scale 0 for deleted or unused, 1 for installed and 2 for needs install, but nothing here checks
 * that a stored status lies in that range.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.io.Serializable;
import java.util.List;

/**
 * 设备插件信息
 */
public class DevicePluginEntityModel extends BaseEntityModel {
    /**
     * 设备插件卸载或者不使用
     */
    public static final int DEVICE_PLUGIN_STATUS_DELETED = 0;

    /**
     * 设备插件已安装
     */
    public static final int DEVICE_PLUGIN_STATUS_INSTALLED = 1;

    /**
     * 设备插件需要安装
     */
    public static final int DEVICE_PLUGIN_STATUS_NEED_INSTALL = 2;

    /**
     * Fixed serialization version for the outer model; changing it makes objects serialized under
     * the old value fail to deserialize.
     */
    public static final long serialVersionUID = -1627843564685571456L;

    /**
     * 设备插件包名
     */
    @JSONField(name = "pkgName")
    public String mPkgName;

    /**
     * 设备插件状态
     */
    @JSONField(name = "status")
    public int mStatus;

    /**
     * 插件支持的设备列表
     */
    @JSONField(name = "devices")
    public List<Devices> mDevices;

    /**
     * 获取插件支持的设备列表
     *
     * @return List<Devices>
     */
    @JSONField(name = "devices")
    public List<Devices> getDevices() {
        // Returns the stored list itself, not a copy, so changes the caller makes show up in this
        // object; it is null until set or parsed.
        return mDevices;
    }

    /**
     * 获取设备插件包名
     *
     * @return String
     */
    @JSONField(name = "pkgName")
    public String getPkgName() {
        return mPkgName;
    }

    /**
     * 获取设备插件状态
     *
     * @return int
     */
    @JSONField(name = "status")
    public int getStatus() {
        // When the JSON has no status key, the field keeps Java's default 0, which reads as
        // DEVICE_PLUGIN_STATUS_DELETED.
        return mStatus;
    }

    /**
     * 设置插件支持的设备列表
     *
     * @param devices 插件支持的设备列表
     */
    @JSONField(name = "devices")
    public void setDevices(List<Devices> devices) {
        // Stores the caller's list by reference; a null list is accepted and is later printed as
        // null by toString.
        mDevices = devices;
    }

    /**
     * 设置设备插件包名
     *
     * @param pkgName 设备插件包名
     */
    @JSONField(name = "pkgName")
    public void setPkgName(String pkgName) {
        mPkgName = pkgName;
    }

    /**
     * 设置设备插件状态
     *
     * @param status 设备插件状态
     */
    @JSONField(name = "status")
    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public String toString() {
        // The text begins with the label DevicePluginInfoForInitiative rather than the class name,
        // so search logs for that label. The device list is rendered through List.toString, which
        // calls Devices.toString on each entry, giving for example
        // DevicePluginInfoForInitiative{pkgName='p', status=1, devices=[Devices{...}]}.
        return "DevicePluginInfoForInitiative{"
            + "pkgName='" + mPkgName + '\''
            + ", status=" + mStatus
            + ", devices=" + mDevices
            + '}';
    }

    /**
     * 插件支持的设备
     */
    public static class Devices implements Serializable {
        /**
         * 设备插件，卸载或者不使用
         */
        public static final int PLUGIN_DEVICE_STATUS_DELETED = 0;

        /**
         * 设备插件，已安装
         */
        public static final int PLUGIN_DEVICE_STATUS_INSTALLED = 1;

        /**
         * 设备插件，需要安装
         */
        public static final int PLUGIN_DEVICE_STATUS_NEED_INSTALL = 2;

        /**
         * Own serialization version for the nested class, which implements Serializable itself and
         * so can be serialized apart from the outer model.
         */
        public static final long serialVersionUID = -5048216670188296931L;

        /**
         * 设备的产品编码
         */
        @JSONField(name = "prodId")
        public String mProductId;

        /**
         * 厂商编码
         */
        @JSONField(name = "manu")
        public String mManufacturer;

        /**
         * 设备标识
         */
        @JSONField(name = "identifier")
        public String mIdentifier;

        /**
         * 设备插件状态
         */
        @JSONField(name = "status")
        public int mStatus;

        /**
         * 获取设备标识
         *
         * @return String
         */
        @JSONField(name = "identifier")
        public String getIdentifier() {
            return mIdentifier;
        }

        /**
         * 获取厂商编码
         *
         * @return String
         */
        @JSONField(name = "manu")
        public String getManufacturer() {
            return mManufacturer;
        }

        /**
         * 获取设备的产品编码
         *
         * @return String
         */
        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }

        /**
         * 获取设备插件状态
         *
         * @return int
         */
        @JSONField(name = "status")
        public int getStatus() {
            // Uses the same 0, 1 and 2 values as the outer status constants; an absent status key
            // leaves 0 here too.
            return mStatus;
        }

        /**
         * 设置设备标识
         *
         * @param identifier 设备标识
         */
        @JSONField(name = "identifier")
        public void setIdentifier(String identifier) {
            this.mIdentifier = identifier;
        }

        /**
         * 设置厂商编码
         *
         * @param manufacturer 厂商编码
         */
        @JSONField(name = "manu")
        public void setManufacturer(String manufacturer) {
            mManufacturer = manufacturer;
        }

        /**
         * 设置设备的产品编码
         *
         * @param productId 产品编码
         */
        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            mProductId = productId;
        }

        /**
         * 设置设备插件状态
         *
         * @param status 设备插件状态
         */
        @JSONField(name = "status")
        public void setStatus(int status) {
            mStatus = status;
        }

        @Override
        public String toString() {
            // Status is an int but is wrapped in single quotes like the strings, so a device with
            // status 2 prints as status='2'; null strings print as 'null'.
            return "Devices{"
                + "productId='" + mProductId + '\''
                + ", manufacturer='" + mManufacturer + '\''
                + ", identifier='" + mIdentifier + '\''
                + ", status='" + mStatus + '\''
                + '}';
        }
    }
}
