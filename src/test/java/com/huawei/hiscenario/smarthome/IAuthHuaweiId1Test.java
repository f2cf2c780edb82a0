/*
 * Checks that HmsAccount exposes an AuthHuaweiId's fields through the IAuthHuaweiId getters, and
 * that the nickname falls back to the email when the display name is null or empty.
 */
package com.huawei.hiscenario.smarthome;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IAuthHuaweiId1Test {
    private static IAuthHuaweiId wrap(String displayName, String email) {
        // Only the display name and email change between calls; uid, avatar, access token, auth
        // code and country code stay fixed, so the getter assertions can use them as constants.
        return new IAuthHuaweiId.HmsAccount(new AuthHuaweiId("uid-7", displayName, email, "https://avatar.example/a.png",
            "token-1", "code-1", "CN"));
    }

    @Test
    public void readsEachAccountFieldFromTheMatchingHmsGetter() {
        IAuthHuaweiId account = wrap("Alice", "alice@example.com");
        assertEquals("uid-7", account.getUid());
        assertEquals("token-1", account.getAccessToken());
        assertEquals("CN", account.getServiceCountryCode());
        assertEquals("https://avatar.example/a.png", account.getAvatarUri());
        assertEquals("Alice", account.getNickName());
    }

    @Test
    public void nickNameFallsBackToEmailWhenDisplayNameIsNullOrEmpty() {
        assertEquals("bob@example.com", wrap(null, "bob@example.com").getNickName());
        // Both a null and an empty display name count as missing, so the email is used in both
        // cases.
        assertEquals("bob@example.com", wrap("", "bob@example.com").getNickName());
    }
}
