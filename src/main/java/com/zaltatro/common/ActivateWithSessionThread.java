/*
 * Runs the plain device activation call but authenticates it with a caller-supplied session key.
 * run serializes the device type and derives keyed header parameters and a keyed signature over
 * that one-entry map. It posts to the activate endpoint and waits for the reply on this thread. A
 * parsed reply goes to onSuccess and is recorded in the session; unparsed replies, HTTP errors and
 * exceptions go to onFail.
 */
package com.zaltatro.common;

import com.google.gson.Gson;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ActivateWithSessionThread extends Thread
{
    public final KugouSession session;

    public final String devType;

    /**
     * Used for both the keyed header parameters and the keyed signature.
     */
    public final String sessionKey;

    public final IKGMusicHttpResp callback;

    public ActivateWithSessionThread(KugouSession session, String devType, String sessionKey, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.devType = devType;
        this.sessionKey = sessionKey;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        HashMap<String, String> urls = new HashMap<>();
        urls.put("devtype", devType);
        // Default Gson escaping is kept here, unlike the license variants, so HTML characters in a
        // device type would be escaped in the body.
        String jsonMsg = (new Gson()).toJson(urls);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        HashMap<String, String> header = KugouSession.buildKeyedHeaderParams(session, sessionKey);
        // The signature covers only devtype, the same single entry serialized as the body.
        header.put("signature", KugouSession.buildKeyedSignature(session, sessionKey, urls));
        Headers headers = KugouSession.buildHeaders(session, header);
        Request request = new Request.Builder()
                .url("https://thirdsso.zaltatro.com/v1/activate")
                .headers(headers)
                .post(body)
                .build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            // Only 2xx replies are read; others are closed and reported without reading the body.
            if (response.isSuccessful()) {
                String msg = response.body().string();
                // The null branch reports the unreadable text to onFail.
                JSONObject jsonObject = KugouJsonParser.parseJsonObject(msg);
                if (jsonObject != null) {
                    // onSuccess runs before recordResponse; an exception from it goes to onFail
                    // and skips recording.
                    callback.onSuccess(jsonObject);
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                } else {
                    callback.onFail(msg);
                }
            } else {
                response.close();
                callback.onFail(response.networkResponse().toString());
            }
        } catch (Exception e) {
            callback.onFail(e.toString());
        }

    }
}
