/*
 * Carries the language, the phone OS and the user's device info for JSON binding with fastjson,
 * with the device info travelling under the key deviceInfo.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.device;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.UserDeviceInfoEntity;

public class LogoutDeviceInfoEntity {
    public String language;

    public String phoneOs;

    /**
     * The key deviceInfo is set on the field, the getter and the setter alike, so both reading and
     * writing use it rather than a name derived from userDeviceInfo.
     */
    @JSONField(name = "deviceInfo")
    public UserDeviceInfoEntity userDeviceInfo;

    public String getLanguage() {
        return this.language;
    }

    public String getPhoneOs() {
        return this.phoneOs;
    }

    @JSONField(name = "deviceInfo")
    public UserDeviceInfoEntity getUserDeviceInfo() {
        return this.userDeviceInfo;
    }

    public void setLanguage(String language2) {
        this.language = language2;
    }

    public void setPhoneOs(String phoneOs2) {
        this.phoneOs = phoneOs2;
    }

    @JSONField(name = "deviceInfo")
    public void setUserDeviceInfo(UserDeviceInfoEntity userDeviceInfo2) {
        this.userDeviceInfo = userDeviceInfo2;
    }
}
