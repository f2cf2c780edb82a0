/*
 * Holds the result of a login: tokens, auth code, granted scopes, token type and the user's
 * profile. IAuthHuaweiId.LoginInfoAccount wraps an instance and reads the access token and the
 * profile from it.
 */
package com.huawei.hiscenario.smarthome;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.Set;

public class LoginInfoEntity {
    public String mAccessToken;
    public String mAuthCode;
    public String mRefreshToken;
    /**
     * setScope and getScope hand over this same Set reference, so a change made through either
     * side is visible to both.
     */
    public Set<Scope> mScopes;
    public String mTokenType;
    /**
     * Null unless setUserInfo or a direct write assigns it.
     */
    public GetUserInfoResponseEntity mUserInfo;

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getAuthCode() {
        return mAuthCode;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public Set<Scope> getScope() {
        return mScopes;
    }

    public String getTokenType() {
        return mTokenType;
    }

    /**
     * IAuthHuaweiId.LoginInfoAccount dereferences this directly, so it must be set before wrapping.
     */
    public GetUserInfoResponseEntity getUserInfo() {
        return mUserInfo;
    }

    public void setAccessToken(String accessToken) {
        mAccessToken = accessToken;
    }

    public void setAuthCode(String authCode) {
        mAuthCode = authCode;
    }

    public void setRefreshToken(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    public void setScope(Set<Scope> scopes) {
        mScopes = scopes;
    }

    public void setTokenType(String tokenType) {
        mTokenType = tokenType;
    }

    public void setUserInfo(GetUserInfoResponseEntity userInfo) {
        mUserInfo = userInfo;
    }
}
