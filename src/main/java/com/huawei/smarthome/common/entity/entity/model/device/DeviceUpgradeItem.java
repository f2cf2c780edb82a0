/*
 * Carries one device's firmware upgrade status: identity, version and change-log text, upgrade
 * flags, progress, error code and boot time, mapped by fastjson from the key on each field and
 * accessor. It also passes between Android components as a Parcelable. writeToParcel writes fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order. Three fields with no JSON key carry description text and a display flag set by
 * callers. toString builds a log line with the device name hidden.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceUpgradeItem implements Parcelable {
    /**
     * These bytes encode booleans in the parcel; the reader treats any non-zero byte as true, not
     * only 1.
     */
    public static final byte DEFAULT_TRUE_VALUE = 1;
    public static final byte DEFAULT_FALSE_VALUE = 0;

    @JSONField(name = "deviceId")
    public String mDeviceId;

    @JSONField(name = "prodId")
    public String mProductId;

    @JSONField(name = "deviceType")
    public String mDeviceType;

    @JSONField(name = "deviceName")
    public String mDeviceName;

    @JSONField(name = "gateWayId")
    public String mGatewayId;

    @JSONField(name = "serviceId")
    public String mServiceId;

    @JSONField(name = "verName")
    public String mVersionName;

    @JSONField(name = "rawVerName")
    public String mRawVersionName;

    @JSONField(name = "verCode")
    public String mVersionCode;

    @JSONField(name = "changeLogUrl")
    public String mChangeLogUrl;

    @JSONField(name = "changeLogText")
    public String mChangeLogText;

    @JSONField(name = "upgradeUrl")
    public String mUpgradeUrl;

    @JSONField(name = "isMainDevice")
    public boolean mIsMainDevice;

    @JSONField(name = "hasNewVer")
    public boolean mHasNewVersion;

    @JSONField(name = "isUpgrading")
    public boolean mIsUpgrading;

    @JSONField(name = "isOnline")
    public boolean mIsOnline;

    /**
     * Progress, error code and boot time start at -1 until JSON, a setter or a parcel supplies a
     * value. mState starts at 0 and the booleans start at false.
     */
    @JSONField(name = "upProgress")
    public int mUpgradeProgress = -1;

    @JSONField(name = "errorCode")
    public int mErrorCode = -1;

    @JSONField(name = "bootTime")
    public int mBootTime = -1;

    @JSONField(name = "state")
    public int mState;

    @JSONField(name = "isOneKeyUpdate")
    public boolean mIsSupportOneKeyUpgrade;

    @JSONField(name = "isAutoUpdate")
    public boolean mIsSupportAutoUpgrade;

    @JSONField(name = "ts")
    public String mTimestamp;

    /**
     * These three fields have no JSON key. mSpecialHint and mDescription are written to the
     * parcel, but mIsShowDescription is not, so an item rebuilt from a parcel always has that flag
     * false.
     */
    public String mSpecialHint;
    public String mDescription;
    public boolean mIsShowDescription = false;

    /**
     * The three- and four-argument forms delegate to the five-argument one, passing null for the
     * missing version name and product id.
     */
    public DeviceUpgradeItem(String deviceId, String deviceType, String deviceName) {
        this(deviceId, deviceType, deviceName, null, null);
    }

    public DeviceUpgradeItem(String deviceId, String deviceType, String deviceName, String versionName) {
        this(deviceId, deviceType, deviceName, versionName, null);
    }

    /**
     * Sets only the five identity fields. Every other field keeps its declared default, which
     * field initializers assign before this body runs.
     */
    public DeviceUpgradeItem(String deviceId, String deviceType, String deviceName, String versionName, String prodId) {
        mDeviceId = deviceId;
        mDeviceType = deviceType;
        mDeviceName = deviceName;
        mVersionName = versionName;
        mProductId = prodId;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination writes nothing instead of throwing.
        if (dest == null) {
            return;
        }
        // These 25 writes form the parcel layout. The Parcel constructor must read the same types
        // in the same order, so any field added, moved or removed here must change there too.
        // Otherwise every later read is shifted; for example, a String written where a byte is
        // read throws off all fields after it.
        dest.writeString(mDeviceId);
        dest.writeString(mProductId);
        dest.writeString(mDeviceType);
        dest.writeString(mDeviceName);
        dest.writeString(mGatewayId);
        dest.writeString(mServiceId);
        dest.writeString(mVersionName);
        dest.writeString(mRawVersionName);
        dest.writeString(mVersionCode);
        dest.writeString(mChangeLogUrl);
        dest.writeString(mChangeLogText);
        dest.writeString(mUpgradeUrl);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(mIsMainDevice ? DEFAULT_TRUE_VALUE : DEFAULT_FALSE_VALUE);
        dest.writeByte(mHasNewVersion ? DEFAULT_TRUE_VALUE : DEFAULT_FALSE_VALUE);
        dest.writeByte(mIsUpgrading ? DEFAULT_TRUE_VALUE : DEFAULT_FALSE_VALUE);
        dest.writeByte(mIsOnline ? DEFAULT_TRUE_VALUE : DEFAULT_FALSE_VALUE);
        dest.writeInt(mUpgradeProgress);
        dest.writeInt(mErrorCode);
        dest.writeInt(mBootTime);
        dest.writeInt(mState);
        dest.writeByte(mIsSupportOneKeyUpgrade ? DEFAULT_TRUE_VALUE : DEFAULT_FALSE_VALUE);
        dest.writeByte(mIsSupportAutoUpgrade ? DEFAULT_TRUE_VALUE : DEFAULT_FALSE_VALUE);
        dest.writeString(mTimestamp);
        dest.writeString(mSpecialHint);
        dest.writeString(mDescription);
    }

    /**
     * Android uses CREATOR to rebuild single items and arrays of items from a parcel.
     */
    public static final Creator<DeviceUpgradeItem> CREATOR = new Creator<DeviceUpgradeItem>() {
        @Override
        public DeviceUpgradeItem createFromParcel(Parcel deviceUpgradeParcel) {
            return new DeviceUpgradeItem(deviceUpgradeParcel);
        }

        @Override
        public DeviceUpgradeItem[] newArray(int length) {
            // A zero or negative length gives an empty array, instead of the
            // NegativeArraySizeException that creating a negative-size array would throw.
            if (length > 0) {
                return new DeviceUpgradeItem[length];
            }
            return new DeviceUpgradeItem[0];
        }
    };

    /**
     * Chaining to the three-argument constructor first means a null parcel returns an item with
     * null strings and the -1 defaults instead of failing.
     */
    public DeviceUpgradeItem(Parcel deviceUpgradeParcel) {
        this(null, null, null);
        if (deviceUpgradeParcel == null) {
            return;
        }
        // Reads mirror writeToParcel one for one, and mIsShowDescription keeps false since it is
        // never written.
        mDeviceId = deviceUpgradeParcel.readString();
        mProductId = deviceUpgradeParcel.readString();
        mDeviceType = deviceUpgradeParcel.readString();
        mDeviceName = deviceUpgradeParcel.readString();
        mGatewayId = deviceUpgradeParcel.readString();
        mServiceId = deviceUpgradeParcel.readString();
        mVersionName = deviceUpgradeParcel.readString();
        mRawVersionName = deviceUpgradeParcel.readString();
        mVersionCode = deviceUpgradeParcel.readString();
        mChangeLogUrl = deviceUpgradeParcel.readString();
        mChangeLogText = deviceUpgradeParcel.readString();
        mUpgradeUrl = deviceUpgradeParcel.readString();
        // Any non-zero byte reads as true.
        mIsMainDevice = deviceUpgradeParcel.readByte() != 0;
        mHasNewVersion = deviceUpgradeParcel.readByte() != 0;
        mIsUpgrading = deviceUpgradeParcel.readByte() != 0;
        mIsOnline = deviceUpgradeParcel.readByte() != 0;
        mUpgradeProgress = deviceUpgradeParcel.readInt();
        mErrorCode = deviceUpgradeParcel.readInt();
        mBootTime = deviceUpgradeParcel.readInt();
        mState = deviceUpgradeParcel.readInt();
        mIsSupportOneKeyUpgrade = deviceUpgradeParcel.readByte() != 0;
        mIsSupportAutoUpgrade = deviceUpgradeParcel.readByte() != 0;
        mTimestamp = deviceUpgradeParcel.readString();
        mSpecialHint = deviceUpgradeParcel.readString();
        mDescription = deviceUpgradeParcel.readString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceUpgradeItem{");
        sb.append("deviceId='").append(mDeviceId).append('\'');
        sb.append(", deviceType='").append(mDeviceType).append('\'');
        sb.append(", prodId='").append(mProductId).append('\'');
        // The device name is written as "*", so the actual name never reaches the log string. The
        // change-log URL, upgrade URL and show-description flag are left out entirely.
        sb.append(", deviceName='").append("*").append('\'');
        sb.append(", gateWayId='").append(mGatewayId).append('\'');
        sb.append(", serviceId='").append(mServiceId).append('\'');
        sb.append(", verName='").append(mVersionName).append('\'');
        sb.append(", rawVerName='").append(mRawVersionName).append('\'');
        sb.append(", verCode='").append(mVersionCode).append('\'');
        sb.append(", changeLogText='").append(mChangeLogText).append('\'');
        sb.append(", isMainDevice=").append(mIsMainDevice);
        sb.append(", hasNewVer=").append(mHasNewVersion);
        sb.append(", isUpgrading=").append(mIsUpgrading);
        sb.append(", isOnline=").append(mIsOnline);
        sb.append(", upProgress=").append(mUpgradeProgress);
        sb.append(", errorCode=").append(mErrorCode);
        sb.append(", bootTime=").append(mBootTime);
        sb.append(", isOneKeyUpdate=").append(mIsSupportOneKeyUpgrade);
        sb.append(", isAutoUpdate=").append(mIsSupportAutoUpgrade);
        sb.append(", state=").append(mState);
        sb.append(", ts=").append(mTimestamp);
        sb.append(", specialHint=").append(mSpecialHint);
        sb.append(", description=").append(mDescription).append('}');
        return sb.toString();
    }

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "deviceType")
    public String getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "deviceName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "gateWayId")
    public String getGatewayId() {
        return mGatewayId;
    }

    @JSONField(name = "serviceId")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "verName")
    public String getVersionName() {
        return mVersionName;
    }

    @JSONField(name = "rawVerName")
    public String getRawVersionName() {
        return mRawVersionName;
    }

    @JSONField(name = "changeLogText")
    public String getChangeLogText() {
        return mChangeLogText;
    }

    @JSONField(name = "hasNewVer")
    public boolean isHasNewVersion() {
        return mHasNewVersion;
    }

    @JSONField(name = "isUpgrading")
    public boolean isUpgrading() {
        return mIsUpgrading;
    }

    @JSONField(name = "isOnline")
    public boolean isOnline() {
        return mIsOnline;
    }

    @JSONField(name = "upProgress")
    public int getUpgradeProgress() {
        return mUpgradeProgress;
    }

    @JSONField(name = "isOneKeyUpdate")
    public boolean isSupportOneKeyUpgrade() {
        return mIsSupportOneKeyUpgrade;
    }

    @JSONField(name = "errorCode")
    public int getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name = "bootTime")
    public int getBootTime() {
        return mBootTime;
    }

    @JSONField(name = "isAutoUpdate")
    public boolean isSupportAutoUpgrade() {
        return mIsSupportAutoUpgrade;
    }

    @JSONField(name = "state")
    public int getState() {
        return mState;
    }

    @JSONField(name = "ts")
    public String getTimestamp() {
        return mTimestamp;
    }

    public String getSpecialHint() {
        return mSpecialHint;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isShowDescription() {
        return mIsShowDescription;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    @JSONField(name = "gateWayId")
    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    @JSONField(name = "serviceId")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    @JSONField(name = "verName")
    public void setVersionName(String versionName) {
        this.mVersionName = versionName;
    }

    @JSONField(name = "rawVerName")
    public void setRawVersionName(String rawVersionName) {
        this.mRawVersionName = rawVersionName;
    }

    @JSONField(name = "changeLogText")
    public void setChangeLogText(String changeLogText) {
        this.mChangeLogText = changeLogText;
    }

    /**
     * The parameter has the same name as the field, so the this qualifier is what makes the
     * assignment reach the field rather than the parameter.
     */
    @JSONField(name = "hasNewVer")
    public void setHasNewVersion(boolean mHasNewVersion) {
        this.mHasNewVersion = mHasNewVersion;
    }

    @JSONField(name = "isUpgrading")
    public void setIsUpgrading(boolean upgrading) {
        this.mIsUpgrading = upgrading;
    }

    @JSONField(name = "isOnline")
    public void setIsOnline(boolean online) {
        this.mIsOnline = online;
    }

    @JSONField(name = "upProgress")
    public void setUpgradeProgress(int upgradeProgress) {
        this.mUpgradeProgress = upgradeProgress;
    }

    @JSONField(name = "errorCode")
    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    @JSONField(name = "bootTime")
    public void setBootTime(int bootTime) {
        this.mBootTime = bootTime;
    }

    @JSONField(name = "isOneKeyUpdate")
    public void setIsSupportOneKeyUpgrade(boolean supportOneKeyUpgrade) {
        mIsSupportOneKeyUpgrade = supportOneKeyUpgrade;
    }

    @JSONField(name = "isAutoUpdate")
    public void setIsSupportAutoUpgrade(boolean supportAutoUpgrade) {
        mIsSupportAutoUpgrade = supportAutoUpgrade;
    }

    @JSONField(name = "state")
    public void setState(int state) {
        this.mState = state;
    }

    @JSONField(name = "ts")
    public void setTimestamp(String timestamp) {
        mTimestamp = timestamp;
    }

    public void setSpecialHint(String specialHint) {
        this.mSpecialHint = specialHint;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * Only callers set this flag; neither the constructors nor the parcel reader assign it.
     */
    public void setIsShowDescription(boolean isShowDescription) {
        this.mIsShowDescription = isShowDescription;
    }
}
