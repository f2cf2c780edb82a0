/*
 * Describes one Wi-Fi access point that can cross Android component boundaries as a Parcelable and
 * be read from or written to JSON through fastjson. compareTo orders a list so a connected AP
 * comes first, then one with a default password, then stronger signal. Only ssid, the
 * default-password flag, security type, signal level and channel go into a Parcel, so wifiApId,
 * currentConnection and bssid come back at their defaults after a parcel round trip. equals and
 * hashCode look only at the SSID.
 */
package com.huawei.iotplatform.appcommon.deviceadd.device;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Objects;

public class WifiApInfo implements Parcelable, Comparable<WifiApInfo> {
    /**
     * Value returned by compare logic.
     */
    public final static int COMPARE_TRUE_VALUE = -1;

    /**
     * Value returned by compare logic.
     */
    public final static int COMPARE_FALSE_VALUE = 1;

    // parcelable
    public static final Creator<WifiApInfo> CREATOR = new Creator<WifiApInfo>() {
        @Override
        public WifiApInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must read fields in the same order
            // writeToParcel writes them.
            return new WifiApInfo(in);
        }

        @Override
        public WifiApInfo[] newArray(int size) {
            return new WifiApInfo[size];
        }
    };

    /**
     * SSID
     */
    @JSONField(name = "ssid")
    public String mSsid;

    /**
     * Default password or not
     */
    @JSONField(name = "hasDefaultPassword")
    public boolean mIsHasDefaultPassword;

    /**
     * securityType
     */
    @JSONField(name = "securityType")
    public String mSecurityType;

    // wifi id
    @JSONField(name = "wifiApId")
    public String mWifiApId;

    /**
     * Level
     */
    @JSONField(name = "signalLevel")
    public int mSignalLevel;

    /**
     * ChannelIndex
     */
    @JSONField(name = "channel")
    public int mChannel;

    /**
     * if is the current connected AP.
     */
    @JSONField(name = "currentConnection")
    public boolean mIsCurrentConnection;

    /**
     * Bssid
     */
    @JSONField(serialize = false)
    public String mBssid;

    public WifiApInfo() {
        // Defaults to an empty SSID and security type, no default password, and level and channel
        // 0; wifiApId and bssid stay null.
        this("", false, "", 0, 0);
    }

    public WifiApInfo(Parcel in) {
        // A null Parcel yields an object with Java defaults, so ssid and securityType are null
        // here, unlike the empty strings set by the no-argument constructor.
        if (in == null) {
            return;
        }
        // Read order is string, byte, string, int, int, matching writeToParcel; changing one side
        // without the other shifts every later value.
        mSsid = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written by writeToParcel.
        mIsHasDefaultPassword = in.readByte() != 0;
        mSecurityType = in.readString();
        mSignalLevel = in.readInt();
        mChannel = in.readInt();
    }

    public WifiApInfo(String ssid, boolean isDefaultPassword, String encKey, int signalLevel, int channel) {
        mSsid = ssid;
        mIsHasDefaultPassword = isDefaultPassword;
        // The encKey argument is what ends up as the security type.
        mSecurityType = encKey;
        mSignalLevel = signalLevel;
        mChannel = channel;
    }

    @JSONField(name = "wifiApId")
    public String getWifiApId() {
        return mWifiApId;
    }

    @JSONField(name = "ssid")
    public String getSsid() {
        return mSsid;
    }

    @JSONField(name = "hasDefaultPassword")
    public boolean isHasDefaultPassword() {
        return mIsHasDefaultPassword;
    }

    @JSONField(name = "securityType")
    public String getSecurityType() {
        return mSecurityType;
    }

    @JSONField(name = "signalLevel")
    public int getSignalLevel() {
        return mSignalLevel;
    }

    @JSONField(name = "channel")
    public int getChannel() {
        return mChannel;
    }

    @JSONField(name = "currentConnection")
    public boolean isCurrentConnection() {
        return mIsCurrentConnection;
    }

    /**
     * Keeps the BSSID out of the JSON fastjson produces.
     */
    @JSONField(serialize = false)
    public String getBssid() {
        return mBssid;
    }

    @JSONField(name = "wifiApId")
    public void setWifiApId(String wifiApId) {
        mWifiApId = wifiApId;
    }

    @JSONField(name = "ssid")
    public void setSsid(String ssid) {
        mSsid = ssid;
    }

    /**
     * The setter name differs from the getter isHasDefaultPassword, so the annotation is what ties
     * both to the "hasDefaultPassword" key.
     */
    @JSONField(name = "hasDefaultPassword")
    public void setIsHasDefaultPassword(boolean isHasDefaultPassword) {
        mIsHasDefaultPassword = isHasDefaultPassword;
    }

    @JSONField(name = "securityType")
    public void setSecurityType(String securityType) {
        mSecurityType = securityType;
    }

    @JSONField(name = "signalLevel")
    public void setSignalLevel(int signalLevel) {
        mSignalLevel = signalLevel;
    }

    @JSONField(name = "channel")
    public void setChannel(int channel) {
        mChannel = channel;
    }

    @JSONField(name = "currentConnection")
    public void setIsCurrentConnection(boolean isCurrentConnection) {
        mIsCurrentConnection = isCurrentConnection;
    }

    @JSONField(serialize = false)
    public void setBssid(String bssid) {
        mBssid = bssid;
    }

    @Override
    public int compareTo(WifiApInfo wifiApInfo) {
        // A null argument makes this instance sort first.
        if (wifiApInfo == null) {
            return COMPARE_TRUE_VALUE;
        }

        // If either one is currently connected, this one comes first when it is connected.
        if (mIsCurrentConnection || wifiApInfo.mIsCurrentConnection) {
            return mIsCurrentConnection ? COMPARE_TRUE_VALUE : COMPARE_FALSE_VALUE;
        }

        // Reached only when neither AP is connected; the one with a default password sorts ahead.
        if (mIsHasDefaultPassword != wifiApInfo.mIsHasDefaultPassword) {
            return mIsHasDefaultPassword ? COMPARE_TRUE_VALUE : COMPARE_FALSE_VALUE;
        }

        // Higher signal level sorts first: with this at 3 and the other at 5 the result is 5 - 3 =
        // 2, placing this after the stronger AP; equal levels give 0.
        return wifiApInfo.mSignalLevel - mSignalLevel;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // A null destination leaves nothing written.
        if (dest == null) {
            return;
        }
        dest.writeString(mSsid);
        // The flag is written as 1 or 0 because the Parcel constructor reads it back as a byte
        // tested against 0.
        dest.writeByte((byte) (mIsHasDefaultPassword ? 1 : 0));
        dest.writeString(mSecurityType);
        dest.writeInt(mSignalLevel);
        dest.writeInt(mChannel);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || WifiApInfo.class != object.getClass()) {
            return false;
        }

        if (!(object instanceof WifiApInfo)) {
            return false;
        }

        WifiApInfo wifiapInfo = (WifiApInfo) object;
        // Only the SSID is compared, so entries with the same SSID but different BSSID, level or
        // security type are equal and a HashSet keeps just one of them.
        return Objects.equals(mSsid, wifiapInfo.mSsid);
    }

    @Override
    public int hashCode() {
        // Hashes the SSID alone to stay in line with equals; a null SSID is accepted by
        // Objects.hash.
        return Objects.hash(mSsid);
    }
}
