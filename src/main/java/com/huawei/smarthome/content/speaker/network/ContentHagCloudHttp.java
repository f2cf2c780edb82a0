/*
 * Sends asynchronous JSON requests with OkHttp to a URL used exactly as given, adding an
 * Authorization header from the stored access token. sendToHagCloud checks the callback, path and
 * method, converts the header map, and hands off to realSendToHagCloud. realSendToHagCloud builds
 * the body, headers and method and sends the request through an adapter that reports to the
 * SpeakerCallback. Input and build errors come back as HTTP_ERROR with empty strings.
 */
package com.huawei.smarthome.content.speaker.network;

import android.text.TextUtils;

import cafebabe.HagResponseAdapter;

import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.Iterator;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * hag请求
 *
 */
public class ContentHagCloudHttp {
    public static final String TAG = ContentHagCloudHttp.class.getSimpleName();

    public static final String METHOD_GET = "GET";

    public static final String METHOD_POST = "POST";

    public static final String STRING_CONTENT_TYPE = "Content-Type";

    public static final String APPLICATION_JSON = "application/json";

    public static final String STRING_AUTHORIZATION = "Authorization";

    public static final String STRING_BEARER = "Bearer ";

    public static final String VERSION = "version";

    public static final int HTTP_ERROR = -1;

    public static final int LENGTH_ZERO = 0;

    /**
     * 发送请求
     *
     * @param jsonHeader header map
     * @param jsonBody body map
     * @param method method
     * @param baseUrl String
     * @param speakerCallback SpeakerCallback
     */
    public static void sendToHagCloud(Map<String, Object> jsonHeader, Map<String, Object> jsonBody,
        String method, String baseUrl, SpeakerCallback speakerCallback) {
        // With no callback there is no way to report a result, so nothing is sent.
        if (speakerCallback == null) {
            Log.warn(TAG, "callback is null");
            return;
        }
        // An empty URL or method is reported as an error before any network work.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(method)) {
            speakerCallback.onResult(HTTP_ERROR, "", "");
            return;
        }
        // A null header map becomes an empty object, so only the fixed headers are sent.
        JSONObject header = jsonHeader == null ? new JSONObject() : new JSONObject(jsonHeader);
        realSendToHagCloud(header, jsonBody, method, baseUrl, speakerCallback);
    }

    /**
     * A JSONException or IllegalArgumentException is logged and reports HTTP_ERROR, as does a
     * null URL.
     */
    public static void realSendToHagCloud(JSONObject header, Map<String, Object> jsonBody, String method, String url,
        SpeakerCallback speakerCallback) {
        // A null body map becomes "{}", so a POST always carries a JSON object.
        JSONObject body = jsonBody == null ? new JSONObject() : new JSONObject(jsonBody);
        try {
            SpeakerCloudHttp.initClient();
            // Unlike the domain-prefixed sender, the URL is parsed verbatim; an unparsable string
            // gives null and an error report.
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                speakerCallback.onResult(HTTP_ERROR, "", "");
                return;
            }
            Request.Builder requestBuilder = new Request.Builder().url(httpUrl);
            Headers.Builder builder = new Headers.Builder();
            exchangeHeaders(builder, header);
            Headers headers = builder.build();
            // headers() replaces the whole header set, so the fixed headers are added after it.
            requestBuilder.headers(headers);
            requestBuilder.addHeader(STRING_CONTENT_TYPE, APPLICATION_JSON);
            // The token is read fresh for each request and used as the header value unchanged.
            String accessToken = SpeakerDatabaseApi.getAccessToken();
            if (!TextUtils.isEmpty(accessToken)) {
                requestBuilder.addHeader(STRING_AUTHORIZATION, accessToken);
            } else {
                Log.warn(true, TAG, " accessToken is empty");
                // With no token the header is still sent, carrying only the STRING_BEARER text.
                requestBuilder.addHeader(STRING_AUTHORIZATION, STRING_BEARER);
            }
            // An unrecognised method leaves OkHttp's default of GET in place.
            buildMethod(requestBuilder, method, body);
            SpeakerCloudHttp.get(requestBuilder.build(), new HagResponseAdapter(speakerCallback));
        } catch (JSONException e) {
            Log.error(TAG, "send cloud error");
            speakerCallback.onResult(HTTP_ERROR, "", "");
        } catch (IllegalArgumentException e) {
            Log.error(TAG, "data is illegal");
            speakerCallback.onResult(HTTP_ERROR, "", "");
        }
    }

    /**
     * 构造post请求体
     *
     * @param jsonBody 数据
     * @return 请求体
     */
    public static RequestBody exchangeBody(String jsonBody) {
        // An empty string yields no body at all.
        if (TextUtils.isEmpty(jsonBody)) {
            return null;
        }
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), jsonBody);
    }

    /**
     * Copies each entry with a non-empty key and value, keeping one value per key. Example:
     * {"x":"1","y":""} adds only x: 1.
     */
    public static Headers.Builder exchangeHeaders(Headers.Builder builder, JSONObject jsonHeader)
        throws JSONException {
        if (jsonHeader == null || jsonHeader.length() == LENGTH_ZERO) {
            return builder;
        }
        Iterator<String> it = jsonHeader.keys();
        while (it.hasNext()) {
            String key = it.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = jsonHeader.getString(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            builder.removeAll(key);
            builder.add(key, value);
        }
        return builder;
    }

    /**
     * Method names match case-sensitively; anything else is logged and the builder keeps its
     * default.
     */
    public static void buildMethod(Request.Builder builder, String method, JSONObject jsonBody) {
        switch (method) {
            case METHOD_GET:
                builder.get();
                break;
            case METHOD_POST:
                if (jsonBody == null) {
                    Log.warn(TAG, "body is null,can't post body");
                } else {
                    builder.post(exchangeBody(jsonBody.toString()));
                }
                break;
            default:
                Log.warn(TAG, "unHandle method:", method);
                break;
        }
    }
}
