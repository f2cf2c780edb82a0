/*
 * Holds what the app tracks for one device: its LAN IP, whether it is local, login and guide
 * flags, a state string, and model objects for capabilities, user account and device info. Name,
 * serial number and software version are not stored here; they are read through mInfo, and equals
 * also keys on mInfo's serial number. Every constructor funnels into the (ip, isLocal) one. A new
 * device is therefore local unless told otherwise, not logged in, marked as guided, and has an
 * empty state string.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 设备信息处理类，用于创建、设置和查询设备相关信息
 */
public class Device implements Comparable<Device>, Serializable {

    public static final long serialVersionUID = -904615993274830467L;

    /**
     * 设备能力
     */
    public GlobalModuleSwitchEntityModel mCapacity;

    /**
     * 设备的局域网IP
     */
    public String mIp;

    /**
     * 是否本地标志位
     */
    @JSONField(name = "isLocal")
    public boolean mIsLocal = true;

    /**
     * 设备的用户账号信息
     */
    public LoginStatusEntityModel.UserInfo mUser;

    /**
     * Source for getDeviceName, getSerialNumber, getSoftwareVersion, getFriendlyName and equals.
     * While it is null, the four getters return null and equals returns false.
     */
    public DeviceInfoResponseEntityModel mInfo;

    /**
     * 设备是否登录标志位
     */
    @JSONField(name = "hasLogin")
    public boolean mIsLogin = false;

    /**
     * 设备登录后是否引导标志位
     */
    @JSONField(name = "hasGuided")
    public boolean mIsGuided = true;

    /**
     * JSON key "mSecondCap" is shared with the getter and setter below, so stored data uses that
     * key rather than the field name.
     */
    @JSONField(name = "mSecondCap")
    public WlanModeCapEntityModel mSecondCapacity;

    /**
     * 设备的状态
     */
    public String mDeviceState = "";

    /**
     * 构造函数
     */
    public Device() {
        // Delegates with a null IP and isLocal true; setIp can fill in the IP later.
        this(null, true);
    }

    /**
     * 构造函数
     *
     * @param ip 局域网的IP地址
     */
    public Device(String ip) {
        this(ip, true);
    }

    /**
     * 构造函数
     *
     * @param ip 设备的IP地址或者null
     * @param isLocal 是否本地
     */
    public Device(String ip, boolean isLocal) {
        this.mIp = ip;
        this.mIsLocal = isLocal;
    }

    @Override
    public int compareTo(Device another) {
        if (another == null) {
            return 1;
        }
        return another.compareTo(this);
    }

    /**
     * 对多个设备是否相等进行判断
     *
     * @param obj 参与判断的设备
     * @return 多个设备相等返回true；设备不相等返回false
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Device)) {
            return false;
        }
        Device device = (Device)obj;
        // Returns false whenever either device lacks mInfo or this device's serial is null, so
        // only devices with a known serial compare equal. If the other device's serial is null,
        // String.equals returns false.
        if (mInfo == null || device.mInfo == null || mInfo.getSerialNumber() == null) {
            return false;
        }
        return mInfo.getSerialNumber().equals(device.mInfo.getSerialNumber());
    }

    public GlobalModuleSwitchEntityModel getDeviceCapability() {
        return mCapacity;
    }

    public DeviceInfoResponseEntityModel getDeviceInfo() {
        return mInfo;
    }

    /**
     * 获取设备名称
     *
     * @return 返回设备名称字符串
     */
    public String getDeviceName() {
        return mInfo == null ? null : mInfo.getDeviceName();
    }

    @JSONField(name = "mSecondCap")
    public WlanModeCapEntityModel getDeviceSecondCapability() {
        return mSecondCapacity;
    }

    /**
     * 获取设备的状态
     *
     * @return 返回当前设备状态字符串
     */
    public String getDeviceState() {
        return mDeviceState;
    }

    /**
     * 获取设备的友好名称，没有时返回设备名称
     *
     * @return 返回设备的友好名称字符串
     */
    public String getFriendlyName() {
        if (mInfo == null) {
            return null;
        }
        // Falls back to the device name when the friendly name is null or empty: a friendly name
        // of "" with device name "R1" returns "R1".
        if (mInfo.getFriendlyName() != null && !TextUtils.isEmpty(mInfo.getFriendlyName())) {
            return mInfo.getFriendlyName();
        }
        return mInfo.getDeviceName();
    }

    /**
     * 获取设备的局域网IP
     *
     * @return 返回设备的IP字符串
     */
    public String getIp() {
        return mIp;
    }

    @JSONField(name = "isLocal")
    public boolean getIsLocal() {
        return mIsLocal;
    }

    /**
     * 获取设备的序列号
     *
     * @return 返回设备的序列号
     */
    public String getSerialNumber() {
        return mInfo == null ? null : mInfo.getSerialNumber();
    }

    /**
     * 获取设备的软件版本号
     *
     * @return 返回设备的软件版本号
     */
    public String getSoftwareVersion() {
        return mInfo == null ? null : mInfo.getSoftwareVersion();
    }

    public LoginStatusEntityModel.UserInfo getUserAccount() {
        return mUser;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * 判断是否为首次登录. 若首次登录,则返回true
     *
     * @return True 首次登录,False 非首次登录
     */
    public boolean isFirstLogin() {
        // True only when a user is attached and its getFirstLogin value differs from 1. A value of
        // 0 gives true, 1 gives false, and a null mUser gives false.
        return mUser != null && mUser.getFirstLogin() != 1;
    }

    @JSONField(name = "hasGuided")
    public boolean isHasGuided() {
        return mIsGuided;
    }

    /**
     * The getter is isLogin but the setter is setHasLogin. Both are annotated "hasLogin", so
     * fastjson pairs them on one key.
     */
    @JSONField(name = "hasLogin")
    public boolean isLogin() {
        return mIsLogin;
    }

    public void setDeviceCapability(GlobalModuleSwitchEntityModel deviceCapability) {
        mCapacity = deviceCapability;
    }

    public void setDeviceInfo(DeviceInfoResponseEntityModel deviceInfo) {
        mInfo = deviceInfo;
    }

    @JSONField(name = "mSecondCap")
    public void setDeviceSecondCapability(WlanModeCapEntityModel capacity) {
        mSecondCapacity = capacity;
    }

    /**
     * 设置设备的状态标志
     *
     * @param state 需要设置的标志位
     */
    public void setDeviceState(String state) {
        mDeviceState = state;
    }

    @JSONField(name = "hasGuided")
    public void setHasGuided(boolean isGuided) {
        mIsGuided = isGuided;
    }

    @JSONField(name = "hasLogin")
    public void setHasLogin(boolean isLogin) {
        mIsLogin = isLogin;
    }

    /**
     * 设置设备的局域网IP地址
     *
     * @param ip 需要设置的IP地址
     */
    public void setIp(String ip) {
        this.mIp = ip;
    }

    @JSONField(name = "isLocal")
    public void setIsLocal(boolean isLocal) {
        mIsLocal = isLocal;
    }

    public void setUserAccount(LoginStatusEntityModel.UserInfo userAccount) {
        mUser = userAccount;
    }
}
