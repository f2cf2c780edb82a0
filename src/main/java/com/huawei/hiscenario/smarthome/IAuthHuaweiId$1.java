package com.huawei.hiscenario.smarthome;

import android.text.TextUtils;

import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Adapter over an HMS AuthHuaweiId; all calls read through to the wrapped object.
 */
public final class IAuthHuaweiId$1 implements IAuthHuaweiId {
    public final AuthHuaweiId val$authId;

    public IAuthHuaweiId$1(AuthHuaweiId authHuaweiId) {
        this.val$authId = authHuaweiId;
    }

    public String getAccessToken() {
        return this.val$authId.getAccessToken();
    }

    public String getAvatarUri() {
        // Throws if the account has no avatar Uri, since toString is called on the result without
        // a check.
        return this.val$authId.getAvatarUri().toString();
    }

    public String getNickName() {
        String displayName = this.val$authId.getDisplayName();
        // Falls back to the email when the display name is null or empty.
        return TextUtils.isEmpty(displayName) ? this.val$authId.getEmail() : displayName;
    }

    public String getServiceCountryCode() {
        return this.val$authId.getServiceCountryCode();
    }

    public String getUid() {
        return this.val$authId.getUid();
    }
}
