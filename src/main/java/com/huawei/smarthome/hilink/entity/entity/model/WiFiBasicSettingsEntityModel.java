/*
 * Models a Wi-Fi basic settings payload with a top-level SSID, a pre-shared key, two feature flags
 * and an update type, plus a list of WiFiBasicItem entries. Each entry carries its own SSID, key,
 * channel, power and encryption settings. The accessors read and replace fields directly, with no
 * validation or copying. The top-level SSID and key are separate fields from the SSID and key in
 * each entry, and nothing here keeps them in step.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import cafebabe.SharedHelpers;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WiFiBasicSettingsEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 5527414192952806704L;
    /**
     * This defaults to "SsidSettings" rather than empty, so a fresh instance already reports that
     * update type until setUpdateType replaces it.
     */
    public String mUpdateType = "SsidSettings";
    /**
     * Both flags default to false until their setters run, though the fields are public and can
     * also be written directly.
     */
    public boolean mIsDbhoEnable = false;
    public boolean mIsSupportWificombine = false;
    /**
     * The list starts empty, not null, so callers can add entries straight away.
     * setWifiBasicConfigList can later swap in another list, or null.
     */
    public List<WiFiBasicItem> mWifiBasicConfigList = new ArrayList<>();
    public String mWifiSsid = "";
    public String mWpaPreSharedKey = "";

    public String getUpdateType() {
        return this.mUpdateType;
    }

    /**
     * A nested static class holding one configuration entry; unlike the outer model, it does not
     * extend BaseEntityModel. Only mWifiSsid has an initializer, so until they are set the strings
     * and mWepKey read null, the ints read 0 and the booleans read false. An unset channel or
     * transmit power therefore looks the same as an explicit 0.
     */
    public static class WiFiBasicItem {
        public String mBeaconType;
        public int mChannel;
        public String mFrequencyBand;
        public String mId;
        public String mMixedEncryptionModes;
        public String mRegulatoryDomain;
        public int mTransmitPower;
        /**
         * The map is held by reference, and getWepKey returns this same map, so edits made to it
         * alter the entry.
         */
        public Map<String, String> mWepKey;
        public int mWepKeyIndex;
        public boolean mWifiEnable;
        public boolean mWifiHideBroadcast;
        public boolean mWifiSsidEnable;
        public String mWlanStandard;
        public boolean mWmmEnable;
        public String mWpaPreSharedKey;
        public String mX_Wlan11NHtMcs;
        public String mWifiSsid = "";

        public String getBeaconType() {
            return this.mBeaconType;
        }

        public int getChannel() {
            return this.mChannel;
        }

        public String getFrequencyBand() {
            return this.mFrequencyBand;
        }

        public String getId() {
            return this.mId;
        }

        public String getMixedEncryptionModes() {
            return this.mMixedEncryptionModes;
        }

        public String getRegulatoryDomain() {
            return this.mRegulatoryDomain;
        }

        public int getTransmitPower() {
            return this.mTransmitPower;
        }

        public Map<String, String> getWepKey() {
            return this.mWepKey;
        }

        public int getWepKeyIndex() {
            return this.mWepKeyIndex;
        }

        public String getWlanStandard() {
            return this.mWlanStandard;
        }

        public String getWpaPreSharedKey() {
            return this.mWpaPreSharedKey;
        }

        public String getX_Wlan11NHtMcs() {
            return this.mX_Wlan11NHtMcs;
        }

        public boolean isWifiEnable() {
            return this.mWifiEnable;
        }

        public boolean isWifiHideBroadcast() {
            return this.mWifiHideBroadcast;
        }

        public boolean isWifiSsidEnable() {
            return this.mWifiSsidEnable;
        }

        public boolean isWmmEnable() {
            return this.mWmmEnable;
        }

        public void setBeaconType(String mBeaconType) {
            this.mBeaconType = mBeaconType;
        }

        public void setChannel(int mChannel) {
            this.mChannel = mChannel;
        }

        public void setFrequencyBand(String mFrequencyBand) {
            this.mFrequencyBand = mFrequencyBand;
        }

        public void setId(String mId) {
            this.mId = mId;
        }

        public void setMixedEncryptionModes(String mMixedEncryptionModes) {
            this.mMixedEncryptionModes = mMixedEncryptionModes;
        }

        public void setRegulatoryDomain(String mRegulatoryDomain) {
            this.mRegulatoryDomain = mRegulatoryDomain;
        }

        public void setTransmitPower(int mTransmitPower) {
            this.mTransmitPower = mTransmitPower;
        }

        public void setWepKey(Map<String, String> mWepKey) {
            this.mWepKey = mWepKey;
        }

        public void setWepKeyIndex(int mWepKeyIndex) {
            this.mWepKeyIndex = mWepKeyIndex;
        }

        public void setWifiEnable(boolean mWifiEnable) {
            this.mWifiEnable = mWifiEnable;
        }

        public void setWifiHideBroadcast(boolean mWifiHideBroadcast) {
            this.mWifiHideBroadcast = mWifiHideBroadcast;
        }

        public void setWifiSsidEnable(boolean mWifiSsidEnable) {
            this.mWifiSsidEnable = mWifiSsidEnable;
        }

        public void setWlanStandard(String mWlanStandard) {
            this.mWlanStandard = mWlanStandard;
        }

        public void setWmmEnable(boolean mWmmEnable) {
            this.mWmmEnable = mWmmEnable;
        }

        public void setWpaPreSharedKey(String mWpaPreSharedKey) {
            this.mWpaPreSharedKey = mWpaPreSharedKey;
        }

        public void setX_Wlan11NHtMcs(String mX_Wlan11NHtMcs) {
            this.mX_Wlan11NHtMcs = mX_Wlan11NHtMcs;
        }

        public void setWifiSsid(String ssid) {
            this.mWifiSsid = ssid;
        }

        public String getWifiSsid() {
            return this.mWifiSsid;
        }

        /**
         * Builds a one-line summary of six fields as label and value pairs separated by
         * semicolons; the keys and the other fields are left out. An unset string prints as
         * "null", because StringBuilder.append writes that for a null String. For example, with
         * mWifiSsid "Home", mWmmEnable true, mTransmitPower 20, mX_Wlan11NHtMcs unset,
         * mFrequencyBand "5GHz" and mId "2", the chain appends Home after the wifiSsid label and
         * then ";wmmEnable:true;transmitPower:20;x_Wlan11NHtMcs:null;frequencyBand:5GHz;id:2".
         */
        @Override
        public String toString() {
            return SharedHelpers.newStringBuilder("wifiSsid:").append(this.mWifiSsid).append(";wmmEnable:").append(this.mWmmEnable)
                    .append(";transmitPower:").append(this.mTransmitPower).append(";x_Wlan11NHtMcs:").append(this.mX_Wlan11NHtMcs)
                    .append(";frequencyBand:").append(this.mFrequencyBand).append(";id:").append(this.mId).toString();
        }
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this model. It returns null if setWifiBasicConfigList was given null.
     */
    public List<WiFiBasicItem> getWifiBasicConfigList() {
        return this.mWifiBasicConfigList;
    }

    public String getWifiSsid() {
        return this.mWifiSsid;
    }

    public String getWpaPreSharedKey() {
        return this.mWpaPreSharedKey;
    }

    public boolean isDbhoEnable() {
        return this.mIsDbhoEnable;
    }

    public boolean isSupportWificombine() {
        return this.mIsSupportWificombine;
    }

    public void setDbhoEnable(boolean mIsDbhoEnable) {
        this.mIsDbhoEnable = mIsDbhoEnable;
    }

    public void setSupportWificombine(boolean mIsSupportWificombine) {
        this.mIsSupportWificombine = mIsSupportWificombine;
    }

    public void setUpdateType(String mUpdateType) {
        this.mUpdateType = mUpdateType;
    }

    public void setWifiBasicConfigList(List<WiFiBasicItem> mWifiBasicConfigList) {
        this.mWifiBasicConfigList = mWifiBasicConfigList;
    }

    public void setWifiSsid(String mWifiSsid) {
        this.mWifiSsid = mWifiSsid;
    }

    public void setWpaPreSharedKey(String mWpaPreSharedKey) {
        this.mWpaPreSharedKey = mWpaPreSharedKey;
    }
}
