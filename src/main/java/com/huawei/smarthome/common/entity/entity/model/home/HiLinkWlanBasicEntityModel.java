/*
 * Holds one WLAN (SSID) configuration record that fastjson maps to and from JSON, with one public
 * field per setting plus a getter and setter for each. The field, its getter and its setter all
 * carry the same @JSONField key, so the device key name is used whether fastjson reads through the
 * field or the accessors. Settings are stored exactly as given: nothing is validated, converted or
 * copied, and the fields can also be assigned directly. toString gives a one-line text form for
 * logs in which the three secret values never appear.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Plain mutable holder with no constructor logic, so a fresh instance has Java defaults: 0 for the
 * int settings, false for the flags and null for the strings. A JSON key that is absent leaves its
 * field at that default, so a caller cannot tell a reported 0 or false from a missing key.
 */
public class HiLinkWlanBasicEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 8857551953502519194L;

    /**
     * SSID index
     */
    @JSONField(name = "WifiSsidIndex")
    public int mWifiSsidIndex;

    /**
     * Number of associated devices
     */
    @JSONField(name = "X_AssociateDeviceNum")
    public int mXassociateDeviceNum;

    /**
     * WiFi frequency band
     */
    @JSONField(name = "FrequencyBand")
    public String mFrequencyBand;

    /**
     * Whether WiFi is enabled
     */
    @JSONField(name = "WifiEnable")
    public boolean mIsWifiEnable;

    /**
     * Whether the SSID is enabled
     */
    @JSONField(name = "WifiSsidEnable")
    public boolean mIsWifiSsidEnable;

    /**
     * Whether WMM is enabled
     */
    @JSONField(name = "WMMEnable")
    public boolean mIsWmmEnable;

    /**
     * Channel
     */
    @JSONField(name = "Channel")
    public int mChannel;

    /**
     * WiFi transmit power
     */
    @JSONField(name = "TransmitPower")
    public int mTransmitPower;

    /**
     * Whether the SSID broadcast is hidden
     */
    @JSONField(name = "WifiHideBroadcast")
    public boolean mIsWifiHideBroadcast;

    /**
     * Standards currently used by WiFi
     */
    @JSONField(name = "WlanStandard")
    public String mWlanStandard;

    /**
     * Radius port
     */
    @JSONField(name = "Radiusport")
    public int mRadiusPort;

    /**
     * Maximum rate
     */
    @JSONField(name = "MaxBitRate")
    public String mMaxBitRate;

    /**
     * Currently configured WiFi name, ie SSID
     */
    @JSONField(name = "WifiSsid")
    public String mWifiSsid;

    /**
     * Key index
     */
    @JSONField(name = "WepKeyIndex")
    public int mWepKeyIndex;

    /**
     * WLAN isolation control
     */
    @JSONField(name = "X_WlanIsolateControl")
    public boolean mIsXwlanIsolateControl;

    /**
     * The key itself
     */
    @JSONField(name = "WepKey")
    public String mWepKey;

    /**
     * Basic encryption mode
     */
    @JSONField(name = "BasicEncryptionMode")
    public String mBasicEncryptionMode;

    /**
     * Mixed encryption modes
     */
    @JSONField(name = "MixedEncryptionModes")
    public String mMixedEncryptionModes;

    /**
     * X_Wlan11NHtMcs
     */
    @JSONField(name = "X_Wlan11NHtMcs")
    public String mXwlan11NhtMcs;

    /**
     * Beacon type
     */
    @JSONField(name = "BeaconType")
    public String mBeaconType;

    /**
     * Length of key
     */
    @JSONField(name = "WepKeyLen")
    public int mWepKeyLen;

    /**
     * IEEE 802.11i encryption mode
     */
    @JSONField(name = "IEEEiEncryptionMode")
    public String mIeeeiEncryptionMode;

    /**
     * WPA
     * Encryption mode
     */
    @JSONField(name = "WpaEncryptionMode")
    public String mWpaEncryptionMode;

    /**
     * Authorization mode
     */
    @JSONField(name = "BasicAuthMode")
    public String mBasicAuthMode;

    /**
     * Bandwidth control method
     */
    @JSONField(name = "X_Wlan11NBWControl")
    public String mXwlan11NbwControl;

    /**
     * Regional information
     */
    @JSONField(name = "RegulatoryDomain")
    public String mRegulatoryDomain;

    /**
     * Radius
     * Key
     */
    @JSONField(name = "RadiusKey")
    public String mRadiusKey;

    /**
     * X_Wlan11NGIControl
     */
    @JSONField(name = "X_Wlan11NGIControl")
    public String mXwlan11NgiControl;

    /**
     * WPA pre-shared key
     */
    @JSONField(name = "WpaPreSharedKey")
    public String mWpaPreSharedKey;

    /**
     * Radius server
     */
    @JSONField(name = "RadiusServer")
    public String mRadiusServer;

    /**
     * X_Wlan11NTxRxStream
     */
    @JSONField(name = "X_Wlan11NTxRxStream")
    public String mXwlan11NtxRxStream;

    /**
     * The getters and setters below each repeat their field's JSON key. Renaming a key therefore
     * means changing three annotations (field, getter, setter); the Java method names play no part
     * in the wire name.
     */
    @JSONField(name = "BasicAuthMode")
    public String getBasicAuthMode() {
        return mBasicAuthMode;
    }

    @JSONField(name = "BasicEncryptionMode")
    public String getBasicEncryptionMode() {
        return mBasicEncryptionMode;
    }

    @JSONField(name = "BeaconType")
    public String getBeaconType() {
        return mBeaconType;
    }

    /**
     * Channel is a bare int with no range check. Any value the JSON carries is accepted, and 0 is
     * what an absent key leaves.
     */
    @JSONField(name = "Channel")
    public int getChannel() {
        return mChannel;
    }

    @JSONField(name = "FrequencyBand")
    public String getFrequencyBand() {
        return mFrequencyBand;
    }

    @JSONField(name = "IEEEiEncryptionMode")
    public String getIeeeiEncryptionMode() {
        return mIeeeiEncryptionMode;
    }

    @JSONField(name = "MaxBitRate")
    public String getMaxBitRate() {
        return mMaxBitRate;
    }

    @JSONField(name = "MixedEncryptionModes")
    public String getMixedEncryptionModes() {
        return mMixedEncryptionModes;
    }

    @JSONField(name = "RadiusKey")
    public String getRadiusKey() {
        return mRadiusKey;
    }

    /**
     * The key is "Radiusport" with a lowercase p, while the Java names use RadiusPort. The
     * annotation, not the method name, decides which key is read and written, so this spelling
     * must match the JSON exactly.
     */
    @JSONField(name = "Radiusport")
    public int getRadiusPort() {
        return mRadiusPort;
    }

    @JSONField(name = "RadiusServer")
    public String getRadiusServer() {
        return mRadiusServer;
    }

    @JSONField(name = "RegulatoryDomain")
    public String getRegulatoryDomain() {
        return mRegulatoryDomain;
    }

    @JSONField(name = "TransmitPower")
    public int getTransmitPower() {
        return mTransmitPower;
    }

    /**
     * Returns the WEP key as stored, unmasked. Only toString hides it, so any caller that logs
     * this value directly exposes the key.
     */
    @JSONField(name = "WepKey")
    public String getWepKey() {
        return mWepKey;
    }

    @JSONField(name = "WepKeyIndex")
    public int getWepKeyIndex() {
        return mWepKeyIndex;
    }

    @JSONField(name = "WepKeyLen")
    public int getWepKeyLen() {
        return mWepKeyLen;
    }

    @JSONField(name = "WifiSsid")
    public String getWifiSsid() {
        return mWifiSsid;
    }

    @JSONField(name = "WifiSsidIndex")
    public int getWifiSsidIndex() {
        return mWifiSsidIndex;
    }

    @JSONField(name = "WlanStandard")
    public String getWlanStandard() {
        return mWlanStandard;
    }

    @JSONField(name = "WpaEncryptionMode")
    public String getWpaEncryptionMode() {
        return mWpaEncryptionMode;
    }

    /**
     * The pre-shared key is returned in clear here, just like the WEP and RADIUS keys from their
     * getters.
     */
    @JSONField(name = "WpaPreSharedKey")
    public String getWpaPreSharedKey() {
        return mWpaPreSharedKey;
    }

    /**
     * The number of associated devices is a plain int. A JSON payload that omits it reads back as
     * 0 devices, not as unknown.
     */
    @JSONField(name = "X_AssociateDeviceNum")
    public int getXassociateDeviceNum() {
        return mXassociateDeviceNum;
    }

    @JSONField(name = "X_Wlan11NBWControl")
    public String getXwlan11NbwControl() {
        return mXwlan11NbwControl;
    }

    @JSONField(name = "X_Wlan11NGIControl")
    public String getXwlan11NgiControl() {
        return mXwlan11NgiControl;
    }

    @JSONField(name = "X_Wlan11NHtMcs")
    public String getXwlan11NhtMcs() {
        return mXwlan11NhtMcs;
    }

    @JSONField(name = "X_Wlan11NTxRxStream")
    public String getXwlan11NtxRxStream() {
        return mXwlan11NtxRxStream;
    }

    /**
     * The boolean getters are named isXxx, but their keys carry no "Is" prefix (here
     * "WifiEnable"). The annotation keeps the key in step with the mIsXxx field instead of a name
     * derived from the method.
     */
    @JSONField(name = "WifiEnable")
    public boolean isWifiEnable() {
        return mIsWifiEnable;
    }

    @JSONField(name = "WifiHideBroadcast")
    public boolean isWifiHideBroadcast() {
        return mIsWifiHideBroadcast;
    }

    @JSONField(name = "WifiSsidEnable")
    public boolean isWifiSsidEnable() {
        return mIsWifiSsidEnable;
    }

    @JSONField(name = "WMMEnable")
    public boolean isWmmEnable() {
        return mIsWmmEnable;
    }

    @JSONField(name = "X_WlanIsolateControl")
    public boolean isXwlanIsolateControl() {
        return mIsXwlanIsolateControl;
    }

    /**
     * Each setter below only assigns its argument. Null is accepted for the String settings and is
     * later printed by toString as 'null'.
     */
    @JSONField(name = "BasicAuthMode")
    public void setBasicAuthMode(String basicAuthMode) {
        mBasicAuthMode = basicAuthMode;
    }

    @JSONField(name = "BasicEncryptionMode")
    public void setBasicEncryptionMode(String basicEncryptionMode) {
        mBasicEncryptionMode = basicEncryptionMode;
    }

    @JSONField(name = "BeaconType")
    public void setBeaconType(String beaconType) {
        mBeaconType = beaconType;
    }

    @JSONField(name = "Channel")
    public void setChannel(int channel) {
        this.mChannel = channel;
    }

    @JSONField(name = "FrequencyBand")
    public void setFrequencyBand(String frequencyBand) {
        mFrequencyBand = frequencyBand;
    }

    @JSONField(name = "IEEEiEncryptionMode")
    public void setIeeeiEncryptionMode(String ieeeiEncryptionMode) {
        mIeeeiEncryptionMode = ieeeiEncryptionMode;
    }

    @JSONField(name = "MaxBitRate")
    public void setMaxBitRate(String maxBitRate) {
        mMaxBitRate = maxBitRate;
    }

    @JSONField(name = "MixedEncryptionModes")
    public void setMixedEncryptionModes(String mixedEncryptionModes) {
        mMixedEncryptionModes = mixedEncryptionModes;
    }

    @JSONField(name = "RadiusKey")
    public void setRadiusKey(String radiusKey) {
        mRadiusKey = radiusKey;
    }

    /**
     * This setter takes the port as a plain int. No range check happens here, so negative or
     * oversized values are stored as given.
     */
    @JSONField(name = "Radiusport")
    public void setRadiusPort(int radiusPort) {
        mRadiusPort = radiusPort;
    }

    @JSONField(name = "RadiusServer")
    public void setRadiusServer(String radiusServer) {
        mRadiusServer = radiusServer;
    }

    @JSONField(name = "RegulatoryDomain")
    public void setRegulatoryDomain(String regulatoryDomain) {
        mRegulatoryDomain = regulatoryDomain;
    }

    @JSONField(name = "TransmitPower")
    public void setTransmitPower(int transmitPower) {
        mTransmitPower = transmitPower;
    }

    @JSONField(name = "WepKey")
    public void setWepKey(String wepKey) {
        mWepKey = wepKey;
    }

    @JSONField(name = "WepKeyIndex")
    public void setWepKeyIndex(int wepKeyIndex) {
        mWepKeyIndex = wepKeyIndex;
    }

    @JSONField(name = "WepKeyLen")
    public void setWepKeyLen(int wepKeyLen) {
        mWepKeyLen = wepKeyLen;
    }

    /**
     * Setting this flag only changes the model. Nothing here sends it to a device.
     */
    @JSONField(name = "WifiEnable")
    public void setWifiEnable(boolean wifiEnable) {
        mIsWifiEnable = wifiEnable;
    }

    @JSONField(name = "WifiHideBroadcast")
    public void setWifiHideBroadcast(boolean wifiHideBroadcast) {
        mIsWifiHideBroadcast = wifiHideBroadcast;
    }

    @JSONField(name = "WifiSsid")
    public void setWifiSsid(String wifiSsid) {
        mWifiSsid = wifiSsid;
    }

    @JSONField(name = "WifiSsidEnable")
    public void setWifiSsidEnable(boolean wifiSsidEnable) {
        mIsWifiSsidEnable = wifiSsidEnable;
    }

    @JSONField(name = "WifiSsidIndex")
    public void setWifiSsidIndex(int wifiSsidIndex) {
        mWifiSsidIndex = wifiSsidIndex;
    }

    @JSONField(name = "WlanStandard")
    public void setWlanStandard(String wlanStandard) {
        mWlanStandard = wlanStandard;
    }

    @JSONField(name = "WMMEnable")
    public void setWmmEnable(boolean wmmEnable) {
        mIsWmmEnable = wmmEnable;
    }

    @JSONField(name = "WpaEncryptionMode")
    public void setWpaEncryptionMode(String wpaEncryptionMode) {
        mWpaEncryptionMode = wpaEncryptionMode;
    }

    @JSONField(name = "WpaPreSharedKey")
    public void setWpaPreSharedKey(String wpaPreSharedKey) {
        mWpaPreSharedKey = wpaPreSharedKey;
    }

    @JSONField(name = "X_AssociateDeviceNum")
    public void setXassociateDeviceNum(int xassociateDeviceNum) {
        mXassociateDeviceNum = xassociateDeviceNum;
    }

    @JSONField(name = "X_Wlan11NBWControl")
    public void setXwlan11NbwControl(String xwlan11NbwControl) {
        mXwlan11NbwControl = xwlan11NbwControl;
    }

    @JSONField(name = "X_Wlan11NGIControl")
    public void setXwlan11NgiControl(String xwlan11NgiControl) {
        mXwlan11NgiControl = xwlan11NgiControl;
    }

    @JSONField(name = "X_Wlan11NHtMcs")
    public void setXwlan11NhtMcs(String xwlan11NhtMcs) {
        mXwlan11NhtMcs = xwlan11NhtMcs;
    }

    @JSONField(name = "X_Wlan11NTxRxStream")
    public void setXwlan11NtxRxStream(String xwlan11NtxRxStream) {
        mXwlan11NtxRxStream = xwlan11NtxRxStream;
    }

    @JSONField(name = "X_WlanIsolateControl")
    public void setXwlanIsolateControl(boolean xwlanIsolateControl) {
        mIsXwlanIsolateControl = xwlanIsolateControl;
    }

    /**
     * The labels are lower-camel names such as radiusport and x_Wlan11NHtMcs, not the JSON keys,
     * and they follow their own order rather than the field order. The result is for reading, not
     * for parsing back. String values are wrapped in single quotes, and a null string prints as
     * 'null'.
     */
    @Override
    public String toString() {
        // The buffer is local to this call, so each call builds its text from scratch.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("HiLinkWlanBasicEntityModel{");
        stringBuffer.append("wmmEnable=").append(mIsWmmEnable);
        // The WPA pre-shared key, the RADIUS key and the WEP key are masked, so their values are
        // never written wherever this string goes.
        stringBuffer.append(", wpaPreSharedKey='").append("******").append('\'');
        stringBuffer.append(", transmitPower=").append(mTransmitPower);
        // String settings print inside quotes. For example, "HT20" prints as
        // x_Wlan11NHtMcs='HT20', and an unset value prints as x_Wlan11NHtMcs='null'.
        stringBuffer.append(", x_Wlan11NHtMcs='").append(mXwlan11NhtMcs).append('\'');
        stringBuffer.append(", radiusport=").append(mRadiusPort);
        stringBuffer.append(", radiusServer='").append(mRadiusServer).append('\'');
        stringBuffer.append(", mixedEncryptionModes='").append(mMixedEncryptionModes).append('\'');
        stringBuffer.append(", beaconType='").append(mBeaconType).append('\'');
        stringBuffer.append(", wepKeyLen=").append(mWepKeyLen);
        stringBuffer.append(", IEEEiEncryptionMode='").append(mIeeeiEncryptionMode).append('\'');
        stringBuffer.append(", wpaEncryptionMode='").append(mWpaEncryptionMode).append('\'');
        stringBuffer.append(", wlanStandard='").append(mWlanStandard).append('\'');
        stringBuffer.append(", wepKeyIndex=").append(mWepKeyIndex);
        stringBuffer.append(", wifiEnable=").append(mIsWifiEnable);
        stringBuffer.append(", basicEncryptionMode='").append(mBasicEncryptionMode).append('\'');
        stringBuffer.append(", regulatoryDomain='").append(mRegulatoryDomain).append('\'');
        stringBuffer.append(", frequencyBand='").append(mFrequencyBand).append('\'');
        stringBuffer.append(", wifiSsidIndex=").append(mWifiSsidIndex);
        stringBuffer.append(", x_Wlan11NBWControl='").append(mXwlan11NbwControl).append('\'');
        stringBuffer.append(", basicAuthMode='").append(mBasicAuthMode).append('\'');
        stringBuffer.append(", wifiSsidEnable=").append(mIsWifiSsidEnable);
        // The same six asterisks are written whether the RADIUS key is null, empty or long, so the
        // output does not even show whether a key is set or how long it is.
        stringBuffer.append(", radiusKey='").append("******").append('\'');
        stringBuffer.append(", wifiHideBroadcast=").append(mIsWifiHideBroadcast);
        // The SSID is printed in clear, unlike the keys. With SSID "Home" and channel 6, the
        // output contains wifiSsid='Home' and later channel=6.
        stringBuffer.append(", wifiSsid='").append(mWifiSsid).append('\'');
        stringBuffer.append(", x_Wlan11NGIControl='").append(mXwlan11NgiControl).append('\'');
        stringBuffer.append(", x_WlanIsolateControl=").append(mIsXwlanIsolateControl);
        stringBuffer.append(", channel=").append(mChannel);
        stringBuffer.append(", x_AssociateDeviceNum=").append(mXassociateDeviceNum);
        stringBuffer.append(", maxBitRate='").append(mMaxBitRate).append('\'');
        // The WEP key is masked the same way as the pre-shared and RADIUS keys.
        stringBuffer.append(", wepKey='").append("******").append('\'');
        stringBuffer.append(", x_Wlan11NTxRxStream='").append(mXwlan11NtxRxStream).append('\'');
        stringBuffer.append('}');
        return stringBuffer.toString();
    }

}
