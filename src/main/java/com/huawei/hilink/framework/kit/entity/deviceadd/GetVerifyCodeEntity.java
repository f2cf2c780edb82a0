/*
 * Holds the reply to a verify-code request as a fastjson bean. Each JSON key (devId, verifyCode,
 * activated, activeTime, psk, timeout) is bound twice with the same @JSONField name: once on the
 * public field and once on its getter/setter pair. Parsing and serializing therefore use those
 * keys whichever member the library binds, and whatever the Java member is called.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

/**
 * 获取验证码返回数据实体类
 */
public class GetVerifyCodeEntity {
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "verifyCode")
    public String mVerifyCode;

    /**
     * The boolean getter is named isActivated and the field is mIsActivated, so the annotation is
     * what fixes the JSON key as "activated".
     */
    @JSONField(name = "activated")
    public boolean mIsActivated;

    /**
     * activeTime is a primitive long, so a reply without this key leaves it at 0 rather than null.
     */
    @JSONField(name = "activeTime")
    public long mActiveTime;

    @JSONField(name = "psk")
    public String mPsk;

    /**
     * The timeout is kept as a string, not a number; nothing in this class converts it.
     */
    @JSONField(name = "timeout")
    public String mTimeout;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "verifyCode")
    public String getVerifyCode() {
        return mVerifyCode;
    }

    @JSONField(name = "verifyCode")
    public void setVerifyCode(String verifyCode) {
        mVerifyCode = verifyCode;
    }

    @JSONField(name = "activated")
    public boolean isActivated() {
        return mIsActivated;
    }

    @JSONField(name = "activated")
    public void setActivated(boolean activated) {
        mIsActivated = activated;
    }

    @JSONField(name = "activeTime")
    public long getActiveTime() {
        return mActiveTime;
    }

    @JSONField(name = "activeTime")
    public void setActiveTime(long activeTime) {
        mActiveTime = activeTime;
    }

    @JSONField(name = "psk")
    public String getPsk() {
        return mPsk;
    }

    @JSONField(name = "psk")
    public void setPsk(String psk) {
        mPsk = psk;
    }

    @JSONField(name = "timeout")
    public String getTimeout() {
        return mTimeout;
    }

    @JSONField(name = "timeout")
    public void setTimeout(String timeout) {
        mTimeout = timeout;
    }

    /**
     * devId and psk pass through FuzzyData.fuzzy before being appended, while the other fields are
     * appended as they are; a null field prints as "null" through string concatenation.
     */
    @Override
    public String toString() {
        return "GetVerifyCodeEntity{"
            + "deviceId='" + FuzzyData.fuzzy(mDeviceId) + '\''
            + ", verifyCode='" + mVerifyCode + '\''
            + ", activated=" + mIsActivated
            + ", activeTime=" + mActiveTime
            + ", psk='" + FuzzyData.fuzzy(mPsk) + '\''
            + ", timeout='" + mTimeout + '\''
            + '}';
    }
}
