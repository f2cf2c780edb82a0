// Stand-in for the HMS AccountSignInRequest (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.entity.account;

import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.account.AccountGetTokenOptions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A sign-in request: the auth params and, for a token request, its options.
 */
public class AccountSignInRequest {
    private AccountAuthParams mAccountAuthParams;

    private AccountGetTokenOptions mAccountGetTokenOptions;

    public void setAccountAuthParams(AccountAuthParams params) {
        mAccountAuthParams = params;
    }

    public void setAccountGetTokenOptions(AccountGetTokenOptions options) {
        mAccountGetTokenOptions = options;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        if (mAccountAuthParams != null) {
            json.put("accountAuthParams", mAccountAuthParams.toJsonObject());
        }
        if (mAccountGetTokenOptions != null) {
            json.put("accountGetTokenOptions", mAccountGetTokenOptions.toJsonObject());
        }
        return json.toString();
    }
}
