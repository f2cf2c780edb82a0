package com.huawei.smarthome.common.entity.entity.model.cloud;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取令牌的Response的数据类
 */
@Keep
public class GetTokenResponseEntity {
    /**
     * The keys follow the OAuth 2.0 token response. expires_in is a lifetime in seconds counted
     * from issue, not a point in time; 3600 means one hour. It reads 0 if the key is absent.
     */
    @JSONField(name = "expires_in")
    public int mExpire;

    @JSONField(name = "access_token")
    public String mAccessToken;

    @JSONField(name = "token_type")
    public String mTokenType;

    @JSONField(name = "scope")
    public String mScope;

    /**
     * There is no toString override, so printing this object shows no token values.
     */
    @JSONField(name = "refresh_token")
    public String mRefreshToken;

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
     * get expire time
     *
     * @return expire time
     */
    @JSONField(name = "expires_in")
    public int getExpire() {
        return mExpire;
    }

    /**
     * get refresh token
     *
     * @return refresh token
     */
    @JSONField(name = "refresh_token")
    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * get scope
     *
     * @return scope
     */
    @JSONField(name = "scope")
    public String getScope() {
        return mScope;
    }

    /**
     * get token type
     *
     * @return token type
     */
    @JSONField(name = "token_type")
    public String getTokenType() {
        return mTokenType;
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

    /**
     * set expire
     *
     * @param expire expire
     */
    @JSONField(name = "expires_in")
    public void setExpire(int expire) {
        this.mExpire = expire;
    }

    /**
     * set refresh token
     *
     * @param refreshToken refresh token
     */
    @JSONField(name = "refresh_token")
    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;
    }

    /**
     * set scope
     *
     * @param scope scope
     */
    @JSONField(name = "scope")
    public void setScope(String scope) {
        this.mScope = scope;
    }

    /**
     * set token type
     *
     * @param tokenType token type
     */
    @JSONField(name = "token_type")
    public void setTokenType(String tokenType) {
        this.mTokenType = tokenType;
    }
}
