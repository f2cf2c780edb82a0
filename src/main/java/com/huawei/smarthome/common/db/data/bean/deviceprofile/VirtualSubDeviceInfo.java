/*
 * Holds the virtual sub-device part of a device profile as a fastjson-mapped bean: parallel string
 * arrays for service ids, characteristic names, and localized and English names, plus a count and
 * a same-room flag. Each array accessor copies on the way in and on the way out. Getters turn a
 * null array into an empty one, and setters ignore null so the previous array stays.
 */
package com.huawei.smarthome.common.db.data.bean.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 虚拟子设备信息
 *
 */
public class VirtualSubDeviceInfo implements Serializable {
    /**
     * Fixed serial version id, so serialized instances stay compatible while this value is
     * unchanged.
     */
    public static final long serialVersionUID = -1104735832980919522L;

    /**
     * Nothing in this class ties the lengths of the arrays to each other or to
     * mVirtualSubDeviceNum.
     */
    @JSONField(name = "virtualSubDeviceServiceId")
    public String[] mVirtualSubDeviceServiceIds;

    /**
     * 虚拟子设备特征名称
     */
    @JSONField(name = "virtualSubDeviceCharacteristicName")
    public String[] mVirtualSubDeviceCharacteristicNames;

    /**
     * 虚拟子设备名称
     */
    @JSONField(name = "virtualSubDeviceName")
    public String[] mVirtualSubDeviceNames;

    /**
     * 虚拟子设备英文名称
     */
    @JSONField(name = "virtualSubDeviceNameEn")
    public String[] mVirtualSubDeviceNameEns;

    /**
     * 虚拟子设备数量
     */
    @JSONField(name = "virtualSubDeviceNum")
    public int mVirtualSubDeviceNum;

    /**
     * 虚拟子设备是否位于同一房间
     */
    @JSONField(name = "isSameRoom")
    public boolean mIsSameRoom;

    /**
     * Returns a clone, so callers can change the result without touching the field. A null field
     * gives a new empty array, never null.
     */
    @JSONField(name = "virtualSubDeviceServiceId")
    public String[] getVirtualSubDeviceServiceIds() {
        if (mVirtualSubDeviceServiceIds != null) {
            return mVirtualSubDeviceServiceIds.clone();
        }
        return new String[0];
    }

    /**
     * Stores a clone of the given array. A null argument is ignored, so the old value, possibly
     * null, is kept rather than cleared.
     */
    @JSONField(name = "virtualSubDeviceServiceId")
    public void setVirtualSubDeviceServiceIds(String[] virtualSubDeviceServiceIds) {
        if (virtualSubDeviceServiceIds != null) {
            mVirtualSubDeviceServiceIds = virtualSubDeviceServiceIds.clone();
        }
    }

    @JSONField(name = "virtualSubDeviceCharacteristicName")
    public String[] getVirtualSubDeviceCharacteristicNames() {
        if (mVirtualSubDeviceCharacteristicNames != null) {
            return mVirtualSubDeviceCharacteristicNames.clone();
        }
        return new String[0];
    }

    @JSONField(name = "virtualSubDeviceCharacteristicName")
    public void setVirtualSubDeviceCharacteristicNames(String[] virtualSubDeviceCharacteristicNames) {
        if (virtualSubDeviceCharacteristicNames != null) {
            mVirtualSubDeviceCharacteristicNames = virtualSubDeviceCharacteristicNames.clone();
        }
    }

    @JSONField(name = "virtualSubDeviceName")
    public String[] getVirtualSubDeviceNames() {
        if (mVirtualSubDeviceNames != null) {
            return mVirtualSubDeviceNames.clone();
        }
        return new String[0];
    }

    @JSONField(name = "virtualSubDeviceName")
    public void setVirtualSubDeviceNames(String[] virtualSubDeviceNames) {
        if (virtualSubDeviceNames != null) {
            mVirtualSubDeviceNames = virtualSubDeviceNames.clone();
        }
    }

    @JSONField(name = "virtualSubDeviceNameEn")
    public String[] getVirtualSubDeviceNameEns() {
        if (mVirtualSubDeviceNameEns != null) {
            return mVirtualSubDeviceNameEns.clone();
        }
        return new String[0];
    }

    @JSONField(name = "virtualSubDeviceNameEn")
    public void setVirtualSubDeviceNameEns(String[] virtualSubDeviceNameEns) {
        if (virtualSubDeviceNameEns != null) {
            mVirtualSubDeviceNameEns = virtualSubDeviceNameEns.clone();
        }
    }

    /**
     * Stored as given, with no check against the array lengths or for negative values.
     */
    @JSONField(name = "virtualSubDeviceNum")
    public void setVirtualSubDeviceNum(int virtualSubDeviceNum) {
        mVirtualSubDeviceNum = virtualSubDeviceNum;
    }

    @JSONField(name = "virtualSubDeviceNum")
    public int getVirtualSubDeviceNum() {
        return mVirtualSubDeviceNum;
    }

    /**
     * Carries the same JSON key as the field, isSameRoom, given explicitly rather than taken from
     * the getter name.
     */
    @JSONField(name = "isSameRoom")
    public boolean isSameRoom() {
        return mIsSameRoom;
    }

    @JSONField(name = "isSameRoom")
    public void setIsSameRoom(boolean isSameRoom) {
        mIsSameRoom = isSameRoom;
    }
}
