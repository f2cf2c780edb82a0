package com.zaltatro.kgmusicsdk;

import org.json.JSONObject;

/**
 * The answer of one music SDK request.
 */
public interface IKGMusicHttpResp {
    void onSuccess(JSONObject jsonObject);

    void onFail(String error);
}
