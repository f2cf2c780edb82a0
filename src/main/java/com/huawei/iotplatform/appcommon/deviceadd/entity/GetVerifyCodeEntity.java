/*
 * Holds the cloud's answer on whether a device was activated: device id, verification code,
 * activated flag, activation time, psk and a timeout. Each is bound to a JSON key through
 * annotations on the field and on both accessors. Values are stored and returned as given, with no
 * checks, and toString builds a one-line summary.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * 向云端查询设备是否激活过
 * 返回信息实体类
 */
public class GetVerifyCodeEntity {

    /**
     * 设备Id
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 安全码
     */
    @JSONField(name = "verifyCode")
    public String mVerifyCode;

    /**
     * 设备激活状态
     */
    @JSONField(name = "activated")
    public boolean mIsActivated;

    /**
     * 激活时间
     */
    @JSONField(name = "activeTime")
    public long mActiveTime;

    /**
     * psk
     */
    @JSONField(name = "psk")
    public String mPsk;

    /**
     * 过期时间
     */
    @JSONField(name = "timeout")
    public String mTimeout;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "verifyCode")
    public String getVerifyCode() {
        return mVerifyCode;
    }

    @JSONField(name = "verifyCode")
    public void setVerifyCode(String verifyCode) {
        this.mVerifyCode = verifyCode;
    }

    /**
     * Reads false when activated is missing, since the field is a primitive boolean.
     */
    @JSONField(name = "activated")
    public boolean isActivated() {
        return mIsActivated;
    }

    @JSONField(name = "activated")
    public void setActivated(boolean activated) {
        this.mIsActivated = activated;
    }

    /**
     * Kept as a long with no unit stated here. It is 0 when activeTime is absent, because the
     * field is primitive.
     */
    @JSONField(name = "activeTime")
    public long getActiveTime() {
        return mActiveTime;
    }

    @JSONField(name = "activeTime")
    public void setActiveTime(long activeTime) {
        this.mActiveTime = activeTime;
    }

    @JSONField(name = "psk")
    public String getPsk() {
        return mPsk;
    }

    @JSONField(name = "psk")
    public void setPsk(String psk) {
        this.mPsk = psk;
    }

    /**
     * Unlike the int timeout in DeviceNoRouterRegisterInfo, this timeout is a String. It is passed
     * on exactly as the reply gives it, and callers that need a number must parse it.
     */
    @JSONField(name = "timeout")
    public String getTimeout() {
        return mTimeout;
    }

    @JSONField(name = "timeout")
    public void setTimeout(String timeout) {
        this.mTimeout = timeout;
    }

    /**
     * Passes the device id, verify code and psk through CommonLibUtil.fuzzyData; the timeout is
     * appended unchanged.
     */
    @Override
    public String toString() {
        // The builder is filled in field order, with quotes around each string value. The
        // activated flag and the activation time are appended unquoted.
        final StringBuilder stringBuffer = new StringBuilder("GetVerifyCodeEntity{");
        stringBuffer.append("deviceId='").append(CommonLibUtil.fuzzyData(mDeviceId)).append('\'');
        stringBuffer.append(", verifyCode='").append(CommonLibUtil.fuzzyData(mVerifyCode)).append('\'');
        stringBuffer.append(", activated=").append(mIsActivated);
        stringBuffer.append(", activeTime=").append(mActiveTime);
        stringBuffer.append(", psk='").append(CommonLibUtil.fuzzyData(mPsk)).append('\'');
        stringBuffer.append(", timeout='").append(mTimeout).append('\'');
        stringBuffer.append('}');
        return stringBuffer.toString();
    }
}
