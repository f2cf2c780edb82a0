// Stand-in for the HMS AuthHuaweiId (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.result;

import android.net.Uri;

import java.io.Serializable;

/**
 * The signed-in account: who it is and the tokens granted to the app.
 */
public class AuthHuaweiId implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String mUid;

    private final String mDisplayName;

    private final String mEmail;

    private final String mAvatarUri;

    private final String mAccessToken;

    private final String mAuthorizationCode;

    private final String mServiceCountryCode;

    public AuthHuaweiId(String uid, String displayName, String email, String avatarUri, String accessToken,
            String authorizationCode, String serviceCountryCode) {
        mUid = uid;
        mDisplayName = displayName;
        mEmail = email;
        mAvatarUri = avatarUri;
        mAccessToken = accessToken;
        mAuthorizationCode = authorizationCode;
        mServiceCountryCode = serviceCountryCode;
    }

    public String getUid() {
        return mUid;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }

    public Uri getAvatarUri() {
        return mAvatarUri == null ? null : Uri.parse(mAvatarUri);
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getAuthorizationCode() {
        return mAuthorizationCode;
    }

    public String getServiceCountryCode() {
        return mServiceCountryCode;
    }
}
