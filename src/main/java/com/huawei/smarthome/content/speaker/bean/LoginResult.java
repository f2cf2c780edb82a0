/*
 * Holds a login outcome: result, photo link, display name, access token, auth code and user id.
 * Lombok adds accessors and both constructors.
 */
package com.huawei.smarthome.content.speaker.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 登录
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoginResult {
    public String result;
    public String photoUrl;
    public String displayName;
    public String accessToken;
    public String authcode;
    public String userId;

    /**
     * Sets only result; the other five fields stay null.
     */
    public LoginResult(String result) {
        this.result = result;
    }
}
