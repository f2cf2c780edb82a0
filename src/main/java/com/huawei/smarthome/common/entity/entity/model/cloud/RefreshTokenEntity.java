/*
 * Holds an app ID and a refresh token that fastjson maps to and from the JSON keys appId and
 * refresh_token. The same key names sit on both the public fields and the accessors, so either
 * path binds to the same key. @Keep stops code shrinking from removing or renaming the class and
 * its members.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 刷新令牌实体类
 *
 */
@Keep
public class RefreshTokenEntity {
    /**
     * 应用ID
     */
    @JSONField(name = "appId")
    public String mAppId;

    /**
     * 刷新令牌
     */
    @JSONField(name = "refresh_token")
    public String mRefreshToken;

    /**
     * 应用ID
     * @return 应用ID
     */
    @JSONField(name = "appId")
    public String getAppId() {
        return mAppId;
    }

    /**
     * 刷新令牌
     * @return 刷新令牌
     */
    @JSONField(name = "refresh_token")
    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * 设置应用ID
     * @param appId 应用ID
     */
    @JSONField(name = "appId")
    public void setAppId(String appId) {
        mAppId = appId;
    }

    /**
     * 设置刷新令牌
     * @param refreshToken 刷新令牌
     */
    @JSONField(name = "refresh_token")
    public void setRefreshToken(String refreshToken) {
        // No check is made here: null or empty values are stored exactly as given.
        mRefreshToken = refreshToken;
    }
}
