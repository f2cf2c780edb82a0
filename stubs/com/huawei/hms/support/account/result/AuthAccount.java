// Stand-in for the HMS AuthAccount (not served as a jar): only what this app calls.
package com.huawei.hms.support.account.result;

/**
 * A signed-in account: its id and the tokens granted.
 */
public class AuthAccount {
    private final String mUid;

    private final String mAccessToken;

    public AuthAccount(String uid, String accessToken) {
        mUid = uid;
        mAccessToken = accessToken;
    }

    public String getUid() {
        return mUid;
    }

    public String getAccessToken() {
        return mAccessToken;
    }
}
