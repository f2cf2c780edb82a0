/*
 * Holds one device row: device id, serial number, gateway id, name, room name, online and
 * device-control flags, a device state, a progress state and a view type. It is Serializable, so
 * it can be stored or passed as a whole, and RoomGroupInfo keeps lists of it.
 */
package com.huawei.smarthome.homeservice.model;

import java.io.Serializable;

public class ItemDataInfo implements Serializable {
    /**
     * The four STATE constants take the values 0 to 3: complete, progress, fail and fail-wait.
     */
    public static final int STATE_COMPLETE = 0;
    public static final int STATE_FAIL = 2;
    public static final int STATE_FAIL_WAIT = 3;
    public static final int STATE_PROGRESS = 1;
    /**
     * Changing this value makes earlier serialized forms fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 5037714638300197722L;
    public String mDeviceId;
    /**
     * An int separate from mState. No constant here names its values.
     */
    public int mDeviceState;
    public String mGatewayId;
    public boolean mIsDeviceControl;
    public boolean mIsOnline;
    public String mName;
    public String mRoomName;
    public String mSn;
    /**
     * Starts at 1, the value of STATE_PROGRESS, so a new item reads as in progress until setState
     * runs.
     */
    public int mState = 1;
    public int mViewType;

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getSn() {
        return this.mSn;
    }

    public void setSn(String sn) {
        this.mSn = sn;
    }

    public String getGatewayId() {
        return this.mGatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    public boolean isOnline() {
        return this.mIsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        this.mIsOnline = isOnline;
    }

    public int getDeviceState() {
        return this.mDeviceState;
    }

    public void setDeviceState(int deviceState) {
        this.mDeviceState = deviceState;
    }

    public String getName() {
        return this.mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getState() {
        return this.mState;
    }

    public void setState(int state) {
        this.mState = state;
    }

    public String getRoomName() {
        return this.mRoomName;
    }

    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    public int getViewType() {
        return this.mViewType;
    }

    public void setViewType(int viewType) {
        this.mViewType = viewType;
    }

    public boolean isDeviceControl() {
        return this.mIsDeviceControl;
    }

    public void setIsDeviceControl(boolean isDeviceControl) {
        this.mIsDeviceControl = isDeviceControl;
    }
}
