/*
 * Builds one POST request per call from a path and a JSON body, sends it asynchronously on a
 * shared OkHttp client, and hands the outcome back on the main thread. The map overloads serialise
 * through getStringEntity3 and the no-body overload sends an empty object; all of them end in the
 * string overload. deliver posts to the main handler, then calls onSuccess or onFailure, followed
 * by onFinish.
 */
package com.jd.smartcloudmobilesdk.net;

import android.os.Handler;
import android.os.Looper;

import com.jd.smartcloudmobilesdk.init.AppManager;
import com.jd.smartcloudmobilesdk.utils.Constant;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Posts JSON bodies to the cloud. A path without a scheme is taken relative to the server address;
 * the access token, when one is registered, goes in the "Authorization" header.
 */
public final class NetManager {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NetManager() {
    }

    /**
     * The JSON text of the parameters.
     */
    public static String getStringEntity3(Map<String, ?> params) {
        return new JSONObject(params).toString();
    }

    public static void post(String url, ResponseCallback callback) {
        post(url, "{}", callback);
    }

    public static void post(String url, Map<String, ?> params, ResponseCallback callback) {
        post(url, getStringEntity3(params), callback);
    }

    public static void post(String url, String body, ResponseCallback callback) {
        Request.Builder builder = new Request.Builder()
            .url(url.contains("://") ? url : Constant.SERVER_ADDRESS + url)
            .post(RequestBody.create(JSON, body));
        String accessToken = AppManager.getInstance().getAccessToken();
        // A null token leaves the header out; an empty token is still sent.
        if (accessToken != null) {
            builder.header("Authorization", accessToken);
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, false, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                // Non-2xx answers fail with the status code first, e.g. "404 " followed by the
                // body text; a missing body counts as "".
                deliver(callback, response.isSuccessful(), response.isSuccessful() ? text : response.code() + " " + text);
            }
        });
    }

    private static void deliver(ResponseCallback callback, boolean success, String text) {
        MAIN.post(() -> {
            // A null callback is checked only here, so the response is still read but silently
            // dropped.
            if (callback == null) {
                return;
            }
            if (success) {
                callback.onSuccess(text);
            } else {
                callback.onFailure(text);
            }
            callback.onFinish();
        });
    }
}
