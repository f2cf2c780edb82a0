/*
 * Carries one device's ability data between JSON and Java. fastjson reads and writes each field
 * under the key its @JSONField names. Being Serializable, an instance can also pass whole through
 * Java serialization. No value is checked or copied.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Ability data of one device: the device and room it belongs to, and the values of the ability's
 * items keyed by item name.
 */
public class ServiceDataEntity implements Serializable {
    /**
     * Fixed so that serialized forms keep loading after compatible changes. Changing it makes
     * older serialized data fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The same key devId is repeated on getDeviceId and setDeviceId, and every field below follows
     * this pattern. A key change must be made in all three places.
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "deviceName")
    public String mDeviceName;

    @JSONField(name = "roomId")
    public String mRoomId;

    @JSONField(name = "roomName")
    public String mRoomName;

    /**
     * Item names map to raw JSON values, so each item keeps the type it arrived with and the
     * caller must convert it. The getter returns this same object.
     */
    @JSONField(name = "data")
    public JSONObject mData;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "status")
    public String mStatus;

    /**
     * A primitive int, so a reply without switchStatus leaves it 0 rather than null.
     */
    @JSONField(name = "switchStatus")
    public int mSwitchStatus;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "deviceName")
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    @JSONField(name = "roomId")
    public String getRoomId() {
        return mRoomId;
    }

    @JSONField(name = "roomId")
    public void setRoomId(String roomId) {
        mRoomId = roomId;
    }

    @JSONField(name = "roomName")
    public String getRoomName() {
        return mRoomName;
    }

    @JSONField(name = "roomName")
    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    @JSONField(name = "data")
    public JSONObject getData() {
        return mData;
    }

    @JSONField(name = "data")
    public void setData(JSONObject data) {
        mData = data;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        mRole = role;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        mStatus = status;
    }

    @JSONField(name = "switchStatus")
    public int getSwitchStatus() {
        return mSwitchStatus;
    }

    @JSONField(name = "switchStatus")
    public void setSwitchStatus(int switchStatus) {
        mSwitchStatus = switchStatus;
    }
}
