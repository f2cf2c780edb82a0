/*
 * Carries one device row: where it belongs (user, home, room), what it is (device, product,
 * gateway, group, type), online and status fields, control and sharing flags, and the JSON text
 * mDeviceInfo. Most members are plain accessors. getSn parses mDeviceInfo on every call and
 * returns the sn, or an empty string when either parsed level is absent. toString hides the name,
 * room name and device info and passes the device id through SecurityHelper.maskSensitive. clone
 * makes a field-by-field copy, and falls back to returning this object.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.SecurityHelper;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * 设备表
 *
 */
public class DeviceInfoTable implements Cloneable {
    /**
     * 设备控制状态：不在控制状态。
     */
    public static final int CONTROL_STATUS_FREE = 0;
    /**
     * 设备控制状态：请求升级。
     */
    public static final int CONTROL_STATUS_REQUEST = 1;
    /**
     * 设备控制状态：升级中。
     */
    public static final int CONTROL_STATUS_UPGRADE = 2;
    /**
     * 是否共享设备：不是共享设备。
     */
    public static final int IS_SHARED_DEFAULT = 0;
    /**
     * 是否共享设备：是共享设备。
     */
    public static final int IS_SHARED_TRUE = 1;
    /**
     * Log tag used by getSn and clone.
     */
    public static final String TAG = DeviceInfoTable.class.getSimpleName();
    /**
     * Starting capacity for the toString builder; the builder grows past it as text is added.
     */
    public static final int DEFAULT_LENGTH = 64;
    /**
     * Fields are public, so code can assign them directly and skip the setters; no setter here
     * checks its value.
     */
    public int mId;
    public String mUserId;
    public String mHomeId;
    public long mRoomId;
    public String mRoomName;
    public String mDeviceId;
    public String mDeviceName;
    public String mProductId;
    public String mGatewayId;
    public String mGroupId;
    /**
     * JSON text that getSn parses as an AiLifeDeviceEntity; it is stored as given and not checked
     * on set.
     */
    public String mDeviceInfo;
    public long mTimestamp;
    /**
     * Starts false, so a new object reads as offline until set.
     */
    public boolean mIsOnline;
    public String mStatus;
    public String mFaultCode;
    public boolean mIsFastSwitchDevice;
    public int mFastSwitchStatus;
    public String mLocalDeviceType;
    /**
     * Meant to hold one of CONTROL_STATUS_FREE, CONTROL_STATUS_REQUEST or CONTROL_STATUS_UPGRADE;
     * the default 0 equals CONTROL_STATUS_FREE.
     */
    public int mControlStatus;
    /**
     * An int flag rather than a boolean, holding IS_SHARED_DEFAULT (0, the default) or
     * IS_SHARED_TRUE (1).
     */
    public int mIsShared;
    public String mDeviceType;
    public String mLocalRoomName;
    public String mHomeType;
    public String mDeviceTags;
    /**
     * mLocalStatus and mRole are not printed by toString.
     */
    public String mLocalStatus;
    public String mRole;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    public String getGatewayId() {
        return mGatewayId;
    }

    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    public String getGroupId() {
        return mGroupId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public String getDeviceInfo() {
        return mDeviceInfo;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.mDeviceInfo = deviceInfo;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(long timestamp) {
        this.mTimestamp = timestamp;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    public boolean isOnline() {
        return mIsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        mIsOnline = isOnline;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getFaultCode() {
        return mFaultCode;
    }

    public void setFaultCode(String faultCode) {
        mFaultCode = faultCode;
    }

    public boolean isFastSwitchDevice() {
        return mIsFastSwitchDevice;
    }

    public void setIsFastSwitchDevice(boolean isFastSwitchDevice) {
        mIsFastSwitchDevice = isFastSwitchDevice;
    }

    public int getFastSwitchStatus() {
        return mFastSwitchStatus;
    }

    public void setFastSwitchStatus(int fastSwitchStatus) {
        mFastSwitchStatus = fastSwitchStatus;
    }

    public String getLocalDeviceType() {
        return mLocalDeviceType;
    }

    public void setLocalDeviceType(String localDeviceType) {
        mLocalDeviceType = localDeviceType;
    }

    public int getControlStatus() {
        return mControlStatus;
    }

    public void setControlStatus(int controlStatus) {
        mControlStatus = controlStatus;
    }

    public int getIsShared() {
        return mIsShared;
    }

    public void setIsShared(int isShared) {
        mIsShared = isShared;
    }

    public String getLocalRoomName() {
        return mLocalRoomName;
    }

    public void setLocalRoomName(String localRoomName) {
        mLocalRoomName = localRoomName;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public String getHomeType() {
        return mHomeType;
    }

    public void setHomeType(String homeType) {
        mHomeType = homeType;
    }

    public String getDeviceTags() {
        return mDeviceTags;
    }

    public void setDeviceTags(String deviceTags) {
        mDeviceTags = deviceTags;
    }

    /**
     * 获取设备的sn
     *
     * @return String 返回设备的sn
     */
    public String getSn() {
        // The text is parsed again on each call with no caching, so repeated calls pay the parse
        // cost each time.
        AiLifeDeviceEntity aiLifeDeviceEntity =
                JsonUtil3.fromJson(this.mDeviceInfo, AiLifeDeviceEntity.class);
        // A null parse result is logged and turned into an empty string, so callers get "" rather
        // than null for missing data at this level.
        if (aiLifeDeviceEntity == null) {
            AppLogger.warn(true, TAG, new Object[]{"aiLifeDeviceEntity is null"});
            return "";
        }
        DeviceInfoEntity deviceInfoEntity = aiLifeDeviceEntity.getDeviceInfo();
        // Same handling one level down, when the parsed entity holds no DeviceInfoEntity.
        if (deviceInfoEntity == null) {
            AppLogger.warn(true, TAG, new Object[]{"deviceInfoEntity is null"});
            return "";
        }
        // Returns whatever the inner entity holds for its sn, unchanged.
        return deviceInfoEntity.getSn();
    }

    public String getLocalStatus() {
        return this.mLocalStatus;
    }

    public void setLocalStatus(String localStatus) {
        this.mLocalStatus = localStatus;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String role) {
        this.mRole = role;
    }

    @Override
    public String toString() {
        // Only a starting capacity; the finished text is longer and the builder grows as needed.
        StringBuilder sb = new StringBuilder(DEFAULT_LENGTH);
        sb.append("DeviceInfoTable{");
        sb.append("id=").append(this.mId);
        sb.append(", userId='").append(this.mUserId).append('\'');
        sb.append(", homeId='").append(this.mHomeId).append('\'');
        sb.append(", roomId=").append(this.mRoomId);
        // The device name, room name and device info are replaced with "*" no matter what they
        // hold.
        sb.append(", deviceName=").append("*");
        sb.append(", roomName='").append("*").append('\'');
        // Only the device id goes through masking; user id and home id are printed as stored.
        sb.append(", deviceId=").append(SecurityHelper.maskSensitive(this.mDeviceId));
        sb.append(", deviceInfo='").append("*").append('\'');
        sb.append(", timestamp=").append(this.mTimestamp);
        sb.append(", controlStatus=").append(this.mControlStatus);
        sb.append(", isShared=").append(this.mIsShared);
        // Gateway, group, product, status and several other fields are left out of the text.
        sb.append(", localDeviceType=").append(this.mLocalDeviceType);
        sb.append(", homeType=").append(this.mHomeType);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public DeviceInfoTable clone() {
        try {
            // Works because the class implements Cloneable, and gives a shallow copy, so the copy
            // shares the same String objects; Strings cannot be changed, so the copy and the
            // original stay independent.
            Object obj = super.clone();
            // Guards the cast before returning the copy.
            if (obj instanceof DeviceInfoTable) {
                return (DeviceInfoTable) obj;
            }
        } catch (CloneNotSupportedException exception) {
            AppLogger.error(true, TAG, new Object[]{"CloneNotSupportedException"});
        }
        // Reached only when cloning throws; the caller then gets this same object, so changes made
        // to the result also change the original.
        return this;
    }
}
