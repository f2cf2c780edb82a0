/*
 * Holds three strings (block MAC, device id and time), each starting empty and each read or
 * replaced through its own getter and setter, with no validation.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

public class WiFiAbfaOutputEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -1853874558364896804L;
    public String mBlockMac = "";
    public String mDeviceId = "";
    /**
     * The time is kept as text, and this class neither parses nor checks its format.
     */
    public String mTime = "";

    public String getBlockMac() {
        return this.mBlockMac;
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getTime() {
        return this.mTime;
    }

    public void setBlockMac(String mBlockMac) {
        this.mBlockMac = mBlockMac;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }
}
