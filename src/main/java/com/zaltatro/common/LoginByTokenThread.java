/*
 * Logs in with an existing user id and token on a background thread. Unlike the other calls, it
 * takes both values from its own fields rather than the session and signs them with the login
 * signature builder. After any 2xx reply it also parses VIP data from the raw text and stores it
 * in the session through updateVipInfo, whether or not the main parse succeeded.
 */
package com.zaltatro.common;

import cafebabe.SharedHelpers;

import com.google.gson.Gson;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class LoginByTokenThread extends Thread
{
    public final KugouSession session;

    /**
     * Sent as userid; the session's stored user id is not read anywhere in this class.
     */
    public final String userId;

    public final String token;

    public final IKGMusicHttpResp callback;

    public LoginByTokenThread(KugouSession session, String userID, String token, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.userId = userID;
        this.token = token;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("nonce", SharedHelpers.putKugouInfo(session, urlParams, "appid", "uuid", "timestamp"));
        urlParams.put("clientver", "10009");
        urlParams.put("mid", KugouSession.getMid());
        urlParams.put("userid", userId);
        urlParams.put("token", token);
        // Login signing uses buildLoginSignature, not buildSignature, over nonce, clientver, mid,
        // userid and token.
        urlParams.put("signature", KugouSession.buildLoginSignature(session, urlParams));
        String jsonMsg = new Gson().toJson(urlParams);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        Request request = SharedHelpers.newRequestBuilder("https://thirdsso.zaltatro.com/v1/login_by_token").headers(KugouSession.buildHeaders(session, urlParams)).post(body)
                .build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String msg = response.body().string();
                // parseJsonOrNull is tried first; on null, the generic parser's result goes to
                // onSuccess and nothing is recorded.
                JSONObject jsonObject = KugouJsonParser.parseJsonOrNull(msg);
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                } else {
                    jsonObject = KugouJsonParser.parseJsonObject(msg);
                    callback.onSuccess(jsonObject);
                }
                // Runs after the listener on both success branches, using the raw body text, so
                // VIP data is updated even when the reply was not recorded.
                KugouSession.updateVipInfo(session, KugouJsonParser.parseVipInfo(msg));
                return;
            }
            // On a non-2xx reply the body is closed unread, VIP info is left unchanged and onFail
            // gets the network response's string form.
            response.close();
            callback.onFail(response.networkResponse().toString());
        } catch (IOException e) {
            callback.onFail(e.toString());
        }
    }
}
