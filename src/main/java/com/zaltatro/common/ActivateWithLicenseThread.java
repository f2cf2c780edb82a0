/*
 * Activates a device with a license on a background thread, signing with the session's own
 * credentials. run puts license and device type into one map, serializes it as the body and passes
 * the same map to the signature builder. It then posts to the license activation endpoint. The
 * parsed reply, or an error string, goes to the listener on this worker thread.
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

public class ActivateWithLicenseThread extends Thread
{
    public final KugouSession session;

    public final String license;

    public final String devType;

    public final IKGMusicHttpResp callback;

    public ActivateWithLicenseThread(KugouSession session, String license, String devType, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.license = license;
        this.devType = devType;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        HashMap<String, String> bodyParam = new HashMap<>();
        bodyParam.put("license", license);
        bodyParam.put("devtype", devType);
        // Escaping is disabled so license characters such as = or < reach the server as written
        // rather than as unicode escapes.
        String jsonMsg = (new GsonBuilder()).disableHtmlEscaping().create().toJson(bodyParam);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        // Unlike the keyed variant, header parameters and signature come from the session alone.
        HashMap<String, String> urlParams = KugouSession.buildHeaderParams(session);
        // The signature is derived from the body map, so any change to the body keys has to happen
        // before this line to be covered.
        urlParams.put("signature", KugouSession.buildSignature(session, bodyParam));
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
                // string() consumes and closes the body, so it can be read once; msg is reused for
                // the second parse below.
                String msg = response.body().string();
                JSONObject jsonObject = KugouJsonParser.parseJsonObject(msg);
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                } else {
                    // Falling back to the same parser means a 2xx reply that did not parse still
                    // reaches onSuccess and is not recorded.
                    jsonObject = KugouJsonParser.parseJsonObject(msg);
                    callback.onSuccess(jsonObject);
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
