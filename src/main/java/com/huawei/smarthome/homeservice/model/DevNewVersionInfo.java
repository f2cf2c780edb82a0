/*
 * Holds version data for one device: gateway and device ids, device name, create time, raw and
 * display version names, version code and id, description, change log, upgrade URL, upgrade
 * progress, byte size and a new-version flag. It travels as a Parcelable in one fixed order:
 * twelve strings, then a long, then a byte. Any new field must go in at the same place in both
 * writeToParcel and the parcel constructor. Some fields have accessors, and the rest are read and
 * written directly as public fields.
 */
package com.huawei.smarthome.homeservice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DevNewVersionInfo implements Parcelable {
    public static final int DEFAULT_INIT_VALUE = 0;
    /**
     * Matches the byte that writeToParcel writes when hasNewVersion is true. NO_NEW_VERSION
     * matches the byte written for false.
     */
    public static final byte HAS_NEW_VERSION = 1;
    /**
     * Returns null for a null parcel. Otherwise it defers to the parcel constructor, which must
     * mirror writeToParcel.
     */
    public static final Parcelable.Creator<DevNewVersionInfo> CREATOR = new Parcelable.Creator<DevNewVersionInfo>() {
        @Override
        public DevNewVersionInfo createFromParcel(Parcel parcel) {
            if (parcel == null) {
                return null;
            }
            return new DevNewVersionInfo(parcel);
        }

        @Override
        public DevNewVersionInfo[] newArray(int size) {
            return new DevNewVersionInfo[size];
        }
    };
    public static final byte NO_NEW_VERSION = 0;
    public String changeLog;
    public long byteSize;
    public String createTime;
    public String desc;
    public String deviceId;
    public String deviceName;
    public String gatewayId;
    /**
     * Stored in the parcel as a single byte. On reading, any non-zero byte gives true, so both 1
     * and 5 come back as true.
     */
    public boolean hasNewVersion;
    /**
     * Has a getter, getRawVersionName, but no setter. It is filled by direct assignment or from a
     * parcel.
     */
    public String rawVerName;
    public String upgProgress;
    public String upgradeUrl;
    public String verCode;
    public String verId;
    public String verName;

    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every string null, byteSize at 0 and hasNewVersion false until the fields are
     * assigned.
     */
    public DevNewVersionInfo() {
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    /**
     * setVerName and setVersionName both write verName, and getVerName and getVersionName both
     * read it. A value set through either name is seen through both.
     */
    public void setVerName(String verName) {
        this.verName = verName;
    }

    public String getRawVersionName() {
        return this.rawVerName;
    }

    public String getChangeLog() {
        return this.changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public void setVersionName(String versionName) {
        this.verName = versionName;
    }

    public void setIsHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public boolean getIsHasNewVersion() {
        return this.hasNewVersion;
    }

    public void setUpgradeProgress(String upgradeProgress) {
        this.upgProgress = upgradeProgress;
    }

    public String getUpgradeProgress() {
        return this.upgProgress;
    }

    public String getVerName() {
        return this.verName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getVersionName() {
        return this.verName;
    }

    /**
     * The text includes every field except upgradeUrl. upgProgress, byteSize and hasNewVersion are
     * appended without quotes.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DevNewVersionInfo{");
        sb.append("gatewayId='");
        sb.append(this.gatewayId);
        sb.append('\'');
        sb.append("deviceId='");
        sb.append(this.deviceId);
        sb.append('\'');
        sb.append(", deviceName='");
        sb.append(this.deviceName);
        sb.append('\'');
        sb.append(", createTime='");
        sb.append(this.createTime);
        sb.append('\'');
        sb.append(", rawVerName='");
        sb.append(this.rawVerName);
        sb.append('\'');
        sb.append(", verName='");
        sb.append(this.verName);
        sb.append('\'');
        sb.append(", verCode='");
        sb.append(this.verCode);
        sb.append('\'');
        sb.append(", verId='");
        sb.append(this.verId);
        sb.append('\'');
        sb.append(", desc='");
        sb.append(this.desc);
        sb.append('\'');
        sb.append(", changeLog='");
        sb.append(this.changeLog);
        sb.append('\'');
        sb.append(", upgProgress=");
        sb.append(this.upgProgress);
        sb.append(", byteSize=");
        sb.append(this.byteSize);
        sb.append(", hasNewVersion=");
        sb.append(this.hasNewVersion);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Write order: gatewayId, deviceId, deviceName, createTime, rawVerName, verName, verCode,
     * verId, desc, changeLog, upgradeUrl, upgProgress, then byteSize as a long and the flag as a
     * byte. For example, true is written as 1 and false as 0. A null parcel writes nothing.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            return;
        }
        parcel.writeString(this.gatewayId);
        parcel.writeString(this.deviceId);
        parcel.writeString(this.deviceName);
        parcel.writeString(this.createTime);
        parcel.writeString(this.rawVerName);
        parcel.writeString(this.verName);
        parcel.writeString(this.verCode);
        parcel.writeString(this.verId);
        parcel.writeString(this.desc);
        parcel.writeString(this.changeLog);
        parcel.writeString(this.upgradeUrl);
        parcel.writeString(this.upgProgress);
        parcel.writeLong(this.byteSize);
        parcel.writeByte(this.hasNewVersion ? (byte) 1 : 0);
    }

    /**
     * Reads in exactly the order of writeToParcel. Swapping any two string reads would silently
     * exchange those fields, because every string read looks the same to the parcel. A null parcel
     * leaves the no-arg defaults.
     */
    public DevNewVersionInfo(Parcel parcel) {
        if (parcel == null) {
            return;
        }
        this.gatewayId = parcel.readString();
        this.deviceId = parcel.readString();
        this.deviceName = parcel.readString();
        this.createTime = parcel.readString();
        this.rawVerName = parcel.readString();
        this.verName = parcel.readString();
        this.verCode = parcel.readString();
        this.verId = parcel.readString();
        this.desc = parcel.readString();
        this.changeLog = parcel.readString();
        this.upgradeUrl = parcel.readString();
        this.upgProgress = parcel.readString();
        this.byteSize = parcel.readLong();
        this.hasNewVersion = parcel.readByte() != 0;
    }
}
