package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Set;

/**
 * 提供登陆的具体信息
 */
public class LoginInfoEntity {
    public String mAccessToken;

    public String mAuthCode;

    public String mRefreshToken;

    /**
     * The set is stored by reference in setScope and returned as-is by getScope. Changes made
     * through either reference are shared.
     */
    public Set<Scope> mScopes;

    public String mTokenType;

    public GetUserInfoResponseEntity mUserInfo;

    /**
     * 获取 access token
     *
     * @return access token
     */
    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * 获取鉴权码
     *
     * @return 鉴权码
     */
    public String getAuthCode() {
        return mAuthCode;
    }

    /**
     * 获取一个刷新令牌
     *
     * @return 刷新令牌
     */
    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * 获取用户授权列表
     *
     * @return 用户授权列表
     */
    public Set<Scope> getScope() {
        return mScopes;
    }

    /**
     * 获取 access token 类型
     *
     * @return access token 类型
     */
    public String getTokenType() {
        return mTokenType;
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    public GetUserInfoResponseEntity getUserInfo() {
        return mUserInfo;
    }

    /**
     * 设置 access token
     *
     * @param accessToken access token
     */
    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    /**
     * 设置鉴权码
     *
     * @param authCode 鉴权码
     */
    public void setAuthCode(String authCode) {
        this.mAuthCode = authCode;
    }

    /**
     * 设置刷新 token
     *
     * @param refreshToken 刷新 token
     */
    public void setRefreshToken(String refreshToken) {
        this.mRefreshToken = refreshToken;
    }

    /**
     * 设置用户授权列表
     *
     * @param scope 用户授权列表
     */
    public void setScope(Set<Scope> scope) {
        this.mScopes = scope;
    }

    /**
     * 设置 token 类型
     *
     * @param tokenType token 类型
     */
    public void setTokenType(String tokenType) {
        this.mTokenType = tokenType;
    }

    /**
     * 设置用户信息
     *
     * @param userInfo 用户信息
     */
    public void setUserInfo(GetUserInfoResponseEntity userInfo) {
        this.mUserInfo = userInfo;
    }
}
