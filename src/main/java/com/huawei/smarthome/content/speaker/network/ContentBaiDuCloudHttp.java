/*
 * Builds JSON requests with OkHttp and sends them to a URL formed by putting a configured domain
 * in front of the given path. The header and body maps are turned into JSONObjects. Headers with a
 * non-empty key and value are copied in, Content-Type is set to JSON, and buildMethod applies GET
 * or POST. The callback overload reports through an adapter and reports input or build errors as
 * HTTP_ERROR. The other overload blocks and returns the response text, or "" on any of those
 * errors.
 */
package com.huawei.smarthome.content.speaker.network;

import android.text.TextUtils;

import cafebabe.HagResponseAdapter;

import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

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
 * baidu云请求
 *
 */

public class ContentBaiDuCloudHttp {
    public static final String TAG = ContentBaiDuCloudHttp.class.getSimpleName();

    public static final String METHOD_GET = "GET";

    public static final String METHOD_POST = "POST";

    public static final String STRING_CONTENT_TYPE = "Content-Type";

    public static final String APPLICATION_JSON = "application/json";

    /**
     * Passed to the callback with two empty strings when the request cannot be built or sent.
     */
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
    public static void sendToBaiDuCloud(Map<String, Object> jsonHeader, Map<String, Object> jsonBody,
        String method, String baseUrl, SpeakerCallback speakerCallback) {
        // With no callback there is no way to report a result, so nothing is done.
        if (speakerCallback == null) {
            Log.warn(TAG, "sendToBaiDuCloud callback is null");
            return;
        }

        // An empty path or method is reported as an error before any client or network work.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(method)) {
            speakerCallback.onResult(HTTP_ERROR, "", "");
            return;
        }
        // Null maps become empty JSON objects, so no extra headers are added and a POST sends
        // "{}".
        JSONObject header = jsonHeader == null ? new JSONObject() : new JSONObject(jsonHeader);
        JSONObject body = jsonBody == null ? new JSONObject() : new JSONObject(jsonBody);

        Log.info(TAG, "sendToBaiDuCloud asynchronous start");
        try {
            SpeakerCloudHttp.initClient();
            // The domain and path are joined with no separator added. If the domain is empty, the
            // path alone usually fails to parse and the next check reports HTTP_ERROR.
            String url = getBaiDuDomain() + baseUrl;
            HttpUrl httpUrl = HttpUrl.parse(url);

            if (httpUrl == null) {
                speakerCallback.onResult(HTTP_ERROR, "", "");
                return;
            }
            Request.Builder requestBuilder = new Request.Builder().url(httpUrl);
            Headers.Builder builder = new Headers.Builder();
            exchangeHeaders(builder, header);
            Headers headers = builder.build();
            // headers() replaces the whole header set, so Content-Type is added after it to
            // survive.
            requestBuilder.headers(headers);
            requestBuilder.addHeader(STRING_CONTENT_TYPE, APPLICATION_JSON);

            // An unrecognised method leaves OkHttp's default of GET in place.
            buildMethod(requestBuilder, method, body);
            SpeakerCloudHttp.get(requestBuilder.build(), new HagResponseAdapter(speakerCallback));
        } catch (JSONException | IllegalArgumentException e) {
            Log.error(TAG, "sendToBaiDuCloud cloud error");
            speakerCallback.onResult(HTTP_ERROR, "", "");
        }
    }

    /**
     * 请求百度云 同步
     *
     * @param jsonHeader header
     * @param jsonBody body
     * @param method method
     * @param baseUrl url
     * @return String
     */
    public static String sendToBaiDuCloud(Map<String, Object> jsonHeader, Map<String, Object> jsonBody,
        String method, String baseUrl) {
        // Every failure path returns "", so callers cannot tell a failed request from an empty
        // response body.
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(method)) {
            return "";
        }
        JSONObject header = jsonHeader == null ? new JSONObject() : new JSONObject(jsonHeader);
        JSONObject body = jsonBody == null ? new JSONObject() : new JSONObject(jsonBody);
        String response = "";
        try {
            SpeakerCloudHttp.initClient();
            String BaseUrl = getBaiDuDomain() + baseUrl;
            HttpUrl httpUrl = HttpUrl.parse(BaseUrl);

            if (httpUrl == null) {
                return "";
            }

            Request.Builder requestBuilder = new Request.Builder().url(httpUrl);
            Headers.Builder builder = new Headers.Builder();
            exchangeHeaders(builder, header);
            Headers headers = builder.build();
            requestBuilder.headers(headers);
            requestBuilder.addHeader(STRING_CONTENT_TYPE, APPLICATION_JSON);

            buildMethod(requestBuilder, method, body);
            // This is a blocking call that returns the response text directly.
            response = SpeakerCloudHttp.get(requestBuilder.build());
        } catch (JSONException e) {
            Log.error(TAG, "send cloud error");
        } catch (IllegalArgumentException e) {
            Log.error(TAG, "data is illegal");
        }
        return response;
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
     * Copies each entry whose key and value are both non-empty. removeAll before add leaves each
     * key with a single value. Example: {"a":"1","b":""} adds only a: 1.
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
     * Matching is case-sensitive, so "get" falls to the default branch, is logged, and the builder
     * keeps its default method.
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
                    // The callers always pass a non-null object, so an empty map posts "{}".
                    builder.post(exchangeBody(jsonBody.toString()));
                }
                break;
            default:
                Log.warn(TAG, "unHandle method:", method);
                break;
        }
    }

    /**
     * The domain is read from the domain configuration on every call. An empty value is only
     * logged and still returned, leaving URL parsing to reject it.
     */
    public static String getBaiDuDomain() {
        String baiduDomain = DomainConfig.getInstance().getProperty("domain_speakerplugin_baidu_location");
        if (ObjectUtils.isEmpty(baiduDomain)) {
            Log.warn(TAG, "getBaiDuDomain url is empty");
        }
        return baiduDomain;
    }
}
