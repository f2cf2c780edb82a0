/*
 * Holds a device's activation status as parsed from JSON: an activated flag, a device id, a
 * verification-code device id and a name. It implements Serializable with a fixed
 * serialVersionUID. Its toString builds a readable string in which only the device id goes through
 * CommonLibUtil.fuzzyData.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

import java.io.Serializable;

/**
 * GetDeviceActiveStatusEntity
 * 获取设备的激活状态 实体类
 */
public class GetDeviceActiveStatusEntity implements Serializable {

    /**
     * Java serialization compares this value when reading an object back. Changing it makes
     * instances serialized earlier fail to deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 8637158982857501489L;

    /**
     * 设备激活状态
     */
    @JSONField(name = "activated")
    public boolean mIsActivated;

    /**
     * 设备Id
     */
    @JSONField(name = "deviceId")
    public String mDeviceId;

    /**
     * 设备ID(认证码ID)
     */
    @JSONField(name = "verifyCodeDevId")
    public String mVerifyCodeDeviceId;

    /**
     * 设备名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * A primitive boolean, so a reply without activated reads as false, the same as a device that
     * is not activated.
     */
    @JSONField(name = "activated")
    public boolean isActivated() {
        return mIsActivated;
    }

    @JSONField(name = "activated")
    public void setActivated(boolean activated) {
        this.mIsActivated = activated;
    }

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "verifyCodeDevId")
    public String getVerifyCodeDeviceId() {
        return mVerifyCodeDeviceId;
    }

    @JSONField(name = "verifyCodeDevId")
    public void setVerifyCodeDeviceId(String mVerifyCodeDeviceId) {
        this.mVerifyCodeDeviceId = mVerifyCodeDeviceId;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Only the device id is passed through CommonLibUtil.fuzzyData. The verification-code device
     * id and the name are appended as stored, and a null among them prints as the text null.
     */
    @Override
    public String toString() {
        final StringBuffer stringBuffer = new StringBuffer("GetDeviceActiveStatusEntity{");
        stringBuffer.append("activated=").append(mIsActivated);
        stringBuffer.append(", deviceId='").append(CommonLibUtil.fuzzyData(mDeviceId))
                .append('\'');
        stringBuffer.append(", verifyCodeDevId=").append(mVerifyCodeDeviceId).append('\'');
        stringBuffer.append(", name='").append(mName).append('\'');
        stringBuffer.append('}');
        return stringBuffer.toString();
    }
}
