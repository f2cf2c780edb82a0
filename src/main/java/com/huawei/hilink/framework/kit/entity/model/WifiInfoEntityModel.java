package com.huawei.hilink.framework.kit.entity.model;

import com.huawei.hilink.framework.kit.utils.FuzzyData;

/**
 * Wifi信息
 *
 */
public class WifiInfoEntityModel extends BaseEntityModel {
    /**
     * 无线连接模式成功
     */
    public static final int CONNECT_WIFI = 0;

    /**
     * 未设置错误码
     */
    public static final int DEFAULT_ERROR_CODE = -1;

    /**
     * 序列id
     */
    public static final long serialVersionUID = -8327696127281642065L;

    /**
     * Defaults to 0 until setChannel is called. No range check is made here, so any int the device
     * reports is stored.
     */
    public int mChannel;
    public String mFrequencyBand;
    public String mId;
    /**
     * Java initialises an int to 0, and 0 equals CONNECT_WIFI. A model whose status was never set
     * therefore reads as a successful connection. Callers that need to tell the two apart must set
     * the status explicitly.
     */
    public int mStatus;
    /**
     * Defaults to false, so a model that was never filled in reports the mode as not enabled.
     */
    public boolean mIsEnabled;
    public String mWifiMode;
    /**
     * The password is held as plain text in a public field. Only toString masks it; the getter and
     * any direct field read return it unchanged.
     */
    public String mWifiPassword;
    public String mWifiSsid;

    /**
     * 获取hg信道
     *
     * @return 信道
     */
    public int getChannel() {
        return mChannel;
    }

    /**
     * 获取hg频带
     *
     * @return 频带
     */
    public String getFrequencyBand() {
        return mFrequencyBand;
    }

    /**
     * 获取id
     *
     * @return id
     */
    public String getId() {
        return mId;
    }

    /**
     * 获取无线连接状态
     *
     * @return 无线连接状态
     */
    public int getStatus() {
        return mStatus;
    }

    /**
     * 获取wifi 模式
     *
     * @return wifi 模式
     */
    public String getWifiMode() {
        return mWifiMode;
    }

    /**
     * 获取wifi密码
     *
     * @return wifi密码
     */
    public String getWifiPassword() {
        return mWifiPassword;
    }

    /**
     * 获取wifi名称
     *
     * @return wifi名称
     */
    public String getWifiSsid() {
        return mWifiSsid;
    }

    /**
     * 判断wifi连接模式是否有效
     *
     * @return 是否有效
     */
    public boolean isEnabled() {
        return mIsEnabled;
    }

    /**
     * 设置hg信道
     *
     * @param channel hg信道
     */
    public void setChannel(int channel) {
        mChannel = channel;
    }

    /**
     * 设置hg频带
     *
     * @param frequencyBand hg频带
     */
    public void setFrequencyBand(String frequencyBand) {
        mFrequencyBand = frequencyBand;
    }

    /**
     * 设置id
     *
     * @param id id
     */
    public void setId(String id) {
        mId = id;
    }

    /**
     * 设置无线连接模式是否有效
     *
     * @param enabled 无线连接模式是否有效
     */
    public void setIsEnabled(boolean enabled) {
        mIsEnabled = enabled;
    }

    /**
     * 设置无线连接状态
     *
     * @param status 无线连接状态
     */
    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * 设置Wifi连接模式
     *
     * @param wifiMode Wifi连接模式
     */
    public void setWifiMode(String wifiMode) {
        mWifiMode = wifiMode;
    }

    /**
     * 设置Wifi密码
     *
     * @param wifiPassword Wifi密码
     */
    public void setWifiPassword(String wifiPassword) {
        mWifiPassword = wifiPassword;
    }

    /**
     * 设置Wifi名称
     *
     * @param wifiSsid Wifi名称
     */
    public void setWifiSsid(String wifiSsid) {
        mWifiSsid = wifiSsid;
    }

    @Override
    public String toString() {
        // SSID, password and id pass through FuzzyData.fuzzy so log output does not carry them in
        // full. Frequency band, channel, status and the enabled flag are printed as they are.
        // errorCode comes from BaseEntityModel.
        return "BaseEntityModel{" + "errorCode=" + errorCode + ", mWifiSsid=" + FuzzyData.fuzzy(mWifiSsid)
                + ", mWifiPassword=" + FuzzyData.fuzzy(mWifiPassword) + ", mId=" + FuzzyData.fuzzy(mId)
                + ", mFrequencyBand=" + mFrequencyBand + ", mChannel=" + mChannel + ", mStatus=" + mStatus
                + ", mIsEnabled=" + mIsEnabled + '}';
    }
}
