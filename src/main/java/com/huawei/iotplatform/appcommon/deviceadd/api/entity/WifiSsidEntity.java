/*
 * Pairs a Wi-Fi SSID with a flag that says whether it uses a password, and binds both to JSON
 * through fastjson. Value equality is defined on those two fields, so instances can be compared or
 * kept in hash-based collections.
 */
package com.huawei.iotplatform.appcommon.deviceadd.api.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

public class WifiSsidEntity {
    @JSONField(name = "usePassword")
    public boolean mIsUsePassword = false;
    @JSONField(name = "ssid")
    public String mSsid;

    @Override
    public boolean equals(@Nullable Object obj) {
        // A null argument fails this instanceof test, so equals(null) is false before any field is
        // read. SSIDs are compared with TextUtils.equals, which treats two null SSIDs as equal.
        if (!(obj instanceof WifiSsidEntity)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        WifiSsidEntity wifiSsidEntity = (WifiSsidEntity) obj;
        return TextUtils.equals(mSsid, wifiSsidEntity.getSsid())
            && mIsUsePassword == wifiSsidEntity.isUsePassword();
    }

    /**
     * getSsid
     *
     * @return String
     */
    @JSONField(name = "ssid")
    public String getSsid() {
        return mSsid;
    }

    @Override
    public int hashCode() {
        // Hashes the concatenated string: "Home" with true gives "Hometrue", and a null SSID with
        // true gives "nulltrue". Equal instances build the same string, so the hash agrees with
        // equals.
        return (mSsid + mIsUsePassword).hashCode();
    }

    /**
     * isUsePassword
     *
     * @return boolean
     */
    @JSONField(name = "usePassword")
    public boolean isUsePassword() {
        return mIsUsePassword;
    }

    /**
     * setIsUsePassword
     *
     * @param isUsePassword boolean
     */
    @JSONField(name = "usePassword")
    public void setIsUsePassword(boolean isUsePassword) {
        mIsUsePassword = isUsePassword;
    }

    /**
     * setSsid
     *
     * @param ssid String
     */
    @JSONField(name = "ssid")
    public void setSsid(String ssid) {
        mSsid = ssid;
    }
}
