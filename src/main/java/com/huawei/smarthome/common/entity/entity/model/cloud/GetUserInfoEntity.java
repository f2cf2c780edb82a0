package com.huawei.smarthome.common.entity.entity.model.cloud;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取用户信息的数据类
 */
@Keep
public class GetUserInfoEntity {
    /**
     * Carries only the access token. With no toString override, printing the object does not
     * reveal it.
     */
    @JSONField(name = "access_token")
    public String mAccessToken;

    /**
     * get access token
     *
     * @return access token
     */
    @JSONField(name = "access_token")
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * set access token
     *
     * @param accessToken access token
     */
    @JSONField(name = "access_token")
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }
}
