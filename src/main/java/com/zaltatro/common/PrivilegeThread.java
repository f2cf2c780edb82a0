/*
 * Queries the session's privileges on a background thread. run posts an empty JSON body to the
 * privilege endpoint, with header parameters from the session and a signature built over an empty
 * parameter map. A parsed reply goes to onSuccess and is recorded in the session. An unparsed
 * reply, an HTTP error or any exception goes to onFail.
 */
package com.zaltatro.common;

import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class PrivilegeThread extends Thread
{
    public final KugouSession session;
    public final IKGMusicHttpResp callback;

    public PrivilegeThread(KugouSession session, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        // Never filled; it is passed only to buildSignature, matching the empty request body.
        HashMap<String, String> bodyParam = new HashMap<>();
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        // The body is an empty string with a JSON media type, so its content length is zero.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        HashMap<String, String> urlParams = KugouSession.buildHeaderParams(session);
        // The signature input is the empty map, not urlParams.
        urlParams.put("signature", KugouSession.buildSignature(session, bodyParam));
        Headers headers = KugouSession.buildHeaders(session, urlParams);
        Request request = new Request.Builder()
                .url("https://thirdsso.zaltatro.com/v1/get_privilege")
                .headers(headers)
                .post(body)
                .build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String msg = response.body().string();
                // The null branch reports the unreadable text to onFail.
                JSONObject jsonObject = KugouJsonParser.parseJsonObject(msg);
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    // Recording happens only after the listener returns normally.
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
