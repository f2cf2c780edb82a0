/*
 * Adds four string header fields, category, notifyType, deviceId and serviceType, on top of
 * BasePubHeader. fastjson maps each of them to the JSON key of the same name, and toString lists
 * them.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class MqttResHeaderEntity extends BasePubHeader implements Serializable {
    @JSONField(name = "category")
    public String mCategory;

    @JSONField(name = "notifyType")
    public String mNotifyType;

    @JSONField(name = "deviceId")
    public String mDeviceId;

    @JSONField(name = "serviceType")
    public String mServiceType;

    /**
     * Fixed stream version for Java serialization of this class; changing it stops instances
     * written before the change from being read back.
     */
    public static final long serialVersionUID = 5930010982420841189L;

    @JSONField(name = "category")
    public String getCategory() {
        return mCategory;
    }

    @JSONField(name = "category")
    public void setCategory(String category) {
        this.mCategory = category;
    }

    @JSONField(name = "notifyType")
    public String getNotifyType() {
        return mNotifyType;
    }

    @JSONField(name = "notifyType")
    public void setNotifyType(String notifyType) {
        this.mNotifyType = notifyType;
    }

    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "serviceType")
    public String getServiceType() {
        return mServiceType;
    }

    @JSONField(name = "serviceType")
    public void setServiceType(String serviceType) {
        this.mServiceType = serviceType;
    }

    @Override
    public String toString() {
        // Lists the four fields in the order category, notifyType, deviceId, serviceType, each
        // value quoted; super.toString is never called, so fields from BasePubHeader are not
        // included.
        final StringBuilder sb = SharedHelpers.newBuilder("MqttResHeaderEntity{", "category='");
        SharedHelpers.appendField(sb, mCategory, '\'', ", notifyType='");
        SharedHelpers.appendField(sb, mNotifyType, '\'', ", deviceId='");
        SharedHelpers.appendField(sb, mDeviceId, '\'', ", serviceType='");
        return SharedHelpers.appendAndClose(sb, mServiceType, '\'', '}');
    }
}
