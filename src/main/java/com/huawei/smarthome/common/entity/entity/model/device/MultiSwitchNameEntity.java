/*
 * Holds a device's multi-control switch naming for fastjson: an id, the device id under the JSON
 * key "devId", a name, and a map from Integer keys to names under "nameSets". The JSONField
 * annotations on fields and accessors keep the JSON keys fixed whatever the m-prefixed Java names
 * are.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

/**
 * 多控开关名称实体
 */
public class MultiSwitchNameEntity {
    @JSONField(name = "id")
    public int mId;

    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "nameSets")
    public Map<Integer, String> mNameSets;

    @JSONField(name = "devId")
    public String getDeviceId() {
        return mDeviceId;
    }

    @JSONField(name = "id")
    public int getId() {
        return mId;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "nameSets")
    public Map<Integer, String> getNameSets() {
        return mNameSets;
    }

    @JSONField(name = "devId")
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @JSONField(name = "id")
    public void setId(int id) {
        mId = id;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "nameSets")
    public void setNameSets(Map<Integer, String> nameSets) {
        mNameSets = nameSets;
    }

    @Override
    public String toString() {
        // The device id is left out of this text; the name map prints through its own toString.
        return "MultiSwitchNameEntity{" +
                "id=" + mId +
                ", name='" + mName + '\'' +
                ", nameSets=" + mNameSets +
                '}';
    }
}
