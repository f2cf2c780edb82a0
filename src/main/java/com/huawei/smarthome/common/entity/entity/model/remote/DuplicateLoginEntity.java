/*
 * Carries the MQTT client ID from a duplicate-login message, read from and written to the JSON key
 * "mqttClientid", which ends in a lower-case d.
 */
package com.huawei.smarthome.common.entity.entity.model.remote;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 重复登入实体类
 */
public class DuplicateLoginEntity extends BaseEntityModel {

    public static final long serialVersionUID = 1155403160496944583L;

    /**
     * The same key is declared on the field, the getter and the setter, so it matches whichever
     * accessor fastjson binds to. A rename must be made in all three places.
     */
    @JSONField(name = "mqttClientid")
    public String mMqttClientId;

    /**
     * 获取 MQTT clientId
     *
     * @return String
     */
    @JSONField(name = "mqttClientid")
    public String getMqttClientId() {
        return mMqttClientId;
    }

    /**
     * 设置 MQTT clientId
     *
     * @param mqttClientId String
     */
    @JSONField(name = "mqttClientid")
    public void setMqttClientId(String mqttClientId) {
        this.mMqttClientId = mqttClientId;
    }

    @Override
    public String toString() {
        return "DuplicateLoginEntity{" + "mMqttClientId='" + mMqttClientId + '\'' + '}';
    }
}
