/*
 * Carries one device's change log between Android components as a Parcelable, holding the device
 * id, title and content. The parcel constructor reads the three strings in the same order that
 * writeToParcel writes them: device id, title, content. If a field is added or reordered, both
 * methods must change together, or each value lands in the wrong field. CREATOR hands every
 * non-null parcel to that constructor.
 */
package com.huawei.smarthome.homeservice.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DevChangeLogInfo implements Parcelable {
    /**
     * createFromParcel returns null for a null parcel instead of building an object. newArray only
     * allocates the typed array, which the framework then fills.
     */
    public static final Parcelable.Creator<DevChangeLogInfo> CREATOR = new Parcelable.Creator<DevChangeLogInfo>() {
        @Override
        public DevChangeLogInfo createFromParcel(Parcel parcel) {
            if (parcel == null) {
                return null;
            }
            return new DevChangeLogInfo(parcel);
        }

        @Override
        public DevChangeLogInfo[] newArray(int size) {
            return new DevChangeLogInfo[size];
        }
    };
    public static final int DEFAULT_VALUE = 0;
    public String mContent;
    public String mDeviceId;
    public String mTitle;

    public int describeContents() {
        return 0;
    }

    /**
     * A null parcel makes this return at once, so all three fields stay null and nothing is
     * thrown.
     */
    public DevChangeLogInfo(Parcel parcel) {
        if (parcel == null) {
            return;
        }
        this.mDeviceId = parcel.readString();
        this.mTitle = parcel.readString();
        this.mContent = parcel.readString();
    }

    public String getDeviceId() {
        return this.mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public String getTitle() {
        return this.mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
    }

    public String getContent() {
        return this.mContent;
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    /**
     * Only title and content go into the text, and the device id is left out.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DevNewVersionInfo{");
        sb.append(", deviceName='");
        sb.append(this.mTitle);
        sb.append('\'');
        sb.append(", createTime='");
        sb.append(this.mContent);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Nothing is written for a null parcel, so a reader given that parcel would find no strings.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            return;
        }
        parcel.writeString(this.mDeviceId);
        parcel.writeString(this.mTitle);
        parcel.writeString(this.mContent);
    }
}
