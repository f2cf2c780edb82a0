package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 登录输出实体类
 */
public class LoginOutputEntity extends UserParamIoEntity {
    // 登录令牌
    @JSONField(name = "access_token")
    public String mAccessToken;

    // token 类型
    @JSONField(name = "token_type")
    public String mTokenType;

    // token 有效期
    @JSONField(name = "expires_in")
    public int mExpiresIn;

    // token 刷新码
    @JSONField(name = "refresh_token")
    public String mRefreshToken;

    // 是否首次登陆
    @JSONField(name = "first_login")
    public boolean mIsFirstLogin;

    // MQTT 推送 topic
    @JSONField(name = "mqtt_topic")
    public String mMqttTopic;

    // MQTT 推送 clientId
    @JSONField(name = "mqtt_clientid")
    public String mMqttClientId;

    /**
     * 获取token
     *
     * @return token
     */
    @JSONField(name = "access_token")
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * 获取 token 有效时间
     *
     * @return token 有效时间
     */
    @JSONField(name = "expires_in")
    public int getExpiresIn() {
        return mExpiresIn;
    }

    /**
     * 获取 MQTT 推送 客户端id
     *
     * @return MQTT 推送 客户端id
     */
    @JSONField(name = "mqtt_clientid")
    public String getMqttClientId() {
        return mMqttClientId;
    }

    /**
     * 获取 MQTT 推送 topic
     *
     * @return MQTT 推送 topic
     */
    @JSONField(name = "mqtt_topic")
    public String getMqttTopic() {
        return mMqttTopic;
    }

    /**
     * 获取 token 刷新码
     *
     * @return token 刷新码
     */
    @JSONField(name = "refresh_token")
    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * 获取 token 类型
     *
     * @return token 类型
     */
    @JSONField(name = "token_type")
    public String getTokenType() {
        return mTokenType;
    }

    /**
     * 查询是否是首次登陆
     *
     * @return 是否是首次登陆
     */
    @JSONField(name = "first_login")
    public boolean isFirstLogin() {
        return mIsFirstLogin;
    }

    /**
     * set token
     *
     * @param accessToken 云端返回的 token
     */
    @JSONField(name = "access_token")
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    /**
     * set token 过期时间
     *
     * @param expiresIn 过期时间
     */
    @JSONField(name = "expires_in")
    public void setExpiresIn(int expiresIn) {
        this.mExpiresIn = expiresIn;
    }

    /**
     * 设置是否首次登录
     *
     * @param firstLogin 是否首次登录
     */
    @JSONField(name = "first_login")
    public void setIsFirstLogin(boolean firstLogin) {
        this.mIsFirstLogin = firstLogin;
    }

    /**
     * 设置 MQTT 推送 客户端id
     *
     * @param mqttClientId MQTT 推送 客户端id
     */
    @JSONField(name = "mqtt_clientid")
    public void setMqttClientId(String mqttClientId) {
        this.mMqttClientId = mqttClientId;
    }

    /**
     * 设置 MQTT 推送 topic
     *
     * @param mqttTopic MQTT 推送 topic
     */
    @JSONField(name = "mqtt_topic")
    public void setMqttTopic(String mqttTopic) {
        this.mMqttTopic = mqttTopic;
    }

    /**
     * 设置 token 刷新码
     *
     * @param refreshToken token 刷新码
     */
    @JSONField(name = "refresh_token")
    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;
    }

    /**
     * 设置 token 类型
     *
     * @param tokenType token 类型
     */
    @JSONField(name = "token_type")
    public void setTokenType(String tokenType) {
        this.mTokenType = tokenType;
    }

    /**
     * Starts with "{, " and lists token type, expiry, first-login flag and the five reserved
     * fields. Token strings and MQTT values are not part of the text.
     */
    @Override
    public String toString() {
        return "LoginOutputEntity{" + ", token_type='" + mTokenType + '\'' + ", expires_in=" + mExpiresIn
                + ", first_login=" + mIsFirstLogin + ", mReserve1='" + mReserve1 + '\'' + ", mReserve2='" + mReserve2
                + '\'' + ", mReserve3='" + mReserve3 + '\'' + ", mReserve4='" + mReserve4 + '\'' + ", mReserve5='"
                + mReserve5 + '\'' + '}';
    }
}
