/*
 * Login request with the ability set version, the device info and the push token id. The version
 * is a String here but an int in AbilitySetInfo. The getters and setters are written out by hand,
 * with no checks.
 */
package com.huawei.hiscenario.network.bean.login;

import com.huawei.hiscenario.network.bean.AppDeviceInfo;

/**
 * LoginReq
 *
 */
public class LoginReq {
    /**
     * 能力集合版本
     */
    public String abilityReleaseVersion;
    /**
     * 终端设备信息
     */
    public AppDeviceInfo deviceInfo;
    /**
     * 终端push token id
     */
    public String pushtmid;

    public String getAbilityReleaseVersion() {
        return this.abilityReleaseVersion;
    }

    public AppDeviceInfo getDeviceInfo() {
        return this.deviceInfo;
    }

    public String getPushtmid() {
        return this.pushtmid;
    }

    public void setAbilityReleaseVersion(String abilityReleaseVersion) {
        this.abilityReleaseVersion = abilityReleaseVersion;
    }

    /**
     * Keeps the caller's object by reference, so later changes to it show through this request.
     */
    public void setDeviceInfo(AppDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setPushtmid(String pushtmid) {
        this.pushtmid = pushtmid;
    }
}
