/*
 * Deletes one file from the user's cloud song list on a background thread. run assembles signed
 * header parameters from the session's user id and token, a fixed client version and the current
 * client time. It then builds a separate JSON body holding the same version, a second client time
 * reading and a one-item data list with the file id. The reply is parsed as a user list, with a
 * generic JSON parse as fallback, and passed to the listener.
 */
package com.zaltatro.common;

import cafebabe.SharedHelpers;

import com.google.gson.Gson;
import com.zaltatro.kgmusicsdk.IKGMusicHttpResp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class CloudDeleteThread extends Thread
{
    public final KugouSession session;

    /**
     * Sent as the only fileid entry in the body's data list.
     */
    public final int fileId;

    public final IKGMusicHttpResp callback;

    public CloudDeleteThread(KugouSession session, int songID, IKGMusicHttpResp listener)
    {
        this.session = session;
        this.fileId = songID;
        this.callback = listener;
    }

    @Override
    public void run()
    {
        super.run();
        HashMap<String, String> urlParams = new HashMap();
        // The helper receives the map and three key names; the string it returns is stored as
        // nonce.
        urlParams.put("nonce", SharedHelpers.putKugouInfo(session, urlParams, "appid", "uuid", "timestamp"));
        urlParams.put("userid", session.getUserId());
        urlParams.put("token", session.getToken());
        urlParams.put("clientver", "10009");
        urlParams.put("clienttime", KugouSession.getClientTime());
        // Signed last, over the header parameters only; the body carrying the file id is not part
        // of the signature input.
        urlParams.put("signature", KugouSession.buildSignature(session, urlParams));
        Headers headers = KugouSession.buildHeaders(session, urlParams);
        HashMap<String, Integer> arg = new HashMap<>();
        arg.put("fileid", fileId);
        HashMap<String, Object> map = new HashMap();
        map.put("clientver", "10009");
        // A second getClientTime call, so the header and the body each carry their own reading.
        map.put("clienttime", KugouSession.getClientTime());
        ArrayList<HashMap<String, Integer>> dataList = new ArrayList<>();
        dataList.add(arg);
        // data is a list, so the body has the shape {"data":[{"fileid":N}],...}; for fileId 42 the
        // entry is {"fileid":42}, a JSON number, not a string.
        map.put("data", dataList);
        String jsonMsg = new Gson().toJson(map);
        OkHttpClient okHttpClient = KugouSession.getHttpClient(session);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        Request request = new Request.Builder()
                .url("https://thirdsso.zaltatro.com/v1/cloudlist_del_song")
                .headers(headers)
                .post(body)
                .build();

        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String msg = response.body().string();
                // Parsed with the user list parser; if it returns null, the generic parser's
                // result is passed to onSuccess instead and nothing is recorded.
                JSONObject jsonObject = KugouJsonParser.parseUserListInfo(msg);
                if (jsonObject != null) {
                    callback.onSuccess(jsonObject);
                    KugouSession.recordResponse(session, "", jsonObject.toString());
                } else {
                    jsonObject = KugouJsonParser.parseJsonObject(msg);
                    callback.onSuccess(jsonObject);
                }
            } else {
                response.close();
                callback.onFail(response.networkResponse().toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(e.toString());
        }

    }
}
