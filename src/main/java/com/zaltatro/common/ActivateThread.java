/*
 * Sends one signed activation request for a device type on a background thread and passes the
 * parsed JSON reply to the listener. run builds a JSON body from the device type and takes the
 * HTTP client, base header parameters and signature from the session. It then posts to the
 * activate endpoint and blocks until the reply arrives. A parsed reply goes to onSuccess and is
 * recorded in the session. Unparsed replies, HTTP errors and exceptions go to onFail, all on this
 * worker thread.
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

/**
 * Start it with start(); calling run() directly performs the blocking network call on the caller's
 * thread.
 */
public class ActivateThread extends Thread
{

    public final KugouSession session;
    public final String devType;

    public final IKGMusicHttpResp callback;

    public ActivateThread(KugouSession session, String devtype, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.devType = devtype;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        // The thread was built without a Runnable, so this call does nothing and the work begins
        // below.
        super.run();
        HashMap<String, String> bodyParam = new HashMap<>();
        bodyParam.put("devtype", devType);
        String jsonMsg = new Gson().toJson(bodyParam);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        HashMap<String, String> urlParams = KugouSession.buildHeaderParams(session);
        // The signature is computed over the body parameters, not the URL parameters, and is added
        // before the headers are built from the map.
        urlParams.put("signature", KugouSession.buildSignature(session, bodyParam));
        Headers headers = KugouSession.buildHeaders(session, urlParams);
        Request request = new Request.Builder()
                .url("https://thirdsso.zaltatro.com/v1/activate")
                .headers(headers)
                .post(body)
                .build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            // Any 2xx status counts as success; string() reads the whole body and closes it.
            if (response.isSuccessful()) {
                String msg = response.body().string();
                // The null branch reports the unreadable text to onFail.
                JSONObject jsonObject = KugouJsonParser.parseJsonObject(msg);
                if (jsonObject != null) {
                    // The listener runs before the reply is recorded, so if onSuccess throws, the
                    // catch below also calls onFail and nothing is recorded.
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
