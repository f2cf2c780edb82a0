/*
 * Plain holder for one user device row: ids for the user, home, room, gateway and device, plus
 * names, type, product, status strings, flags and a timestamp, all read and written through
 * getters and setters with no checks. toString prints only some of the fields and masks the device
 * data, and clone returns an independent copy.
 */
package com.huawei.iotplatform.appcommon.homebase.db.table;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Every field is a primitive or a String, which cannot change, so the field-by-field copy that
 * Object.clone makes shares no mutable state with the original.
 */
public class UserDeviceTable implements Cloneable {
    /**
     * Values for mControlStatus: 0 free, 1 request, 2 upgrade. New objects start at 0.
     */
    public static final int CONTROL_STATUS_FREE = 0;

    public static final int CONTROL_STATUS_REQUEST = 1;

    public static final int CONTROL_STATUS_UPGRADE = 2;

    /**
     * Same value as the initial builder capacity in toString, which uses the literal 64.
     */
    public static final int DEFAULT_LENGTH = 64;

    /**
     * Values for mIsShared: 0 default, 1 shared. New objects start at 0.
     */
    public static final int IS_SHARED_DEFAULT = 0;

    public static final int IS_SHARED_TRUE = 1;

    public static final String TAG = UserDeviceTable.class.getSimpleName();

    public int mControlStatus;

    public String mDeviceId;

    public String mDeviceInfo;

    public String mDeviceName;

    public String mDeviceType;

    public int mFastSwitchStatus;

    public String mFaultCode;

    public String mGatewayId;

    public String mHomeId;

    public int mId;

    /**
     * Both booleans start false. They are read through isFastSwitchDevice and isOnline and set
     * through setIsFastSwitchDevice and setIsOnline.
     */
    public boolean mIsFastSwitchDevice;

    public boolean mIsOnline;

    public int mIsShared;

    public String mLocalRoomName;

    public String mLocalStatus;

    public String mProductId;

    public String mRole;

    /**
     * The room id is a long and stays 0 until it is set.
     */
    public long mRoomId;

    public String mRoomName;

    public String mStatus;

    public long mTimestamp;

    public String mUserId;

    public int getControlStatus() {
        return this.mControlStatus;
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public String getDeviceInfo() {
        return this.mDeviceInfo;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    public String getDeviceType() {
        return this.mDeviceType;
    }

    public int getFastSwitchStatus() {
        return this.mFastSwitchStatus;
    }

    public String getFaultCode() {
        return this.mFaultCode;
    }

    public String getGatewayId() {
        return this.mGatewayId;
    }

    public String getHomeId() {
        return this.mHomeId;
    }

    public int getId() {
        return this.mId;
    }

    public int getIsShared() {
        return this.mIsShared;
    }

    public String getLocalRoomName() {
        return this.mLocalRoomName;
    }

    public String getLocalStatus() {
        return this.mLocalStatus;
    }

    public String getProductId() {
        return this.mProductId;
    }

    public String getRole() {
        return this.mRole;
    }

    public long getRoomId() {
        return this.mRoomId;
    }

    public String getRoomName() {
        return this.mRoomName;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public long getTimestamp() {
        return this.mTimestamp;
    }

    public String getUserId() {
        return this.mUserId;
    }

    public boolean isFastSwitchDevice() {
        return this.mIsFastSwitchDevice;
    }

    public boolean isOnline() {
        return this.mIsOnline;
    }

    public void setControlStatus(int controlStatus) {
        this.mControlStatus = controlStatus;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public void setFastSwitchStatus(int fastSwitchStatus) {
        this.mFastSwitchStatus = fastSwitchStatus;
    }

    public void setFaultCode(String faultCode) {
        this.mFaultCode = faultCode;
    }

    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setIsFastSwitchDevice(boolean isFastSwitchDevice) {
        this.mIsFastSwitchDevice = isFastSwitchDevice;
    }

    public void setIsOnline(boolean isOnline) {
        this.mIsOnline = isOnline;
    }

    public void setIsShared(int isShared) {
        this.mIsShared = isShared;
    }

    public void setLocalRoomName(String localRoomName) {
        this.mLocalRoomName = localRoomName;
    }

    public void setLocalStatus(String localStatus) {
        this.mLocalStatus = localStatus;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public void setRole(String role) {
        this.mRole = role;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * Prints the id, user, home, room id and room name, the device id through Log.fuzzy, a fixed
     * "*" in place of device info, the timestamp, control status and shared flag. Name, type,
     * product, status, gateway, role and the remaining fields are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("UserDeviceTable{");
        sb.append("id=");
        sb.append(this.mId);
        sb.append(", userId='");
        sb.append(this.mUserId);
        sb.append('\'');
        sb.append(", homeId='");
        sb.append(this.mHomeId);
        sb.append('\'');
        sb.append(", roomId=");
        sb.append(this.mRoomId);
        sb.append(", roomName='");
        sb.append(this.mRoomName);
        sb.append("'");
        sb.append(", deviceId=");
        sb.append(Log.fuzzy(this.mDeviceId));
        sb.append(", deviceInfo='");
        sb.append("*");
        sb.append('\'');
        sb.append(", timestamp=");
        sb.append(this.mTimestamp);
        sb.append(", controlStatus=");
        sb.append(this.mControlStatus);
        sb.append(", isShared=");
        sb.append(this.mIsShared);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns a shallow copy typed as UserDeviceTable. The catch only logs and returns null, and
     * since this class implements Cloneable, Object.clone does not throw
     * CloneNotSupportedException here.
     */
    @Override
    public UserDeviceTable clone() {
        try {
            return (UserDeviceTable) super.clone();
        } catch (CloneNotSupportedException e) {
            Log.error(true, TAG, "CloneNotSupportedException");
            return null;
        }
    }
}
