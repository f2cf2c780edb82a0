/*
 * Describes one device command as fastjson binds it: a service key "sid", a list of PropertyEntity
 * under "propertyinfo", a delay and a group number. PropertyEntity in turn holds EnumInfoEntity
 * and ParameterEntity lists, so one parse fills the whole command tree, and each key must match on
 * field, getter and setter.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 设备命令信息
 */
public class DeviceCmdEntity {
    @JSONField(name = "sid")
    public String mServiceId;

    @JSONField(name = "propertyinfo")
    public List<PropertyEntity> mPropertyInfo;

    /**
     * A primitive long, so a payload without "delay" leaves it at 0 rather than null, and mGroup
     * likewise reads as 0 when "group" is missing.
     */
    @JSONField(name = "delay")
    public long mDelay;

    @JSONField(name = "group")
    public int mGroup;

    @JSONField(name = "delay")
    public long getDelay() {
        return mDelay;
    }

    @JSONField(name = "group")
    public int getGroup() {
        return mGroup;
    }

    @JSONField(name = "propertyinfo")
    public List<PropertyEntity> getPropertyInfo() {
        return mPropertyInfo;
    }

    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "delay")
    public void setDelay(long delay) {
        mDelay = delay;
    }

    @JSONField(name = "group")
    public void setGroup(int group) {
        mGroup = group;
    }

    @JSONField(name = "propertyinfo")
    public void setPropertyInfo(List<PropertyEntity> propertyInfo) {
        mPropertyInfo = propertyInfo;
    }

    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    @NonNull
    @Override
    public String toString() {
        return "DeviceCmdEntity{" + "mServiceId='" + mServiceId + '\'' + ", mPropertyInfo='" + mPropertyInfo
            + ", mDelay=" + mDelay + ", mGroup=" + mGroup + '}';
    }
}
