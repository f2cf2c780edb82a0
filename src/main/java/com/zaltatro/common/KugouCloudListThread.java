/*
 * Reads one page of files from a cloud song list on a background thread. run puts nonce, session
 * user id and token, a fixed client version, client time, and the list, type and paging values as
 * strings into one map. It signs that map and uses it as both headers and JSON body. The reply is
 * parsed as collected songs, or by the generic parser when that yields null, and delivered to
 * onSuccess; errors go to onFail.
 */
package com.zaltatro.common;

import cafebabe.SharedHelpers;

import com.google.gson.Gson;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class KugouCloudListThread extends Thread
{

    public final KugouSession session;
    /**
     * listId, type, page and pageSize are sent as decimal strings; for example, page 2 and
     * pageSize 30 become "2" and "30".
     */
    public final int listId;

    public final int type;

    public final int page;

    public final int pageSize;

    public final IKGMusicHttpResp callback;

    public KugouCloudListThread(KugouSession session, int listId, int type, int page, int pagesize, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.listId = listId;
        this.type = type;
        this.page = page;
        this.pageSize = pagesize;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        HashMap<String, String> urlParams = new HashMap<>();
        // The string returned by the helper, which also receives the map, is stored as nonce.
        urlParams.put("nonce", SharedHelpers.putKugouInfo(session, urlParams, "appid", "uuid", "timestamp"));
        urlParams.put("userid", session.getUserId());
        urlParams.put("token", session.getToken());
        urlParams.put("clientver", "10009");
        urlParams.put("clienttime", KugouSession.getClientTime());
        urlParams.put("listid", String.valueOf(listId));
        urlParams.put("type", String.valueOf(type));
        urlParams.put("page", String.valueOf(page));
        urlParams.put("pagesize", String.valueOf(pageSize));
        // Signed after every list and paging value is in the map, so all of them are covered; the
        // signature itself then travels in the headers and the body.
        urlParams.put("signature", KugouSession.buildSignature(session, urlParams));
        Headers headers = KugouSession.buildHeaders(session, urlParams);
        // Serialized after signing, so the body is the signed map plus its signature entry.
        String jsonMsg = new Gson().toJson(urlParams);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        Request request = new Request.Builder()
                .url("https://thirdsso.zaltatro.com/v1/cloudlist_get_list_all_file")
                .headers(headers)
                .post(body)
                .build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String msg = response.body().string();
                // Only a non-null result from this parser is recorded in the session; the fallback
                // result is not.
                JSONObject jsonObject = KugouJsonParser.parseCollectedSongs(msg);
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                } else {
                    jsonObject = KugouJsonParser.parseJsonObject(msg);
                    callback.onSuccess(jsonObject);
                }
            } else {
                // The listener is told before the response is closed.
                callback.onFail(response.networkResponse().toString());
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(e.toString());
        }

    }
}
