/*
 * Sends requests to the voice-control cloud, which is the cloud URL from IotHostManager plus a
 * caller-given relative path, and reports the outcome through a SpeakerCallback.
 * sendToHiVoiceCloud checks the callback, URL and method, then turns the header and body maps into
 * JSONObjects and parses the full URL. getRequest copies the caller headers through
 * exchangeHeaders and adds the content type, phone id, device id and bearer authorization headers.
 * buildMethod then sets POST or GET, and the request goes to SpeakerCloudHttp.get with the
 * callback wrapped. Each rejected or failing input is reported once as HTTP_ERROR with two empty
 * strings.
 */
package com.huawei.smarthome.content.speaker.network;

import android.text.TextUtils;

import cafebabe.HiVoiceCallbackWrapper;

import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.PhoneIdUtil;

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
 * 合作伙伴程序向语控云端发送请求时，使用此工具类
 *
 */
public class ContentHiVoiceControlIotHttp {
    public static final String TAG = ContentHiVoiceControlIotHttp.class.getSimpleName();

    public static final String STRING_BEARER = "Bearer ";

    public static final String STRING_CONTENT_TYPE = "Content-Type";

    public static final String APPLICATION_JSON = "application/json;charset=UTF-8";

    public static final String METHOD_POST = "POST";

    public static final String METHOD_GET = "GET";

    public static final String HEADER_AUTHORIZATION = "AUTHORIZATION";

    public static final String PHONE_ID = "phoneId";

    public static final String DEVICE_ID = "deviceId";

    public static final int HTTP_ERROR = -1;

    public static final int LENGTH_ZERO = 0;

    /**
     * Only the exact, case-sensitive strings "POST" and "GET" change the builder; any other method
     * is just logged, and the builder keeps its default method. A null method throws
     * NullPointerException from the string switch, which is why the sender rejects empty methods
     * first.
     */
    public static void buildMethod(Request.Builder baseBuilder, String method, JSONObject body) {
        switch (method) {
            case METHOD_POST:
                if (body == null) {
                    Log.warn(TAG, "body is null,can't post body");
                } else {
                    // JSONObject.toString() gives at least "{}", so exchangeBody always gets
                    // non-empty text here and returns a real body.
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
     * Returns null for null or empty text; otherwise returns a body typed as JSON with the UTF-8
     * charset.
     */
    public static RequestBody exchangeBody(String body) {
        RequestBody requestBody = null;
        if (!TextUtils.isEmpty(body)) {
            requestBody = RequestBody.create(MediaType.parse(APPLICATION_JSON), body);
        }
        return requestBody;
    }

    /**
     * Skips entries whose key or string value is empty. Invalid header characters make OkHttp
     * throw IllegalArgumentException, which sendToHiVoiceCloud catches.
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
                // removeAll makes a value already in the passed builder under the same name get
                // replaced, not duplicated.
                headerBuilder.removeAll(key);
                headerBuilder.add(key, value);
            }
        }
        return headerBuilder;
    }

    /**
     * The relative path is appended to this value with no separator added.
     */
    public static String getCloudDomain() {
        return IotHostManager.getInstance().getCloudUrl();
    }

    public static Request getRequest(String method, JSONObject headers, JSONObject body, HttpUrl httpUrl)
            throws JSONException {
        Request.Builder builder = new Request.Builder().url(httpUrl);
        Headers.Builder headerBuilder = new Headers.Builder();
        Log.info(TAG, "getRequest into start");
        // headers() replaces every header on the request builder, so the caller headers must be
        // set before the fixed ones below. addHeader appends, so a caller header with the same
        // name as a fixed one is sent alongside it.
        Headers headerJava = exchangeHeaders(headerBuilder, headers).build();
        builder.headers(headerJava);
        builder.addHeader(STRING_CONTENT_TYPE, APPLICATION_JSON);
        String phoneId = PhoneIdUtil.getUdid();
        builder.addHeader(PHONE_ID, phoneId);
        // The deviceId header is always sent with an empty value.
        builder.addHeader(DEVICE_ID, "");

        String authInfo = SpeakerDatabaseApi.getAccessToken();
        if (!TextUtils.isEmpty(authInfo)) {
            builder.addHeader(HEADER_AUTHORIZATION, STRING_BEARER + authInfo);
        } else {
            Log.warn(TAG, "accessToken is empty");
            // With no stored token, the authorization header is still sent, holding only "Bearer
            // ".
            builder.addHeader(HEADER_AUTHORIZATION, STRING_BEARER);
        }
        buildMethod(builder, method, body);
        return builder.build();
    }
    /**
     * 传递参数
     *
     * @param header http header
     * @param body   http body
     * @param method 请求方法
     * @param url    合作伙伴云端相对地址
     * @param callback 异步请求回调
     */
    public static void sendToHiVoiceCloud(Map<String, Object> header, Map<String, Object> body, String method,
        String url, SpeakerCallback callback) {
        // With no callback there is nowhere to report, so the call ends silently.
        if (callback == null) {
            Log.warn(TAG, "sendToBaiDuCloud callback is null");
            return;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
            callback.onResult(HTTP_ERROR, "", "");
            return;
        }
        // A null map becomes an empty object, so a POST with no body map still sends "{}".
        JSONObject headers = (header == null) ? new JSONObject() : new JSONObject(header);
        JSONObject bodys = (body == null) ? new JSONObject() : new JSONObject(body);
        try {
            SpeakerCloudHttp.initClient();
            String baseUrl = getCloudDomain() + url;
            // parse returns null for a malformed or non-http(s) URL. For example, an empty cloud
            // URL plus "/path" gives "/path", which does not parse.
            HttpUrl httpUrl = HttpUrl.parse(baseUrl);
            if (httpUrl == null) {
                Log.warn(TAG, "sendToHiVoiceCloud url null");
                callback.onResult(HTTP_ERROR, "", "");
                return;
            }

            Log.info(TAG, "sendToHiVoiceCloud start");
            // The method set by buildMethod travels inside the request; the SpeakerCallback is
            // wrapped before it is handed to SpeakerCloudHttp.
            SpeakerCloudHttp.get(getRequest(method, headers, bodys, httpUrl),
                    new HiVoiceCallbackWrapper(callback));
        } catch (JSONException | IllegalArgumentException err) {
            Log.error(TAG, "sendToHiVoiceCloud cloud error");
            callback.onResult(HTTP_ERROR, "", "");
        }
    }

}
