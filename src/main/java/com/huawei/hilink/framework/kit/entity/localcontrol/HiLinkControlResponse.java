/*
 * Carries a HiLink local control reply: an error code, a device id, a device delay and the
 * services payload kept as one raw string, each bound by fastjson to its JSON key. Getters and
 * setters repeat the field's key name so either route reads and writes the same JSON field.
 * toString prints the error code, delay and device id, with the device id first passed through
 * FuzzyData.fuzzy.
 */
package com.huawei.hilink.framework.kit.entity.localcontrol;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

/**
 * hilink控制功能response
 *
 */
public class HiLinkControlResponse {
    public static final long serialVersionUID = -2656739752115740382L;
    @JSONField(name = "errcode")
    public int mErrorCode;

    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "devicedelay")
    public int mDeviceDelay;

    @JSONField(name = "services")
    public String mServices;

    @JSONField(name = "errcode")
    public int getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devicedelay")
    public int getDeviceDelay() {
        return mDeviceDelay;
    }

    @JSONField(name = "services")
    public String getServices() {
        return mServices;
    }

    @JSONField(name = "errcode")
    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "devicedelay")
    public void setDeviceDelay(int deviceDelay) {
        this.mDeviceDelay = deviceDelay;
    }

    /**
     * The name is singular, but the annotation binds it to "services", so fastjson fills mServices
     * through this setter from the "services" key.
     */
    @JSONField(name = "services")
    public void setService(String service) {
        this.mServices = service;
    }

    @Override
    public String toString() {
        // mServices is not included in this text; only the three scalar values appear.
        return new StringBuilder().append("errcode:")
            .append(mErrorCode)
            .append(", deviceId:")
            .append(FuzzyData.fuzzy(mDeviceId))
            .append(", devicedelay:")
            .append(mDeviceDelay)
            .toString();
    }
}
