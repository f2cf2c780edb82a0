package com.zaltatro.common;

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import org.json.JSONObject;

/**
 * Passes the result of the session restore after a verify-code login to that login's callback.
 */
public class ApiRequest implements IKGMusicHttpResp {
    public final VerifyCodeLoginThread owner;

    public ApiRequest(VerifyCodeLoginThread owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        this.owner.callback.onSuccess(jsonObject);
    }

    @Override
    public void onFail(String str) {
        this.owner.callback.onFail(str);
    }
}
