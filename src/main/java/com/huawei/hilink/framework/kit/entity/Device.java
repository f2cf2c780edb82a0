/*
 * A router entry that joins a device-info model, two capability models, an IP, a login user and
 * three state flags. It is Serializable and Comparable. The getters that read through mInfo (name,
 * serial number, software version, friendly name) return null while mInfo is unset, so callers
 * must handle null. Equality is decided only by the serial number in mInfo.
 */
package com.huawei.hilink.framework.kit.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.hilink.framework.kit.entity.model.LoginStatusEntityModel;
import com.huawei.hilink.framework.kit.entity.model.WlanModeCapEntityModel;

import java.io.Serializable;

/**
 * 路由器对象
 */
public class Device implements Comparable<Device>, Serializable {
    /**
     * A fixed value, so changing it makes Device objects serialized under the old value fail to
     * deserialize.
     */
    public static final long serialVersionUID = -904615993274830467L;

    public DeviceInfoResponseEntityModel mInfo;

    public GlobalModuleSwitchEntityModel mCapacity;

    public WlanModeCapEntityModel mSecondCap;

    public String mIp;

    /**
     * Starts as "" rather than null, so getDeviceState returns an empty string until a state is
     * set.
     */
    public String mDeviceState = "";

    public LoginStatusEntityModel.UserInfo mUser;

    /**
     * Read and written under the JSON key "hasLogin", and false until setHasLogin is called.
     */
    @JSONField(name = "hasLogin")
    public boolean mIsLogin = false; // 路由器是否通知登录选择过登陆方式

    /**
     * Defaults to true, but each constructor sets it explicitly, so this initial value is always
     * overwritten.
     */
    @JSONField(name = "isLocal")
    public boolean mIsLocal = true;

    @JSONField(name = "hasGuided")
    public boolean mIsGuided = true;

    /**
     * Delegates to the two-argument constructor with an empty IP and local set to true.
     */
    public Device() {
        this("", true);
    }

    public Device(String ip) {
        this(ip, true);
    }

    public Device(String ip, boolean isLocal) {
        this.mIp = ip;
        this.mIsLocal = isLocal;
    }

    public GlobalModuleSwitchEntityModel getDeviceCapability() {
        return mCapacity;
    }

    public void setDeviceCapability(GlobalModuleSwitchEntityModel capacity) {
        this.mCapacity = capacity;
    }

    public DeviceInfoResponseEntityModel getDeviceInfo() {
        return mInfo;
    }

    public void setDeviceInfo(DeviceInfoResponseEntityModel info) {
        this.mInfo = info;
    }

    public String getDeviceName() {
        if (mInfo == null) {
            return null;
        }
        return mInfo.getDeviceName();
    }

    public LoginStatusEntityModel.UserInfo getUserAccount() {
        return mUser;
    }

    public void setUserAccount(LoginStatusEntityModel.UserInfo userAccount) {
        this.mUser = userAccount;
    }

    /**
     * Returns true only when mUser is set and its firstLogin is not 1. With no user the result is
     * false, with firstLogin 1 it is false, and with firstLogin 0 it is true.
     */
    public boolean isFirstLogin() {
        return !(mUser == null || mUser.firstLogin == 1);
    }

    public String getIp() {
        return mIp;
    }

    public void setIp(String ip) {
        this.mIp = ip;
    }

    /**
     * 是否已经通知登录;
     */
    public boolean isLogin() {
        return mIsLogin;
    }

    /**
     * 将登录通知过状态
     */
    public void setHasLogin(boolean mIsLogin) {
        this.mIsLogin = mIsLogin;
    }

    public String getSerialNumber() {
        if (mInfo == null) {
            return null;
        }
        return mInfo.getSerialNumber();
    }

    public String getDeviceState() {
        return mDeviceState;
    }

    public void setDeviceState(String deviceState) {
        this.mDeviceState = deviceState;
    }

    public WlanModeCapEntityModel getDeviceSecondCapability() {
        return mSecondCap;
    }

    public void setDeviceSecondCapability(WlanModeCapEntityModel secondCap) {
        this.mSecondCap = secondCap;
    }

    public boolean getIsLocal() {
        return mIsLocal;
    }

    public void setIsLocal(boolean mIsLocal) {
        this.mIsLocal = mIsLocal;
    }

    public String getSoftwareVersion() {
        if (mInfo == null) {
            return null;
        }
        return mInfo.getSoftwareVersion();
    }

    /**
     * Prefers a non-empty friendly name and otherwise falls back to getDeviceName of mInfo, which
     * may itself be null or empty. It returns null when mInfo is unset.
     */
    public String getFriendlyName() {
        if (mInfo == null) {
            return null;
        }
        if (mInfo.getFriendlyName() != null && !TextUtils.isEmpty(mInfo.getFriendlyName())) {
            return mInfo.getFriendlyName();
        } else {
            return mInfo.getDeviceName();
        }
    }

    public boolean isHasGuided() {
        return mIsGuided;
    }

    public void setHasGuided(boolean mIsGuided) {
        this.mIsGuided = mIsGuided;
    }

    @Override
    public int compareTo(Device another) {
        // A null argument gives 1, which places this device after null.
        if (another == null) {
            return 1;
        } else {
            return another.compareTo(this);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Device)) {
            return false;
        }
        Device d = (Device) o;
        // Returns false whenever either mInfo is null or this device's serial number is null. Two
        // devices are equal only when both carry info and their serial numbers match.
        return (mInfo != null && d.mInfo != null && mInfo.getSerialNumber() != null) ?
                mInfo.getSerialNumber().equals(d.mInfo.getSerialNumber()) : false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
