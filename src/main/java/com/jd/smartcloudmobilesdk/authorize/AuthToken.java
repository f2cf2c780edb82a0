/*
 * Plain serializable holder for the result of a user login authorization: user identity and
 * profile fields plus the access and refresh tokens with their time values, all kept as strings.
 */
package com.jd.smartcloudmobilesdk.authorize;

import java.io.Serializable;

/**
 * 用户登录授权获取AuthToken bean 类
 */
public class AuthToken implements Serializable {
    public String uid;
    public String avatar;
    public String userNick;
    public String time;
    public String expiresIn;
    public String accessToken;
    public String refreshToken;

    /**
     * Prints every field, tokens included.
     */
    @Override
    public String toString() {
        return "AuthToken{" +
                "uid='" + uid + '\'' +
                ", avatar='" + avatar + '\'' +
                ", userNick='" + userNick + '\'' +
                ", time='" + time + '\'' +
                ", expiresIn='" + expiresIn + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
