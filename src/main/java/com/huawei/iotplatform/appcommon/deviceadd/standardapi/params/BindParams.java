package com.huawei.iotplatform.appcommon.deviceadd.standardapi.params;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Device binding parameters.
 */
public class BindParams {
    /**
     * The ssid of the Wi-Fi router.
     */
    @JSONField(name = "wifiSsid")
    public String wifiSsid;

    /**
     * The password of the Wi-Fi router.
     */
    @JSONField(name = "password")
    public String password;

    /**
     * The device pin code.
     */
    @JSONField(name = "devicePin")
    public String devicePin;

    /**
     * Smart speaker parameters.
     */
    @JSONField(name = "speakerParams")
    public SpeakerParams speakerParams;

    /**
     * The getter and setter repeat the field's JSON name so fastjson maps the property to
     * "speakerParams" whether it binds through the public field or through the accessors.
     */
    @JSONField(name = "speakerParams")
    public SpeakerParams getSpeakerParams() {
        return speakerParams;
    }

    @JSONField(name = "speakerParams")
    public void setSpeakerParams(SpeakerParams speakerParams) {
        this.speakerParams = speakerParams;
    }

    /**
     * The JSON names on these accessors must stay the same as the names on their fields, or the
     * same value is written under two keys.
     */
    @JSONField(name = "devicePin")
    public String getDevicePin() {
        return devicePin;
    }

    @JSONField(name = "devicePin")
    public void setDevicePin(String devicePin) {
        this.devicePin = devicePin;
    }

    /**
     * The password is held as plain text and goes out in the JSON under "password".
     */
    @JSONField(name = "password")
    public String getPassword() {
        return password;
    }

    @JSONField(name = "password")
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The SSID is passed through as given, with no check for null or empty.
     */
    @JSONField(name = "wifiSsid")
    public String getWifiSsid() {
        return wifiSsid;
    }

    @JSONField(name = "wifiSsid")
    public void setWifiSsid(String wifiSsid) {
        this.wifiSsid = wifiSsid;
    }

    /**
     * Smart speaker parameters.
     */
    public static class SpeakerParams {
        /**
         * current country
         */
        @JSONField(name = "currentCountry")
        public String currentCountry;
        /**
         * extra data
         */
        @JSONField(name = "extraData")
        public String extraData;
        /**
         * current language
         */
        @JSONField(name = "currentLanguage")
        public String currentLanguage;

        /**
         * mcc
         */
        @JSONField(name = "mcc")
        public String mcc;

        /**
         * Obtains the current country.
         *
         * @return Current country
         */
        @JSONField(name = "currentCountry")
        public String getCurrentCountry() {
            // Every field of SpeakerParams is a nullable String, and fastjson leaves out null
            // fields when it serializes.
            return currentCountry;
        }

        /**
         * Sets the current country.
         *
         * @param currentCountry Current country
         */
        @JSONField(name = "currentCountry")
        public void setCurrentCountry(String currentCountry) {
            this.currentCountry = currentCountry;
        }

        /**
         * Obtains the current language.
         *
         * @return current language
         */
        @JSONField(name = "currentLanguage")
        public String getCurrentLanguage() {
            return currentLanguage;
        }

        /**
         * Sets the current language.
         *
         * @param currentLanguage current language
         */
        @JSONField(name = "currentLanguage")
        public void setCurrentLanguage(String currentLanguage) {
            this.currentLanguage = currentLanguage;
        }

        /**
         * get extra data
         *
         * @return extra data
         */
        @JSONField(name = "extraData")
        public String getExtraData() {
            return extraData;
        }

        /**
         * set extra data
         *
         * @param extraData extra data
         */
        @JSONField(name = "extraData")
        public void setExtraData(String extraData) {
            this.extraData = extraData;
        }

        /**
         * Obtains the mcc code.
         *
         * @return mcc code
         */
        @JSONField(name = "mcc")
        public String getMcc() {
            // The mcc is stored as a String, so leading zeros are kept exactly as given.
            return mcc;
        }

        /**
         * Sets the mcc code.
         *
         * @param mcc mcc code
         */
        @JSONField(name = "mcc")
        public void setMcc(String mcc) {
            this.mcc = mcc;
        }
    }
}
