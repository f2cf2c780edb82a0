// Stand-in for the HMS AccountGetTokenOptions (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which account a token is asked for, and whether it is a token request.
 */
public class AccountGetTokenOptions {
    private final String mAccountName;

    private final boolean mIsFromRequestToken;

    public AccountGetTokenOptions(String accountName, boolean isFromRequestToken) {
        mAccountName = accountName;
        mIsFromRequestToken = isFromRequestToken;
    }

    public JSONObject toJsonObject() throws JSONException {
        return new JSONObject().put("accountName", mAccountName).put("fromRequestToken", mIsFromRequestToken);
    }
}
