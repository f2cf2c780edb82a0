/*
 * Holds a list of InboxDevice entries, each describing one device through a status, mac, devInfo,
 * RSSI and the MpsSlave and Setup values. fastjson JSONField annotations map these fields to
 * capitalized JSON keys such as Status, Mac, DevInfo and RSSI. The outer toString labels the list
 * and hands it with the closing brace to SharedHelpers.appendListChar.
 */
package com.huawei.iotplatform.appcommon.deviceadd.k;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InboxDeviceListEntityModel2 extends BaseEntityModel {
    /**
     * 类序列号
     */
    public static final long serialVersionUID = -2938667522692610761L;

    /**
     * Starts as an empty list with capacity 16, so getDeviceList returns a non-null list unless
     * setDeviceList is given null.
     */
    public List<InboxDevice> deviceList = new ArrayList<>(16);

    public List<InboxDevice> getDeviceList() {
        return deviceList;
    }

    /**
     * Replaces the list reference instead of copying the entries.
     */
    public void setDeviceList(List<InboxDevice> deviceList) {
        this.deviceList = deviceList;
    }

    @NonNull
    @Override
    public String toString() {
        return SharedHelpers.appendListChar(
                SharedHelpers.newBuilderFromPair("InboxDeviceListEntityModel{", "deviceList="), deviceList, '}');
    }

    /**
     * One device entry. Its int fields default to 0, except mpsSlave and setup, which start at -1.
     */
    public static class InboxDevice implements Serializable {
        /**
         * 类序列号
         */
        public static final long serialVersionUID = 1533092654422514511L;

        /**
         * The JSON key is Status with a capital S, unlike the Java field name.
         */
        @JSONField(name = "Status")
        public int status;

        /**
         * 设备Mac
         */
        @JSONField(name = "Mac")
        public String mac;

        @JSONField(name = "DevInfo")
        public String devInfo;

        /**
         * Maps the upper-case RSSI key. The value is stored as given, with no range check here.
         */
        @JSONField(name = "RSSI")
        public int rssi;

        // -1 when the field is absent
        @JSONField(name = "MpsSlave")
        public int mpsSlave = -1;

        // -1 when the field is absent
        @JSONField(name = "Setup")
        public int setup = -1;

        @JSONField(name = "DevInfo")
        public String getDevInfo() {
            return devInfo;
        }

        @JSONField(name = "MpsSlave")
        public void setMpsSlave(int mpsSlave) {
            this.mpsSlave = mpsSlave;
        }

        @JSONField(name = "DevInfo")
        public void setDevInfo(String devInfo) {
            this.devInfo = devInfo;
        }

        @JSONField(name = "Mac")
        public String getMac() {
            return mac;
        }

        @JSONField(name = "RSSI")
        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        @JSONField(name = "Mac")
        public void setMac(String mac) {
            this.mac = mac;
        }

        @JSONField(name = "MpsSlave")
        public int getMpsSlave() {
            return mpsSlave;
        }

        @JSONField(name = "Setup")
        public void setSetup(int setup) {
            this.setup = setup;
        }

        @JSONField(name = "RSSI")
        public int getRssi() {
            return rssi;
        }

        @JSONField(name = "Status")
        public void setStatus(int status) {
            this.status = status;
        }

        @JSONField(name = "Setup")
        public int getSetup() {
            return setup;
        }

        @JSONField(name = "Status")
        public int getStatus() {
            return status;
        }

        /**
         * mac and devInfo pass through CommonLibUtil.fuzzyData, while the integers print as they
         * are. A device whose MpsSlave and Setup were never set shows Setup=-1, MpsSlave=-1, which
         * tells an absent value apart from an explicit 0.
         */
        @Override
        public String toString() {
            final StringBuilder sb = SharedHelpers.newBuilderFrom("DevicesInfo{", "status=").append(status);
            sb.append(", mac='").append(CommonLibUtil.fuzzyData(mac)).append('\'');
            sb.append(", devInfo='").append(CommonLibUtil.fuzzyData(devInfo)).append('\'');
            sb.append(", rssi=").append(rssi);
            sb.append(", Setup=").append(setup);
            sb.append(", MpsSlave=").append(mpsSlave);
            sb.append('}');
            return sb.toString();
        }
    }
}
