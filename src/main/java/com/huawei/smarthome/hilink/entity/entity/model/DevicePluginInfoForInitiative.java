/*
 * Maps a JSON object that pairs one plugin package name with a list of devices, each described by
 * "manu" and "prodId". A single pkgName can therefore cover many devices, unlike DevicePluginInfo,
 * which holds one pair per record. The outer class extends BaseEntityModel, while the nested
 * Devices class is a plain object. Each field and its accessors share one @JSONField key.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.List;

/**
 * DevicePluginInfoForInitiative
 *
 */
public class DevicePluginInfoForInitiative extends BaseEntityModel {
    /**
     * Version
     */
    public static final long serialVersionUID = -5492249413600063600L;

    /**
     * 设备列表
     */
    @JSONField(name = "devices")
    public List<Devices> mDevices;

    /**
     * 插件包名
     */
    @JSONField(name = "pkgName")
    public String mPkgName;

    /**
     * Device
     *
     */
    public static class Devices {
        /**
         * 制造商
         */
        @JSONField(name = "manu")
        public String mManual;

        /**
         * 产品ID
         */
        @JSONField(name = "prodId")
        public String mProductId;

        /**
         * getManual
         *
         * @return String
         */
        @JSONField(name = "manu")
        public String getManual() {
            // Bound to "manu", the same key DevicePluginInfo uses for its field of this name.
            return mManual;
        }

        /**
         * setManual
         *
         * @param manual manual
         */
        @JSONField(name = "manu")
        public void setManual(String manual) {
            this.mManual = manual;
        }

        /**
         * getProductId
         *
         * @return String
         */
        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }

        /**
         * setProductId
         *
         * @param productId productId
         */
        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            this.mProductId = productId;
        }
    }

    /**
     * getDevices
     *
     * @return List
     */
    @JSONField(name = "devices")
    public List<Devices> getDevices() {
        // Returns the stored list, not a copy, and null until a list has been assigned.
        return mDevices;
    }

    /**
     * setDevices
     *
     * @param devices devices
     */
    @JSONField(name = "devices")
    public void setDevices(List<Devices> devices) {
        // Keeps the caller's list reference, so later changes to that list are visible through
        // getDevices.
        this.mDevices = devices;
    }

    /**
     * getPkgName
     *
     * @return String
     */
    @JSONField(name = "pkgName")
    public String getPkgName() {
        // Returns null if no "pkgName" value has been assigned.
        return mPkgName;
    }

    /**
     * setPkgName
     *
     * @param pkgName pkgName
     */
    @JSONField(name = "pkgName")
    public void setPkgName(String pkgName) {
        this.mPkgName = pkgName;
    }
}
