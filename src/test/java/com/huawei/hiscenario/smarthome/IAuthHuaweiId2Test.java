/*
 * Checks that LoginInfoAccount reads the access token from the LoginInfoEntity and the uid,
 * nickname, avatar and service country from its nested user info.
 */
package com.huawei.hiscenario.smarthome;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IAuthHuaweiId2Test {
    @Test
    public void readsTheAccountFromTheUserInfoOfTheLoginResult() {
        GetUserInfoResponseEntity userInfo = new GetUserInfoResponseEntity();
        userInfo.setUserId("uid-9");
        userInfo.setNickName("Carol");
        userInfo.setHeadPictureUrl("https://avatar.example/c.png");
        // The national code is set to a different value from the service code, so the assertion
        // can tell which of the two the getter returns.
        userInfo.setNationalCode("DE");
        userInfo.setServiceNationalCode("FR");
        LoginInfoEntity login = new LoginInfoEntity();
        login.setAccessToken("token-2");
        // The user info must be attached to the login result before wrapping it, because the
        // account reads every field except the token through it.
        login.setUserInfo(userInfo);

        IAuthHuaweiId account = new IAuthHuaweiId.LoginInfoAccount(login);
        assertEquals("token-2", account.getAccessToken());
        assertEquals("uid-9", account.getUid());
        assertEquals("Carol", account.getNickName());
        assertEquals("https://avatar.example/c.png", account.getAvatarUri());
        // The service country is the srvNationalCode, not the user's own national code.
        assertEquals("FR", account.getServiceCountryCode());
    }
}
