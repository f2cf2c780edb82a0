/*
 * Fetches the ranking lists on a background thread. run signs a map of nonce, session user id and
 * token, then sends that map as both headers and JSON body to the rank list endpoint. The reply is
 * parsed with the rank list parser, falling back to a generic parse when that yields null. Results
 * go to onSuccess; HTTP errors and I/O failures go to onFail.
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

public class RankListThread extends Thread
{
    public final KugouSession session;

    public final IKGMusicHttpResp callback;

    public RankListThread(KugouSession session, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        HashMap<String, String> urlParams = new HashMap<>();
        // The helper is passed the map and three key names; its return value is stored as nonce.
        urlParams.put("nonce", SharedHelpers.putKugouInfo(session, urlParams, "appid", "uuid", "timestamp"));
        urlParams.put("userid", session.getUserId());
        urlParams.put("token", session.getToken());
        // The signature covers every entry put so far and is then added to that same map.
        urlParams.put("signature", KugouSession.buildSignature(session, urlParams));
        String jsonMsg = (new Gson()).toJson(urlParams);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        // Headers and body both come from urlParams, so they carry identical values, including the
        // signature.
        Request request = SharedHelpers.newRequestBuilder("https://thirdsso.zaltatro.com/v1/rank/list").headers(KugouSession.buildHeaders(session, urlParams)).post(body).build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String msg = response.body().string();
                JSONObject jsonObject = KugouJsonParser.parseRankList(msg);
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                    // Returning here keeps the failure branch from running after a success.
                    return;
                }
                jsonObject = KugouJsonParser.parseJsonObject(msg);
                callback.onSuccess(jsonObject);
                return;
            }
            // Closed before onFail is called; the failure text comes from networkResponse, not
            // from the body.
            response.close();
            callback.onFail(response.networkResponse().toString());
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(e.toString());
        }
    }
}
