/*
 * Holds a list of device entries parsed from JSON. Each entry carries a device's info string, MAC,
 * signal strength, status and two integer flags. fastjson maps the capitalised JSON keys onto each
 * DevicesInfo through JSONField annotations, which sit on both the fields and their accessors. The
 * outer model only stores and prints the list. Both toString methods produce log text, and the MAC
 * and device info go through a masking helper instead of being printed directly.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import androidx.annotation.NonNull;

import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.ArrayList;
import java.util.List;

public class InboxDeviceListEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -2938667522692610761L;
    /**
     * Starts as an empty list, so getDeviceList returns non-null on a fresh instance;
     * setDeviceList can still replace it with null.
     */
    public List<DevicesInfo> mDeviceList = new ArrayList<>(1);

    public List<DevicesInfo> getDeviceList() {
        return this.mDeviceList;
    }

    public void setDeviceList(List<DevicesInfo> deviceList) {
        this.mDeviceList = deviceList;
    }

    @Override
    public @NonNull
    String toString() {
        // The whole list is passed to the helper as one object, between the deviceList label and
        // the closing brace.
        return SharedHelpers.appendObjectAndClose(
                SharedHelpers.newBuilder("InboxDeviceListEntityModel{", "deviceList="), this.mDeviceList, '}');
    }

    public static class DevicesInfo {
        @JSONField(name = "DevInfo")
        public String mDeviceInfo;
        @JSONField(name = "Mac")
        public String mMac;
        /**
         * Defaults to -1, as does mSetup, so an entry whose JSON lacks the key keeps -1 and can be
         * told apart from a reported 0; mRssi and mStatus default to 0 instead.
         */
        @JSONField(name = "MpsSlave")
        public int mMpsSlave = -1;
        @JSONField(name = "RSSI")
        public int mRssi;
        @JSONField(name = "Setup")
        public int mSetup = -1;
        @JSONField(name = "Status")
        public int mStatus;

        /**
         * Each accessor repeats its field's JSON key, so a key change must be made on the field
         * and on both accessors together.
         */
        @JSONField(name = "Mac")
        public String getMac() {
            return this.mMac;
        }

        @JSONField(name = "Mac")
        public void setMac(String mac) {
            this.mMac = mac;
        }

        @JSONField(name = "DevInfo")
        public String getDeviceInfo() {
            return this.mDeviceInfo;
        }

        @JSONField(name = "DevInfo")
        public void setDeviceInfo(String deviceInfo) {
            this.mDeviceInfo = deviceInfo;
        }

        @JSONField(name = "MpsSlave")
        public int getMpsSlave() {
            return this.mMpsSlave;
        }

        @JSONField(name = "MpsSlave")
        public void setMpsSlave(int mpsSlave) {
            this.mMpsSlave = mpsSlave;
        }

        @JSONField(name = "Status")
        public int getStatus() {
            return this.mStatus;
        }

        @JSONField(name = "Status")
        public void setStatus(int status) {
            this.mStatus = status;
        }

        @JSONField(name = "RSSI")
        public int getRssi() {
            return this.mRssi;
        }

        @JSONField(name = "RSSI")
        public void setRssi(int rssi) {
            this.mRssi = rssi;
        }

        @JSONField(name = "Setup")
        public int getSetup() {
            return this.mSetup;
        }

        @JSONField(name = "Setup")
        public void setSetup(int setup) {
            this.mSetup = setup;
        }

        @Override
        public String toString() {
            // Only mac and devInfo go through SecurityHelper.maskSensitive; status, rssi, Setup
            // and MpsSlave are printed as raw numbers.
            return SharedHelpers.startBuilder("DevicesInfo{", "status=").append(this.mStatus).append(", mac='")
                    .append(SecurityHelper.maskSensitive(this.mMac)).append('\'')
                    .append(", devInfo='").append(SecurityHelper.maskSensitive(this.mDeviceInfo)).append('\'')
                    .append(", rssi=").append(this.mRssi)
                    .append(", Setup=").append(this.mSetup).append(", MpsSlave=").append(this.mMpsSlave).append('}')
                    .toString();
        }
    }
}
