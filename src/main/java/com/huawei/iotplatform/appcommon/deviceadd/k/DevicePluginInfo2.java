/*
 * Describes a device plugin, identified by pkgName, with a status and the list of device cards it
 * serves; the nested HomeDeviceCard holds one entry per device. fastjson JSONField annotations map
 * the plugin fields to the JSON keys pkgName, status and devices. They map the card fields to
 * prodId, manu, identifier and status. Both toString methods build their text through
 * SharedHelpers, and the outer one hands the device list and the closing brace to appendListChar,
 * whose result it returns.
 */
package com.huawei.iotplatform.appcommon.deviceadd.k;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.io.Serializable;
import java.util.List;

public class DevicePluginInfo2 extends BaseEntityModel {
    /**
     * Values for status. The field has no initializer, so a fresh instance reads 0, which is
     * STATUS_STOPPED.
     */
    public static final int STATUS_STOPPED = 0;

    public static final int STATUS_RUNNING = 1;

    public static final int STATUS_ERROR = 2;

    /**
     * class serial version
     */
    public static final long serialVersionUID = -1627843564685571456L;

    @JSONField(name = "pkgName")
    public String pkgName;

    @JSONField(name = "status")
    public int status;

    /**
     * No initializer, so devices is null until setDevices runs, and toString passes it to
     * appendListChar as it is.
     */
    @JSONField(name = "devices")
    public List<HomeDeviceCard> devices;

    @JSONField(name = "devices")
    public List<HomeDeviceCard> getDevices() {
        return devices;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        this.status = status;
    }

    @JSONField(name = "pkgName")
    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    @JSONField(name = "devices")
    public void setDevices(List<HomeDeviceCard> devices) {
        this.devices = devices;
    }

    @JSONField(name = "pkgName")
    public String getPkgName() {
        return pkgName;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return status;
    }

    /**
     * Each label is appended before its value. appendStringCharString adds pkgName, an apostrophe
     * and the next label, and then the status and the devices label follow.
     */
    @Override
    public String toString() {
        final StringBuilder concat = SharedHelpers.newBuilderFromPair("DevicePluginInfoForInitiative{", "pkgName='");
        SharedHelpers.appendStringCharString(concat, pkgName, '\'', ", status=");
        return SharedHelpers.appendListChar(concat.append(status).append(", devices="), devices, '}');
    }

    /**
     * One device entry of the plugin. The JSON keys prodId and manu differ from the Java names
     * productId and manufacturer.
     */
    public static class HomeDeviceCard implements Serializable {
        /**
         * Values for the card status. A fresh card reads 0, which is STATE_OFFLINE.
         */
        public static final int STATE_OFFLINE = 0;

        public static final int STATE_ONLINE = 1;

        public static final int STATE_UNKNOWN = 2;
        /**
         * class serial version
         */
        public static final long serialVersionUID = -5048216670188296931L;
        @JSONField(name = "prodId")
        public String productId;
        @JSONField(name = "manu")
        public String manufacturer;
        @JSONField(name = "identifier")
        public String identifier;
        @JSONField(name = "status")
        public int status;

        @JSONField(name = "identifier")
        public String getIdentifier() {
            return identifier;
        }

        @JSONField(name = "status")
        public void setStatus(int status) {
            this.status = status;
        }

        @JSONField(name = "identifier")
        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        @JSONField(name = "manu")
        public String getManufacturer() {
            return manufacturer;
        }

        @JSONField(name = "manu")
        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        @JSONField(name = "prodId")
        public String getProductId() {
            return productId;
        }

        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            this.productId = productId;
        }

        @JSONField(name = "status")
        public int getStatus() {
            return status;
        }

        /**
         * Unlike the outer toString, this one wraps status in apostrophes, so a card with status 1
         * renders as status='1'.
         */
        @Override
        public String toString() {
            final StringBuilder concat = SharedHelpers.newBuilderFromPair("Devices{", "productId='");
            SharedHelpers.appendStringCharString(concat, productId, '\'', ", manufacturer='");
            SharedHelpers.appendStringCharString(concat, manufacturer, '\'', ", identifier='");
            SharedHelpers.appendStringCharString(concat, identifier, '\'', ", status='");
            return concat.append(status).append('\'').append('}').toString();
        }
    }
}
