/*
 * Sends a request to a base URL read from DomainConfig under the KuGou mini key, with a
 * caller-given relative path appended. The caller's header and body maps are converted to JSON;
 * null maps become empty objects. The request carries only the caller's headers, with no content
 * type or authorization added. buildMethod sets POST with the body or GET, and the response code
 * and body are passed to the callback with an empty second argument. Each validation or conversion
 * failure reports HTTP_ERROR with empty strings.
 */
package com.huawei.smarthome.content.speaker.network;

import android.text.TextUtils;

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

public class ContentKuGouMiniCloudHttp {
    public static final String TAG = ContentSpeakerCloudHttp.class.getSimpleName();

    public static final String VERSION = "version";

    public static final String APPLICATION_JSON = "application/json";

    public static final String METHOD_POST = "POST";

    public static final String METHOD_GET = "GET";

    public static final int HTTP_ERROR = -1;

    public static final int LENGTH_ZERO = 0;

    /**
     * Only the exact strings "POST" and "GET" are applied; anything else is logged, and the
     * builder's default method stays.
     */
    public static void buildMethod(Request.Builder baseBuilder, String method, JSONObject body) {
        switch (method) {
            case METHOD_POST:
                if (body == null) {
                    Log.warn(TAG, "body is null,can't post body");
                } else {
                    baseBuilder.post(exchangeBody(body.toString()));
                }
                break;
            case METHOD_GET:
                baseBuilder.get();
                break;
            default:
                Log.warn(TAG, "unHandle method:", method);
                break;
        }
    }

    /**
     * Returns null for null or empty text; otherwise returns a body typed application/json.
     */
    public static RequestBody exchangeBody(String body) {
        RequestBody requestBody = null;
        if (!TextUtils.isEmpty(body)) {
            requestBody = RequestBody.create(MediaType.parse(APPLICATION_JSON), body);
        }
        return requestBody;
    }

    /**
     * Keeps non-empty keys with non-empty string values, one value per name.
     */
    public static Headers.Builder exchangeHeaders(Headers.Builder headerBuilder, JSONObject headers)
            throws JSONException {
        if (headers != null && headers.length() != LENGTH_ZERO) {
            Iterator<String> iterator = headers.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = headers.getString(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                headerBuilder.removeAll(key);
                headerBuilder.add(key, value);
            }
        }
        return headerBuilder;
    }

    /**
     * 传递参数
     *
     * @param header 原始头部
     * @param body   原始内容
     * @param method 请求方法
     * @param url 合作伙伴云端相对地址
     * @param callback 异步回调
     */
    public static void sendToKuGouCloud(Map<String, Object> header, Map<String, Object> body,
        String method, String url, SpeakerCallback callback) {
        // A missing callback ends the call silently, since there is nothing to report to.
        if (callback == null) {
            Log.warn(TAG, "callback is null");
            return;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
            callback.onResult(HTTP_ERROR, "", "");
            return;
        }
        // Null maps become empty objects, so a POST without a body map sends "{}".
        JSONObject headers = (header == null) ? new JSONObject() : new JSONObject(header);
        JSONObject bodys = (body == null) ? new JSONObject() : new JSONObject(body);
        try {
            SpeakerCloudHttp.initClient();
            Request.Builder builder;
            String baseUrl;
            // An empty configured value cannot form a URL, so it is reported as HTTP_ERROR before
            // parsing.
            baseUrl = DomainConfig.getInstance().getProperty("domain_speakerplugin_kugou_mini");
            if (ObjectUtils.isEmpty(baseUrl)) {
                Log.warn(TAG, "get kugou url is empty");
                callback.onResult(HTTP_ERROR, "", "");
                return;
            }
            baseUrl = baseUrl + url;
            // parse returns null for an invalid URL, which is reported to the callback as an error.
            HttpUrl kugouUrl = HttpUrl.parse(baseUrl);
            if (kugouUrl == null) {
                Log.warn(TAG, "kugou url is invalid");
                callback.onResult(HTTP_ERROR, "", "");
                return;
            }
            builder = new Request.Builder().url(kugouUrl);
            Headers.Builder headerBuilder = new Headers.Builder();
            exchangeHeaders(headerBuilder, headers);
            Headers headerJava = headerBuilder.build();
            // Only the caller headers are set; the only JSON type information comes from the POST
            // body's media type.
            builder.headers(headerJava);
            buildMethod(builder, method, bodys);
            // The response header argument is dropped, and the callback always gets an empty
            // string in that position.
            SpeakerCloudHttp.get(builder.build(), (responseCode, header1, responseBody)
                    -> callback.onResult(responseCode, "", responseBody));
        } catch (JSONException err) {
            Log.error(TAG, "send cloud error");
            callback.onResult(HTTP_ERROR, "", "");
        } catch (IllegalArgumentException err) {
            Log.error(TAG, "data is illegal");
            callback.onResult(HTTP_ERROR, "", "");
        }
    }
}
