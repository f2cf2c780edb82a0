/*
 * Builds HTTP requests and sends them asynchronously on one shared OkHttp client, so results reach
 * the caller only through the okhttp3.Callback. sendPostRequest and sendRequest take a header map
 * and pass it through addHeader, which appends the caller's headers followed by a fixed set of
 * client headers; they then send a JSON POST or a GET. The two post overloads skip addHeader and
 * send the caller's Headers, or none, with a raw string body. Each sending method needs a non-null
 * URL that starts with "http", which both http and https URLs satisfy; otherwise it logs and
 * returns without calling the callback.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.os.Build;
import android.text.TextUtils;

import cafebabe.AppBuildHelper;
import cafebabe.AppLogger;

import com.huawei.smarthome.content.speaker.rnbridge.NetworkUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * okhttp request util
 *
 */
public class RequestUtil {
    public static final String TAG = RequestUtil.class.getSimpleName();

    /**
     * Header names and values that addHeader appends; X_IS_GRAY pairs with IS_GRAY or IS_NOT_GRAY,
     * and NETWORK_NONE is the bearer value when the connected type is -1.
     */
    public static final String CLIENT_VERSION = "x-client-version";
    public static final String APP_VERSION = "x-appVersion";
    public static final String LANGUAGE = "x-language";
    public static final String PHONE_OS = "x-client-ver-type";
    public static final String USER_ID = "x-huid";
    public static final String X_BEARER = "x-bearer";
    public static final String NETWORK_NONE = "None";
    public static final String PLATFORM_OS = "android";
    public static final String X_IS_GRAY = "x-is-gray";
    public static final String IS_GRAY = "1";
    public static final String IS_NOT_GRAY = "0";
    public static final String USER_AGENT = "User-Agent";
    public static final String HTTP_HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HTTP_CONTENT_APPLICATION_JSON_UTF8 = "application/json;charset=UTF-8";
    public static final String BASE_SCHEME = "http";

    /**
     * Every request shares this one client, so calls reuse its connection pool and dispatcher.
     */
    public static OkHttpClient sClient = new OkHttpClient();

    /**
     * request header padding
     *
     * @param builder pass an object request builder
     * @param headerMap pass header parameter key-pair
     */
    public static void addHeader(Request.Builder builder, Map<String, Object> headerMap) {
        if (builder == null) {
            AppLogger.error(true, TAG, "requestBuilder is null");
            return;
        }

        if (headerMap != null && headerMap.size() > 0) {
            // The map is copied into a JSONObject and each value is read back as a string; if
            // getString throws, value stays null and the entry is skipped like an empty one.
            JSONObject headerJson = new JSONObject(headerMap);
            Iterator<String> keys = headerJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = null;
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                try {
                    value = headerJson.getString(key);
                } catch (JSONException e) {
                    AppLogger.error(true, TAG, "headerMap same value is null");
                }
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                builder.addHeader(key, value);
            }
        }

        // The fixed headers are appended with addHeader after the caller's, so a caller entry with
        // the same name is kept alongside them rather than replaced.
        builder.addHeader(HTTP_HEADER_CONTENT_TYPE, HTTP_CONTENT_APPLICATION_JSON_UTF8);
        builder.addHeader(PHONE_OS, PLATFORM_OS);
        // The gray header reports whether the app build is in gray release.
        builder.addHeader(X_IS_GRAY, AppBuildHelper.isGray() ? IS_GRAY : IS_NOT_GRAY);
        builder.addHeader(APP_VERSION, "12.0.1.305");
        builder.addHeader(CLIENT_VERSION, "12.0.1.305");

        // The User-Agent reads like model=M,brand=B,rom=,emui=,os=R, with the rom and emui fields
        // always empty.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("model=").append(Build.MODEL)
                .append(",brand=").append(Build.BRAND)
                .append(",rom=")
                .append(",emui=")
                .append(",os=").append(Build.VERSION.RELEASE);
        String userAgent = stringBuilder.toString();
        builder.addHeader(USER_AGENT, userAgent);
        // A connected type of -1 is sent as None; any other value, such as 1, is sent as its
        // decimal text.
        int networkType = NetworkUtil.getConnectedType();
        builder.addHeader(X_BEARER, networkType == -1 ? NETWORK_NONE: String.valueOf(networkType));
    }

    /**
     * Returns null for a null or empty string, otherwise a body typed application/json.
     */
    public static RequestBody exchangeBody(String requestBody) {
        if (TextUtils.isEmpty(requestBody)) {
            return null;
        }
        return RequestBody.create(MediaType.parse("application/json"), requestBody);
    }

    /**
     * Sends the given string as the whole request body with an empty header set, through the
     * four-argument post.
     */
    public static void post(String url, String credential, okhttp3.Callback callback) {
        Headers headers = new Headers.Builder()
                .build();
        post(url, headers, credential, callback);
    }


    /**
     * The content map is serialised into one JSON object for the body, and once the URL check
     * passes the headers always include the fixed client headers from addHeader.
     */
    public static void sendPostRequest(String url, Map<String, Object> headerMap,
            Map<String, Object> content, okhttp3.Callback callback) {
        if (!url.startsWith(BASE_SCHEME)) {
            AppLogger.error(false, TAG, "url must start with http");
            return;
        }

        Request.Builder request = new Request.Builder().url(url);
        addHeader(request, headerMap);

        JSONObject requestJson = new JSONObject(content);
        RequestBody requestBody = exchangeBody(requestJson.toString());

        Request requestRes = request.post(requestBody).build();
        sClient.newCall(requestRes).enqueue(callback);
    }

    /**
     * Uses the same URL check and headers as sendPostRequest, but sends a GET with no body.
     */
    public static void sendRequest(String url, Map<String, Object> headerMap, okhttp3.Callback callback) {
        if (!url.startsWith(BASE_SCHEME)) {
            AppLogger.error(false, TAG, "url must start with http");
            return;
        }

        Request.Builder requestBuilder = new Request.Builder().url(url);
        addHeader(requestBuilder, headerMap);

        Request requestRes = requestBuilder.get().build();
        sClient.newCall(requestRes).enqueue(callback);
    }

    /**
     * Unlike the other senders, this one uses the headers exactly as passed and does not apply
     * addHeader.
     */
    public static void post(String url, Headers headers, String bodyStr, okhttp3.Callback callback) {
        if (!url.startsWith(BASE_SCHEME)) {
            AppLogger.error(false, TAG, "url must start with http");
            return;
        }

        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .post(new RequestBody() {

                    @Override
                    public MediaType contentType() {
                        // With a null content type the body adds no Content-Type of its own, so
                        // any such header must come from headers.
                        return null;
                    }

                    @Override
                    public void writeTo(BufferedSink sink) throws IOException {
                        // The string is written in the platform default charset each time the body
                        // is written.
                        sink.writeString(bodyStr, Charset.defaultCharset());
                        sink.flush();
                    }
                })
                .build();

        sClient.newCall(request).enqueue(callback);
    }
}
