/*
 * Runs the same privilege query as the session-signed variant, but header parameters and signature
 * are derived from a caller-supplied key. run signs an empty map, posts an empty JSON body to the
 * privilege endpoint and blocks for the reply on this thread. Parsed replies are passed to
 * onSuccess and recorded in the session. Unparsed replies, HTTP errors and exceptions end in
 * onFail.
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

public class PrivilegeWithKeyThread extends Thread
{
    public final KugouSession session;

    /**
     * Passed to both buildKeyedHeaderParams and buildKeyedSignature.
     */
    public final String privilegeKey;

    public final IKGMusicHttpResp callback;

    public PrivilegeWithKeyThread(KugouSession session, String privilegekey, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.privilegeKey = privilegekey;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        // Never filled; it is the signature input that matches the empty body.
        HashMap<String, String> urls = new HashMap<>();
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        // A zero-length body, so nothing from the request content enters the signature.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        HashMap<String, String> header = KugouSession.buildKeyedHeaderParams(session, privilegeKey);
        header.put("signature", KugouSession.buildKeyedSignature(session, privilegeKey, urls));
        Headers headers = KugouSession.buildHeaders(session, header);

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
                // A body that cannot be parsed is reported as a failure.
                JSONObject jsonObject = KugouJsonParser.parseJsonObject(msg);
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    // Skipped if onSuccess throws, because the catch then takes over and calls
                    // onFail.
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                } else {
                    callback.onFail(msg);
                }
            } else {
                // The body is closed without being read.
                response.close();
                callback.onFail(response.networkResponse().toString());
            }
        } catch (Exception e) {
            callback.onFail(e.toString());
        }

    }
}
