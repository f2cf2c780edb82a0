package com.huawei.perrier.ota.base.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Posts a JSON body to a survey (NPS) address and hands the answer to the callback on OkHttp's
 * thread. Without an address the callback gets a failure at once.
 */
public final class HttpPoster {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpPoster() {
    }

    public static void post(String url, String json, Callback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(null, new IOException("no server address"));
            return;
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON_TYPE, json == null ? "" : json))
            .build();
        CLIENT.newCall(request).enqueue(callback);
    }
}
