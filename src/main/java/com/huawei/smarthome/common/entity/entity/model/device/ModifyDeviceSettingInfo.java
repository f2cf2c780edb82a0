/*
 * Carries one device's edited settings so they can move between Android components as a Parcelable
 * and be read or written as JSON by fastjson: room name, device name, whether it was modified,
 * whether it was deleted, and the full device entity. The Parcel constructor and writeToParcel
 * must keep the same field order: room name, device name, modified byte, deleted byte, then the
 * device entity as a Serializable. The JSONField names on fields, getters and setters set the JSON
 * keys, so "hasModify" and "hasDeleteDevice" map to mHasModified and mHasDeletedDevice.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.io.Serializable;

/**
 * 编辑设置过的设备信息
 */
public class ModifyDeviceSettingInfo implements Parcelable {
    /**
     * 没有修改或者删除
     */
    public static final int UN_MODIFIED_OR_DELETED = 0;

    /**
     * 修改或者删除
     */
    public static final int HAS_MODIFIED_OR_DELETED = 1;

    /**
     * 默认描述
     */
    public static final int DEFAULT_DESCRIPTION_INT = 0;

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; createFromParcel hands the whole
     * parcel to the Parcel constructor.
     */
    public static final Creator<ModifyDeviceSettingInfo> CREATOR = new Creator<ModifyDeviceSettingInfo>() {
        @Override
        public ModifyDeviceSettingInfo createFromParcel(Parcel in) {
            return new ModifyDeviceSettingInfo(in);
        }

        @Override
        public ModifyDeviceSettingInfo[] newArray(int size) {
            // A size of zero or below gives an empty array, so a size of -1 returns length 0
            // instead of throwing NegativeArraySizeException.
            return size > 0 ? new ModifyDeviceSettingInfo[size] : new ModifyDeviceSettingInfo[0];
        }
    };

    /**
     * 房间名
     */
    @JSONField(name = "roomName")
    public String mRoomName;

    /**
     * 设备名
     */
    @JSONField(name = "deviceName")
    public String mDeviceName;

    /**
     * 是否修改过 false:没有修改 true:修改
     */
    @JSONField(name = "hasModify")
    public boolean mHasModified;

    /**
     * 是否删除设备 false: 没有删除 true: 删除
     */
    @JSONField(name = "hasDeleteDevice")
    public boolean mHasDeletedDevice;

    /**
     * 设备信息
     */
    @JSONField(name = "deviceInfo")
    public AiLifeDeviceEntity mDeviceInfo;

    /**
     * 构造方法
     */
    public ModifyDeviceSettingInfo() {

    }

    /**
     * Parcel序列化
     *
     * @param in Parcel
     */
    @SuppressWarnings("deprecation")
    public ModifyDeviceSettingInfo(Parcel in) {
        // With a null parcel every field keeps its default: null strings, false flags and no
        // device entity.
        if (in == null) {
            return;
        }
        mRoomName = in.readString();
        mDeviceName = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        mHasModified = in.readByte() != 0;
        mHasDeletedDevice = in.readByte() != 0;
        Serializable object = in.readSerializable();
        // A null or non-matching Serializable leaves mDeviceInfo null instead of throwing a
        // ClassCastException.
        if (object instanceof AiLifeDeviceEntity) {
            mDeviceInfo = (AiLifeDeviceEntity) object;
        }
    }

    /**
     * 获取真实设备信息
     *
     * @return 真实设备信息
     */
    @JSONField(name = "deviceInfo")
    public AiLifeDeviceEntity getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * 获取设备名
     *
     * @return 设备名
     */
    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 获取房间名
     *
     * @return 房间名
     */
    @JSONField(name = "roomName")
    public String getRoomName() {
        return mRoomName;
    }

    /**
     * 获取是否删除设备状态
     *
     * @return true 删除 false 没有删除
     */
    @JSONField(name = "hasDeleteDevice")
    public boolean isHasDeletedDevice() {
        return mHasDeletedDevice;
    }

    /**
     * 获取是否修改过
     *
     * @return true:修改 false:没有修改
     */
    @JSONField(name = "hasModify")
    public boolean isHasModified() {
        return mHasModified;
    }

    /**
     * 设置真实设备信息
     *
     * @param info 真实设备信息
     */
    @JSONField(name = "deviceInfo")
    public void setDeviceInfo(AiLifeDeviceEntity info) {
        mDeviceInfo = info;
    }

    /**
     * 设置设备名
     *
     * @param name 设备名
     */
    @JSONField(name = "deviceName")
    public void setDeviceName(String name) {
        mDeviceName = name;
    }

    /**
     * 设置是否删除设备
     *
     * @param hasDeletedDevice true:删除
     */
    @JSONField(name = "hasDeleteDevice")
    public void setHasDeletedDevice(boolean hasDeletedDevice) {
        mHasDeletedDevice = hasDeletedDevice;
    }

    /**
     * 设置是否修改
     *
     * @param hasModified true:修改
     */
    @JSONField(name = "hasModify")
    public void setHasModified(boolean hasModified) {
        mHasModified = hasModified;
    }

    /**
     * 设置房间名
     *
     * @param roomName 房间名
     */
    @JSONField(name = "roomName")
    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    @Override
    public String toString() {
        // Room and device names are printed as '*' rather than their values, so this text never
        // shows either name; the flags and the device entity print as they are.
        final char character = '\'';
        StringBuilder builder = new StringBuilder();
        builder.append("ModifyDeviceSettingInfo{")
                .append("roomName=").append('\'')
                .append('*').append(character).append(", deviceName=").append(character)
                .append('*').append(character).append(", hasModify=").append(mHasModified)
                .append(", hasDeleteDevice=").append(mHasDeletedDevice)
                .append(", deviceInfo=").append(mDeviceInfo)
                .append('}');
        return builder.toString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing, so no fields are there for the constructor to read
        // back.
        if (dest == null) {
            return;
        }
        dest.writeString(mRoomName);
        dest.writeString(mDeviceName);
        dest.writeByte((byte) (mHasModified ? HAS_MODIFIED_OR_DELETED : UN_MODIFIED_OR_DELETED));
        dest.writeByte((byte) (mHasDeletedDevice ? HAS_MODIFIED_OR_DELETED : UN_MODIFIED_OR_DELETED));
        // Because this is written last, the constructor reads it last; a null entity here comes
        // back as null.
        dest.writeSerializable(mDeviceInfo);
    }
}
