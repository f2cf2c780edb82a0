/*
 * Sends requests to the IoT cloud, which is the cloud URL from IotHostManager plus a relative
 * path, with a body given as JSON text, and reports the result through a SpeakerCallback.
 * sendToIotCloud validates its input, parses the URL and body, and builds the request in a fixed
 * order. First getBuilder adds the content type and bearer authorization headers, plus a phone id
 * and app version when the request type is not "iot". Then buildMethod attaches the body for POST
 * or selects GET, and SpeakerCloudHttp.get sends it through an IotCloudCallbackWrapper. Any
 * failure is reported as HTTP_ERROR with empty strings.
 */
package com.huawei.smarthome.content.speaker.network;

import android.text.TextUtils;

import cafebabe.IotCloudCallbackWrapper;

import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.SpeakerCommonLibUtil;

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
 * 合作伙伴程序向IoT云端发送请求时，使用此工具类
 *
 */
public class ContentIotCloudHttp {
    public static final String TAG = ContentIotCloudHttp.class.getSimpleName();

    public static final String STRING_BEARER = "Bearer ";

    public static final String STRING_CONTENT_TYPE = "Content-Type";

    public static final String VERSION = "version";

    public static final String APPLICATION_JSON = "application/json";

    public static final String REQUEST_TYPE_IOT = "iot";

    public static final String METHOD_POST = "POST";

    public static final String METHOD_GET = "GET";

    public static final String HEADER_AUTHORIZATION = "AUTHORIZATION";

    public static final String PHONE_ID = "phoneId";

    public static final int HTTP_ERROR = -1;

    public static final int LENGTH_ZERO = 0;

    /**
     * Handles only the exact strings "POST" and "GET"; other methods leave the builder unchanged
     * and are only logged.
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
     * Returns null for null or empty text; otherwise returns a body typed as plain
     * application/json, with no charset.
     */
    public static RequestBody exchangeBody(String body) {
        RequestBody requestBody = null;
        if (!TextUtils.isEmpty(body)) {
            requestBody = RequestBody.create(MediaType.parse(APPLICATION_JSON), body);
        }
        return requestBody;
    }

    /**
     * Copies non-empty key/value pairs into the builder, replacing any existing value under the
     * same name.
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

    public static String getIotDomain() {
        return IotHostManager.getInstance().getCloudUrl();
    }

    /**
     * The caller headers are installed first because headers() replaces all headers; the fixed
     * headers added after them are appended.
     */
    public static Request.Builder getBuilder(final String requestType, JSONObject headers, HttpUrl httpUrl)
            throws JSONException {
        Request.Builder builder = new Request.Builder().url(httpUrl);
        Headers.Builder headerBuilder = new Headers.Builder();
        exchangeHeaders(headerBuilder, headers);
        builder.headers(headerBuilder.build());
        Log.info(TAG, "getBuilder start");
        builder.addHeader(STRING_CONTENT_TYPE, APPLICATION_JSON);
        String authInfo = SpeakerDatabaseApi.getAccessToken();
        if (!TextUtils.isEmpty(authInfo)) {
            builder.addHeader(HEADER_AUTHORIZATION, STRING_BEARER + authInfo);
        } else {
            Log.warn(true, TAG, "getBuilder accessToken is empty");
            // With no token the authorization header is still present, holding only "Bearer ".
            builder.addHeader(HEADER_AUTHORIZATION, STRING_BEARER);
        }
        // TextUtils.equals treats null safely, so a null type counts as non-"iot". Example: "iot"
        // gets only the content type and authorization headers, while "other" also gets phoneId
        // and version.
        if (!TextUtils.equals(requestType, REQUEST_TYPE_IOT)) {
            // A new random UUID is made on each call, so the phoneId header differs between
            // requests.
            final String phoneId = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(phoneId)) {
                builder.addHeader(PHONE_ID, phoneId);
            }
            Log.info(TAG, " getBuilder smartAuth");
            // The version header is the application's version code written as a decimal string.
            builder.addHeader(VERSION,
                            String.valueOf(SpeakerCommonLibUtil.getAppVersionCode(HiContent.INSTANCE.getApplicationContext())));
        }
        return builder;
    }

    /**
     * 传递参数
     *
     * @param requestType 请求类型
     * @param bodys       body
     * @param method      请求方法
     * @param url         地址
     * @param callback    回调函数
     */
    public static void sendToIotCloud(String requestType, String bodys, String method, String url, SpeakerCallback callback) {
        // Without a callback there is nowhere to report, so the call returns silently.
        if (callback == null) {
            Log.warn(TAG, "callback is null");
            return;
        }
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(method)) {
            callback.onResult(HTTP_ERROR, "", "");
            return;
        }
        try {
            SpeakerCloudHttp.initClient();
            Log.info(TAG, "sendToIotCloud into");
            String baseUrl = getIotDomain() + url;
            HttpUrl httpUrl = HttpUrl.parse(baseUrl);
            if (httpUrl == null) {
                callback.onResult(HTTP_ERROR, "", "");
                return;
            }
            // The header object is always empty here, so only the headers that getBuilder adds are
            // sent.
            JSONObject headers = new JSONObject();
            // A null or empty body string becomes "{}". Malformed JSON throws JSONException even
            // for GET, whose body is then ignored.
            JSONObject body = (TextUtils.isEmpty(bodys)) ? new JSONObject() : new JSONObject(bodys);
            Request.Builder builder = getBuilder(requestType, headers, httpUrl);
            buildMethod(builder, method, body);
            SpeakerCloudHttp.get(builder.build(), new IotCloudCallbackWrapper(callback));
        } catch (JSONException | IllegalArgumentException err) {
            Log.error(TAG, "sendToIotCloud send cloud error");
            callback.onResult(HTTP_ERROR, "", "");
        }
    }
}
