/*
 * Activates a device with a license on a background thread, signing with a caller-supplied session
 * key instead of the session's own credentials. run serializes license and device type into the
 * body. It builds keyed header parameters and a keyed signature over that same map, then posts to
 * the license activation endpoint. The parsed reply, or an error string, goes to the listener from
 * this worker thread.
 */
package com.zaltatro.common;

import com.google.gson.GsonBuilder;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ActivateWithLicenseKeyThread extends Thread
{
    public final KugouSession session;

    public final String license;

    public final String devType;

    /**
     * Passed to both keyed builders in run, so the header parameters and the signature are derived
     * from the same key.
     */
    public final String sessionKey;

    public final IKGMusicHttpResp callback;

    public ActivateWithLicenseKeyThread(KugouSession session, String license, String devType,
            String sessionKey, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.license = license;
        this.devType = devType;
        this.sessionKey = sessionKey;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        HashMap<String, String> urls = new HashMap<>();
        urls.put("license", license);
        urls.put("devtype", devType);
        // HTML escaping is off, so characters such as <, > and = in the license stay literal
        // instead of becoming Gson unicode escapes in the body.
        String msg = (new GsonBuilder()).disableHtmlEscaping().create().toJson(urls);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), msg);
        HashMap<String, String> urlParams = KugouSession.buildKeyedHeaderParams(session, sessionKey);
        // The signature covers the same map that was serialized as the body, so body and signature
        // agree on license and devtype.
        urlParams.put("signature", KugouSession.buildKeyedSignature(session, sessionKey, urls));
        Headers headers = KugouSession.buildHeaders(session, urlParams);
        Request request = new Request.Builder()
                .url("https://thirdsso.zaltatro.com/v1/activate/withlicense")
                .headers(headers)
                .post(body)
                .build();

        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String msg2 = response.body().string();
                JSONObject jsonObject = KugouJsonParser.parseJsonObject(msg2);
                // A reply is recorded in the session only on this branch, when the first parse
                // returns non-null.
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                } else {
                    // The same text is parsed again and the result goes to onSuccess, so a 2xx
                    // reply that did not parse is still reported as success, not through onFail.
                    jsonObject = KugouJsonParser.parseJsonObject(msg2);
                    callback.onSuccess(jsonObject);
                }
            } else {
                // The body is closed unread; the failure text is the network response's string
                // form, not the server's body.
                response.close();
                callback.onFail(response.networkResponse().toString());
            }
        } catch (Exception e) {
            callback.onFail(e.toString());
        }
    }
}
