/*
 * Holds the login reply: whether this is the first login, and an MQTT topic and client id, mapped
 * to the JSON keys firstLogin, mqttTopic and mqttClientid.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

@SuppressWarnings("PMD")
public class LoginResponseEntity implements Serializable {
    /**
     * 序列化变量
     */
    public static final long serialVersionUID = -1638841492554369428L;

    @JSONField(name = "firstLogin")
    public boolean mIsFirstLogin;

    /**
     * Mqtt Topic 名称
     */
    @JSONField(name = "mqttTopic")
    public String mMqttTopic;

    /**
     * Mqtt Clientid 名称
     */
    @JSONField(name = "mqttClientid")
    public String mMqttClientid;

    @JSONField(name = "mqttTopic")
    public String getMqttTopic() {
        return mMqttTopic;
    }

    @JSONField(name = "mqttClientid")
    public String getMqttClientid() {
        return mMqttClientid;
    }

    @JSONField(name = "mqttTopic")
    public void setMqttTopic(String mqttTopic) {
        this.mMqttTopic = mqttTopic;
    }

    @JSONField(name = "mqttClientid")
    public void setMqttClientid(String mqttClientid) {
        this.mMqttClientid = mqttClientid;
    }

    @JSONField(name = "firstLogin")
    public boolean getFirstLogin() {
        return this.mIsFirstLogin;
    }

    @JSONField(name = "firstLogin")
    public void setFirstLogin(boolean firstLogin) {
        this.mIsFirstLogin = firstLogin;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the first-login flag and leaves out topic and client id. A true flag gives
        // LoginResponseEntity{, first_login=true}.
        StringBuilder loginResponseEntity = new StringBuilder();
        loginResponseEntity.append("LoginResponseEntity{");
        loginResponseEntity.append(", first_login=").append(mIsFirstLogin).append('}');
        return loginResponseEntity.toString();
    }
}
