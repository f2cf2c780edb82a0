/*
 * Builds and sends HTTP requests to a cloud endpoint whose base address comes from DomainConfig,
 * and reports results through a SpeakerCallback. sendToScenarioCloud first checks its inputs and
 * joins the configured domain with the relative url. getBuilder then attaches the fixed headers:
 * JSON content type, bearer token, user id, a fresh trace id and client version. buildMethod
 * chooses GET, or POST with the JSON body, and the request goes to SpeakerCloudHttp with the
 * callback wrapped in a HagResponseAdapter. Each failure before sending calls the callback once
 * with HTTP_ERROR and empty strings.
 */
package com.huawei.smarthome.content.speaker.network;

import android.text.TextUtils;

import cafebabe.HagResponseAdapter;

import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.util.Iterator;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 与配网小艺中枢云侧研发对接接口
 */
public class ContentScenarioCloundHttp {
    public static final int LENGTH_ZERO = 0;
    public static final String TAG = ContentScenarioCloundHttp.class.getSimpleName();
    public static final String HEADER_AUTHORIZATION = "Authorization";
    public static final String STRING_BEARER = "Bearer ";
    public static final String X_USER_ID = "x-uid";
    public static final String STRING_CONTENT_TYPE = "Content-Type";
    /**
     * Sent as the Content-Type header and also used as the media type of POST bodies in
     * exchangeBody.
     */
    public static final String APPLICATION_JSON = "application/json;charset=UTF-8";
    public static final String X_TRACE_ID = "x-traceid";

    /**
     * 小艺中枢客户端版本(固定为1)
     */
    public static final String CLIENT_VERSION = "client-version";
    public static final String CLIENT_VERSION_TYPE = "1";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";
    /**
     * Result code given to the callback for each local failure that happens before the request is
     * sent.
     */
    public static final int HTTP_ERROR = -1;

    /**
     * The content argument is only passed on to getBuilder. With a null callback nothing can be
     * reported, so the call only logs and returns. method must be non-null, because buildMethod
     * calls hashCode on it; the emptiness check below guarantees this.
     */
    public static void sendToScenarioCloud(String content, String body, String method, String url,
        SpeakerCallback callback) {
        if (callback == null) {
            Log.warn(TAG, "sendToScenarioCloud callback is null");
            return;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
            Log.warn(TAG, "sendToScenarioCloud url or method is null");
            callback.onResult(HTTP_ERROR, "", "");
            return;
        }
        try {
            // The client is initialized on every send, so callers need no separate setup step.
            SpeakerCloudHttp.initClient();
            Log.info(TAG, "sendToScenarioCloud try");
            // url is appended to the domain as is. okhttp's HttpUrl.parse returns null when the
            // joined string is not a valid http or https URL, which includes the case where no
            // domain is configured.
            HttpUrl httpUrl = HttpUrl.parse(getScenarioDomain() + url);
            if (httpUrl == null) {
                Log.warn(TAG, "sendToScenarioCloud domain url is null");
                callback.onResult(HTTP_ERROR, "", "");
                return;
            }
            // An empty object is passed as the caller headers, so exchangeHeaders adds nothing
            // here and only the fixed headers from getBuilder are set.
            JSONObject map = new JSONObject();
            // An empty or null body becomes {}, so a POST still sends the body "{}". Malformed
            // JSON throws JSONException, which the catch below reports as HTTP_ERROR.
            JSONObject bodyJson = TextUtils.isEmpty(body) ? new JSONObject() : new JSONObject(body);
            Request.Builder builder = getBuilder(content, map, httpUrl);
            buildMethod(builder, method, bodyJson);
            Request request = builder.build();
            Log.info(TAG, "sendToScenarioCloud goto");
            SpeakerCloudHttp.get(request, new HagResponseAdapter(callback));
        } catch (JSONException | IllegalArgumentException e) {
            Log.error(TAG, "sendToScenarioCloud send cloud error");
            callback.onResult(HTTP_ERROR, "", "");
        }
    }

    /**
     * The first switch maps the method string to an index. Each hash match is confirmed with
     * equals, so a different string with the same hash is not taken for a known method. The
     * starting index matches no case, so any other string, including lowercase "get", reaches the
     * unhandled branch and leaves the builder unchanged.
     */
    public static void buildMethod(Request.Builder builder, String method, JSONObject body) {
        char c = 65535;
        switch (method.hashCode()) {
            case 70454:
                if (method.equals(METHOD_GET)) {
                    c = 0;
                    break;
                }
                break;
            case 2461856:
                if (method.equals("POST")) {
                    c = 1;
                    break;
                }
                break;
            default:
                break;
        }
        switch (c) {
            case 0:
                builder.get();
                return;
            case 1:
                // A null body leaves the builder unchanged, so no POST body or method is set by
                // this call.
                if (body == null) {
                    Log.warn(TAG, "body is null,can't post body");
                    return;
                } else {
                    builder.post(exchangeBody(body.toString()));
                    return;
                }
            default:
                Log.warn(TAG, "unHandle method:", method);
                return;
        }
    }

    /**
     * Wraps a JSON string as a request body with the UTF-8 JSON media type. An empty or null
     * string gives null instead of an empty body.
     */
    public static RequestBody exchangeBody(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), body);
    }

    /**
     * Copies each entry of the JSON object into the header builder and skips empty keys and empty
     * values. An empty or null object returns the builder untouched.
     */
    public static Headers.Builder exchangeHeaders(Headers.Builder builder, JSONObject headers) throws JSONException {
        if (headers == null || headers.length() == 0) {
            return builder;
        }
        Iterator<String> keySet = headers.keys();
        while (keySet.hasNext()) {
            String key = keySet.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = headers.getString(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // 防止设备端传过来的header，与cloud http定义下来的header有冲突导致的崩溃
            builder.removeAll(key);
            builder.add(key, value);
        }
        return builder;
    }

    /**
     * header中带有Content-Type Authorization x-uid x-traceid client-version
     *
     * @param content 调用方传入的内容（未使用）
     * @param headers 上层请求传过来的定制化header
     * @param httpUrl http url
     * @return Request.Builder
     */
    public static Request.Builder getBuilder(String content, JSONObject headers, HttpUrl httpUrl)
        throws JSONException {
        // headers() replaces every header on the builder, so the caller's headers must be
        // installed first. The fixed headers below use addHeader, so a caller header with the same
        // name stays next to the fixed one instead of being replaced.
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(httpUrl);

        // 添加上层调用方传入的header信息
        Headers.Builder headerBuilder = new Headers.Builder();
        exchangeHeaders(headerBuilder, headers);
        requestBuilder.headers(headerBuilder.build());

        Log.info(TAG, "getBuilder start");
        // header中固定存放content type
        requestBuilder.addHeader(STRING_CONTENT_TYPE, APPLICATION_JSON);
        // A missing token or user id only logs a warning, and the request is still built without
        // that header.
        String accessToken = SpeakerDatabaseApi.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            requestBuilder.addHeader(HEADER_AUTHORIZATION, STRING_BEARER + accessToken);
        } else {
            Log.warn(true, TAG, "getBuilder accessToken is empty");
        }

        String userId = SpeakerDatabaseApi.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            requestBuilder.addHeader(X_USER_ID, userId);
        } else {
            Log.warn(true, TAG, "getBuilder userId is empty");
        }
        // Every request gets a new random UUID as its trace id, a 36-character string such as
        // 123e4567-e89b-12d3-a456-426614174000.
        String traceId = UUID.randomUUID().toString();
        if (!TextUtils.isEmpty(traceId)) {
            requestBuilder.addHeader(X_TRACE_ID, traceId);
        } else {
            Log.warn(true, TAG, "getBuilder uuid is empty");
        }

        requestBuilder.addHeader(CLIENT_VERSION, CLIENT_VERSION_TYPE);
        return requestBuilder;
    }

    /**
     * An empty base address is only logged and still returned. sendToScenarioCloud then rejects it
     * through its null check on the parsed URL.
     */
    public static String getScenarioDomain() {
        String baseUrl = DomainConfig.getInstance().getProperty("domain_duola_commercial_cloud");
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "getScenarioDomain baseUrl is empty");
        }
        return baseUrl;
    }
}
