/*
 * Fetches one page of songs from a ranking on a background thread. run adds the rank id, rank
 * type, page and page size as decimal strings to the usual nonce, user id and token. It signs the
 * map and sends it as both headers and JSON body. The reply is parsed as a file list with optional
 * remarks, or generically when that yields null, and passed to onSuccess; errors go to onFail.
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

public class RankSongThread extends Thread
{

    public final KugouSession session;

    public final int rankId;

    /**
     * Sent under the key ranktype.
     */
    public final int rankType;

    /**
     * page and pageSize are passed through unchecked; a page of 0 is sent as "0".
     */
    public final int page;

    public final int pageSize;

    public final IKGMusicHttpResp callback;

    public RankSongThread(KugouSession session, int rankID, int type, int page, int pagesize, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.rankId = rankID;
        this.rankType = type;
        this.page = page;
        this.pageSize = pagesize;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        HashMap<String, String> urlParams = new HashMap<>();
        urlParams.put("nonce", SharedHelpers.putKugouInfo(session, urlParams, "appid", "uuid", "timestamp"));
        urlParams.put("userid", session.getUserId());
        urlParams.put("token", session.getToken());
        urlParams.put("rankid", String.valueOf(rankId));
        urlParams.put("ranktype", String.valueOf(rankType));
        urlParams.put("page", String.valueOf(page));
        urlParams.put("pagesize", String.valueOf(pageSize));
        // Signed after the rank and paging values are in place, so the signature covers them; the
        // signature itself then joins the map.
        urlParams.put("signature", KugouSession.buildSignature(session, urlParams));
        String jsonMsg = new Gson().toJson(urlParams);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        Request request = SharedHelpers.newRequestBuilder("https://thirdsso.zaltatro.com/v1/rank/song").headers(KugouSession.buildHeaders(session, urlParams)).post(body).build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String msg = response.body().string();
                // A non-null result is recorded; when it is null, the generic parser's result goes
                // to onSuccess unrecorded.
                JSONObject jsonObject = KugouJsonParser.parseFileListOptionalRemark(msg);
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    // Recording follows the listener, so it is skipped if onSuccess throws.
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                    return;
                }
                jsonObject = KugouJsonParser.parseJsonObject(msg);
                callback.onSuccess(jsonObject);
                return;
            }
            // The body is closed unread before onFail receives the network response's string form.
            response.close();
            callback.onFail(response.networkResponse().toString());
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(e.toString());
        }
    }
}
