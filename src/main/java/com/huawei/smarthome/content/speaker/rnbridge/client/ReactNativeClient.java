/*
 * Exposes a React Native module through which JavaScript sends HTTP requests to several backend
 * services and gets the reply back through a Promise. send checks its arguments and switches on
 * the request type, directly or through handleSendRequest, to one private method per backend. Most
 * of those methods read url, method, headers, body and param from the ReadableMap and call a
 * network helper. That helper's callback resolves the promise with the reply converted by
 * JsonConvert, or rejects it. sendFile follows the same pattern for a request that also carries a
 * path map, and the two OkHttp GET paths share dealResponseData. The class holds only constants,
 * and each call settles only the promise it was given.
 */
package com.huawei.smarthome.content.speaker.rnbridge.client;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cafebabe.SharedHelpers;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.network.ContentBaiDuCloudHttp;
import com.huawei.smarthome.content.speaker.network.ContentHagCloudHttp;
import com.huawei.smarthome.content.speaker.network.ContentHiVoiceControlIotHttp;
import com.huawei.smarthome.content.speaker.network.ContentIotCloudHttp;
import com.huawei.smarthome.content.speaker.network.ContentKuGouMiniCloudHttp;
import com.huawei.smarthome.content.speaker.network.ContentOperationCloud;
import com.huawei.smarthome.content.speaker.network.ContentScenarioCloundHttp;
import com.huawei.smarthome.content.speaker.network.ContentSmarthomeCloudHttp;
import com.huawei.smarthome.content.speaker.network.ContentSpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.file.FileSaveManager;
import com.huawei.smarthome.content.speaker.utils.json.JsonConvert;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * react-native调用层使用
 *
 */
public class ReactNativeClient extends ReactContextBaseJavaModule {
    public static final String TAG = "ReactNativeClient";

    /**
     * Returned by getName, so JavaScript finds this module under this name among the registered
     * native modules.
     */
    public static final String MODULE_NAME = "Client";

    /**
     * Logged when a 200 reply cannot be converted by JsonConvert. In the hag, chinamusic and
     * kugouMiniLoginClient paths the raw content is then resolved instead of rejecting.
     */
    public static final String RESULT_ERROR = "result json to react error";

    /**
     * Prefix for rejection messages when a callback reports a code other than 200; for example,
     * code 401 gives "error code is 401".
     */
    public static final String CODE_ERROR = "error code is ";

    /**
     * Keys read from the map sent by JavaScript. url is checked with hasKey by every url-based
     * path, and method defaults to POST in most of them. headers, body and param are copied into
     * HashMaps through JsonUtil.addHashMapFromReact.
     */
    public static final String KEY_URL = "url";
    public static final String KEY_METHOD = "method";
    public static final String KEY_HEADER = "headers";
    public static final String KEY_BODY = "body";
    public static final String KEY_PARAM = "param";
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_USER_ID = "userId";
    /**
     * requestType values recognised by send and handleSendRequest. Any other string is rejected by
     * handleSendRequest with an IllegalArgumentException that names it.
     */
    public static final String REQUEST_TYPE_SMART_AUTH = "smartauth";
    public static final String REQUEST_TYPE_IOT = "iot";
    public static final String REQUEST_TYPE_BAI_DU = "baiduMapClient";
    public static final String REQUEST_TYPE_SCENARIO = "scenario";
    public static final String REQUEST_TYPE_CHINA_MUSIC = "chinamusic";
    public static final String REQUEST_TYPE_HAG = "hag";
    public static final String REQUEST_TYPE_KUGOU_MINI = "kugouMiniLoginClient";
    public static final String REQUEST_TYPE_IOT_CLOUD = "iotCloud";
    public static final String REQUEST_TYPE_IOT_CLOUD_RESOURCE = "iotCloudResource";
    public static final String REQUEST_TYPE_IOT_STATIC_RESOURCE = "iotStaticResource";
    public static final String REQUEST_TYPE_SKILL = "skill";
    public static final String MQTT = "mqtt";
    /**
     * Key that pathJson must contain, otherwise sendFile rejects before any request is sent.
     */
    public static final String JSON_PATH = "path";

    /**
     * Messages thrown inside sendFile's try, so its catch turns them into rejections.
     */
    public static final String EXCEPTION_PATH_JSON_IS_NULL = "path is null";
    public static final String EXCEPTION_NAME_IS_NULL = "name is null";
    public static final String EXCEPTION_REQUEST_JSON_IS_NULL = "requestJson is null";
    public static final String URL_ERROR = "request url is null";
    /**
     * Callback paths treat only exactly 200 as success, so 201 or 204 is rejected with its code.
     * The OkHttp paths use Response.isSuccessful instead, which accepts any 2xx.
     */
    public static final int HTTP_SUCCESS = 200;
    /**
     * Initial HashMap capacity for maps expected to hold few entries, such as the url and method
     * pair.
     */
    public static final int INITIAL_CAPACITY = 2;

    public ReactNativeClient(@NonNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * react调用入口
     *
     * @param requestType 请求类型
     * @param body        请求参数
     * @param promise     promise回调
     */
    @ReactMethod
    public void send(String requestType, ReadableMap body, Promise promise) {
        Log.info(TAG, "send:", requestType);
        // Without a promise there is no way to report back to JavaScript, so the call is only
        // logged and dropped.
        if (promise == null) {
            Log.warn(TAG, "send promise is null");
            return;
        }

        // Both argument checks reject before dispatch, so every per-type method can call hasKey on
        // body without a null check.
        if (ObjectUtils.isEmpty(requestType)) {
            promise.reject(new IllegalArgumentException("request type is null"));
            return;
        }

        if (body == null) {
            promise.reject(new IllegalArgumentException("request json params is null"));
            return;
        }
        // Dispatch is split over two switches. These six types are handled here, and every other
        // string, including unknown ones, falls through to handleSendRequest.
        switch (requestType) {
            case REQUEST_TYPE_SKILL:
                sendSpeakerCloudRequest(body, promise);
                break;
            case REQUEST_TYPE_IOT_CLOUD_RESOURCE:
                sendIotCloudRequest(body, promise);
                break;
            case REQUEST_TYPE_IOT_STATIC_RESOURCE:
                sendIotStsticRequestGet(body, promise);
                break;
            case REQUEST_TYPE_CHINA_MUSIC:
                sendMusicCloudRequest(body, promise);
                break;
            case REQUEST_TYPE_HAG:
                sendHagCloudRequest(body, promise);
                break;
            case MQTT:
                // The mqtt type hands the whole map and the promise to the helper directly,
                // without the url check that the other types perform.
                ContentSmarthomeCloudHttp.sendIotCloudMqttRequest(body, promise);
                break;
            default:
                handleSendRequest(requestType, body, promise);
                break;
        }
    }

    /**
     * Second half of the dispatch. smartauth and iot share one method and pass their own type
     * string to it, and only this switch rejects unknown types.
     */
    private void handleSendRequest(String requestType, ReadableMap body, Promise promise) {
        Log.info(TAG, "handleSendRequest send:", requestType);
        switch (requestType) {
            case REQUEST_TYPE_SMART_AUTH:
                sendCloudWithIotRequest(REQUEST_TYPE_SMART_AUTH, body, promise);
                break;
            case REQUEST_TYPE_IOT:
                sendCloudWithIotRequest(REQUEST_TYPE_IOT, body, promise);
                break;
            case REQUEST_TYPE_BAI_DU:
                sendCloudBaiDuRequest(body, promise);
                break;
            case REQUEST_TYPE_SCENARIO:
                sendCloudWithScenarioRequest(REQUEST_TYPE_SCENARIO, body, promise);
                break;
            case REQUEST_TYPE_KUGOU_MINI:
                sendKuGouMiniCloudRequest(body, promise);
                break;
            case REQUEST_TYPE_IOT_CLOUD:
                sendIotWithHiVoiceRequest(body, promise);
                break;
            default:
                promise.reject(new IllegalArgumentException("not support request type: " + requestType));
                break;
        }
    }

    /**
     * 以文件形式传入数据
     *
     * @param name        请求json名称
     * @param requestJson 请求json内容
     * @param pathJson    文件路径
     * @param promise     promise回调
     */
    @ReactMethod
    public void sendFile(String name, ReadableMap requestJson, ReadableMap pathJson, Promise promise) {
        // As in send, a missing promise ends the call with only a log line.
        if (promise == null) {
            Log.warn(TAG, "sendFile promise is null");
            return;
        }

        // The three null checks throw so that the shared catch rejects the promise and logs the
        // name. A missing path key instead rejects directly with a Throwable.
        try {
            if (TextUtils.isEmpty(name)) {
                throw new IllegalArgumentException(EXCEPTION_NAME_IS_NULL);
            }
            if (requestJson == null) {
                throw new IllegalArgumentException(EXCEPTION_REQUEST_JSON_IS_NULL);
            }
            if (pathJson == null) {
                throw new IllegalArgumentException(EXCEPTION_PATH_JSON_IS_NULL);
            }
            if (!pathJson.hasKey(JSON_PATH)) {
                Log.warn(TAG, "The path does not exist");
                promise.reject(new Throwable("The path does not exist"));
                return;
            }
            // sendTrainCloudRequest can throw JSONException while converting pathJson, and that
            // exception lands in the catch below.
            sendTrainCloudRequest(requestJson, pathJson, promise);
        } catch (IllegalArgumentException | JSONException exception) {
            promise.reject(exception);
            Log.error(TAG, "sendFile Fail to requestType=", name);
        }
    }

    /**
     * 获取模块名称
     *
     * @return 当前模块名称
     */
    @Override
    @NonNull
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Requires url in body, and method defaults to POST. The whole body map goes to the helper as
     * it is, together with the path map converted to JSON.
     */
    private void sendTrainCloudRequest(ReadableMap body, ReadableMap path, Promise promise) throws JSONException {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException("sendTrainCloudRequest request url is null"));
            return;
        }
        Log.info(TAG, "sendTrainCloudRequest start");

        // Converted once before the request, so the callback captures this same JSONObject and
        // uses it to rework the reply.
        JSONObject pathJson = JsonConvert.reactToJson(path);
        String method = body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST";
        ContentSpeakerCloudHttp.sendToSpeakerCloudWithTrain(body, pathJson, body.getString(KEY_URL),
                method, (code, message, content) -> {
                    Log.info(TAG, " sendTrainCloudRequest code= ", code);
                    if (code == HTTP_SUCCESS) {
                        try {
                            // A 200 reply is converted first. A JSONArray or WritableNativeMap
                            // result is then passed with pathJson to
                            // FileSaveManager.exchangeBodyResponse. The two checks run one after
                            // the other on the current value, so if the array branch returns a
                            // WritableNativeMap, the map branch processes it as well.
                            Object receiveJson = JsonConvert.jsonToReactForSend(content);
                            if (receiveJson instanceof JSONArray) {
                                receiveJson = FileSaveManager.exchangeBodyResponse(pathJson, (JSONArray) receiveJson);
                            }
                            if (receiveJson instanceof WritableNativeMap) {
                                receiveJson = FileSaveManager.exchangeBodyResponse(pathJson,
                                        (WritableNativeMap) receiveJson);
                            }
                            Log.info(TAG, " sendTrainCloudRequest body convert success");
                            promise.resolve(receiveJson);
                        } catch (JSONException exception) {
                            Log.error(TAG, "sendTrainCloudRequest result json to react error");
                            promise.reject(exception);
                        }
                    } else {
                        promise.reject(new Throwable("error code is " + code));
                    }
                });
    }

    /**
     * Fills defaults only for header keys that JavaScript did not supply. userId comes from the
     * internal storage entry, and deviceId from the current speaker.
     */
    private void sendSpeakerCloudRequest(ReadableMap body, Promise promise) {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }

        HashMap<String, Object> header = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, header, KEY_HEADER);
        if (!header.containsKey(KEY_USER_ID)) {
            header.put(KEY_USER_ID, DataBaseApi.getInternalStorage("last_id"));
        }
        // Prefers getXinDevId and falls back to getDeviceId. If both are empty or there is no
        // current speaker, the headers go out without deviceId.
        if (!header.containsKey(KEY_DEVICE_ID)) {
            DeviceInfoEntity currentSpeaker = DeviceListSingleton.getInstance().getCurrentSpeaker();
            if (currentSpeaker != null) {
                if (!TextUtils.isEmpty(currentSpeaker.getXinDevId())) {
                    Log.warn(TAG, "getXinDevId is valid");
                    header.put(KEY_DEVICE_ID, currentSpeaker.getXinDevId());
                } else if (!TextUtils.isEmpty(currentSpeaker.getDeviceId())) {
                    Log.warn(TAG, "getDeviceId is valid");
                    header.put(KEY_DEVICE_ID, currentSpeaker.getDeviceId());
                } else {
                    Log.warn(TAG, "Both are not valid");
                }
            } else {
                Log.warn(TAG, "[WARNING] currentSpeaker is null");
            }
        }

        HashMap<String, Object> bodyHash = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, bodyHash, KEY_BODY);

        HashMap<String, Object> paramsHash = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, paramsHash, KEY_PARAM);

        // Url and method travel in their own two-entry map, separate from headers, body and
        // params.
        HashMap<String, String> methodAndUrl = new HashMap<>(INITIAL_CAPACITY);
        methodAndUrl.put(KEY_URL, body.getString(KEY_URL));
        methodAndUrl.put(KEY_METHOD, body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST");

        ContentSpeakerCloudHttp.sendToSpeakerCloud(header, bodyHash, paramsHash, methodAndUrl,
                (code, message, content) -> {
                    Log.info(TAG, "sendSpeakerCloudRequest code=", code);
                    // A 200 reply that JsonConvert cannot convert is still resolved, with the raw
                    // content, so JavaScript may receive either a converted object or the
                    // unconverted content.
                    if (code == HTTP_SUCCESS) {
                        try {
                            promise.resolve(JsonConvert.jsonToReactForSend(content));
                        } catch (JSONException exception) {
                            Log.error(TAG, "result json to react error");
                            promise.resolve(content);
                        }
                    } else {
                        promise.reject(new Exception(CODE_ERROR + code));
                    }
                });
    }

    /**
     * Only a method exactly equal to "POST" (case-sensitive) sends a POST with the body map. Any
     * other value, or no method at all, sends a GET. This is the opposite default from the other
     * paths, and params are used only for the GET.
     */
    private void sendIotCloudRequest(ReadableMap body, Promise promise) {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }
        HashMap<String, Object> header = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, header, KEY_HEADER);

        HashMap<String, Object> params = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, params, KEY_PARAM);
        String url = body.getString(KEY_URL);
        if (body.hasKey(KEY_METHOD) && TextUtils.equals(body.getString(KEY_METHOD), "POST")) {
            HashMap<String, Object> requestBody = new HashMap<>();
            JsonUtil.addHashMapFromReact(body, requestBody, KEY_BODY);
            sendIotCloudRequestPost(promise, header, url, requestBody);
        } else {
            // Appends key=value& for each param to the builder made from url and "?", with null
            // values written as empty. For example, {a=1, b=null} appends "a=1&b=&", and dropping
            // the last character leaves "a=1&b=". Pair order follows HashMap iteration, which is
            // unspecified.
            StringBuilder urlWithParams = SharedHelpers.newBuilderFromPair(url, "?");
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                urlWithParams.append(entry.getKey());
                urlWithParams.append("=");
                urlWithParams.append(entry.getValue() != null ? entry.getValue() : "");
                urlWithParams.append("&");
            }
            urlWithParams.deleteCharAt(urlWithParams.length() - 1);
            sendIotCloudRequestGet(promise, header, urlWithParams);
        }
    }

    /**
     * Fetches url exactly as given with an empty header map. A reply goes through
     * dealResponseData, like the GET path.
     */
    private void sendIotStsticRequestGet(ReadableMap body, Promise promise) {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }
        HashMap<String, Object> header = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, params, KEY_PARAM);
        ContentOperationCloud.getStaticRes(body.getString(KEY_URL), header, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                Log.warn(TAG, "get onFailure failed");
                if (promise == null) {
                    Log.warn(TAG, "get onFailure promise is null");
                    return;
                }
                // Network failures reject with the IOException itself.
                promise.reject(exception);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                dealResponseData(response, promise);
            }
        });
    }

    /**
     * The request goes to the configured domain property followed by url: a base B and url /v1/x
     * give B/v1/x.
     */
    private void sendHagCloudRequest(ReadableMap body, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "sendHagCloudRequest promise is null");
            return;
        }
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }

        String method = body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST";
        String url = body.getString(KEY_URL);
        HashMap<String, Object> headHashMap = new HashMap<>(INITIAL_CAPACITY);
        JsonUtil.addHashMapFromReact(body, headHashMap, KEY_HEADER);

        HashMap<String, Object> bodyHashMap = new HashMap<>(INITIAL_CAPACITY);
        JsonUtil.addHashMapFromReact(body, bodyHashMap, KEY_BODY);

        HashMap<String, Object> paramMap = new HashMap<>(INITIAL_CAPACITY);
        JsonUtil.addHashMapFromReact(body, paramMap, KEY_PARAM);

        String domainBase = DomainConfig.getInstance().getProperty("domain_speakerplugin_hag");

        // hasKey alone does not catch an empty or null url value, so it is checked again here,
        // after the domain lookup.
        if (ObjectUtils.isEmpty(url)) {
            Log.warn(TAG, "get hag url is empty");
            promise.reject(new Exception("get hag url is empty"));
            return;
        }
        ContentHagCloudHttp.sendToHagCloud(headHashMap, bodyHashMap, method, domainBase + url,
                (code, message, content) -> {
                    if (code == HTTP_SUCCESS) {
                        try {
                            promise.resolve(JsonConvert.jsonToReactForSend(content));
                        } catch (JSONException exception) {
                            Log.error(TAG, RESULT_ERROR);
                            promise.resolve(content);
                        }
                    } else {
                        promise.reject(new Exception(CODE_ERROR + code));
                    }
                });
    }

    /**
     * Same shape as the hag path, except that the base comes from a different property, the port
     * is inserted, and the param map is forwarded to the helper.
     */
    private void sendMusicCloudRequest(ReadableMap body, Promise promise) {
        if (promise == null) {
            Log.warn(TAG, "sendMusicCloudRequest promise is null");
            return;
        }
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }
        String method = body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST";
        String url = body.getString(KEY_URL);
        HashMap<String, Object> headHashMap = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, headHashMap, KEY_HEADER);

        HashMap<String, Object> bodyHashMap = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, bodyHashMap, KEY_BODY);

        HashMap<String, Object> paramHashMap = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, paramHashMap, KEY_PARAM);

        HashMap<String, String> methodAndUrl = new HashMap<>(INITIAL_CAPACITY);
        String baseUrl = DomainConfig.getInstance().getProperty("domain_ailife_url_music_session");

        // The configured base must be non-empty, and :8443 is placed between it and url: base B
        // and url /s give B:8443/s.
        if (ObjectUtils.isEmpty(baseUrl)) {
            Log.warn(TAG, "sendMusicCloudRequest baseUrl is empty");
            promise.reject(new Exception("baseUrl is empty"));
            return;
        }
        methodAndUrl.put(KEY_URL, baseUrl + ":8443" + url);
        methodAndUrl.put(KEY_METHOD, method);

        ContentSpeakerCloudHttp.sendToMusicCloud(headHashMap, bodyHashMap, paramHashMap, methodAndUrl,
                (code, message, content) -> {
                    if (code == HTTP_SUCCESS) {
                        try {
                            promise.resolve(JsonConvert.jsonToReactForSend(content));
                        } catch (JSONException exception) {
                            Log.error(TAG, RESULT_ERROR);
                            promise.resolve(content);
                        }
                    } else {
                        promise.reject(new Exception(CODE_ERROR + code));
                    }
                });
    }

    /**
     * The location arrives as a builder and becomes a string only here. Replies go through
     * dealResponseData, and transport failures reject with the IOException.
     */
    private void sendIotCloudRequestGet(Promise promise, HashMap<String, Object> header, StringBuilder location) {
        ContentOperationCloud.get(location.toString(), header, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                Log.warn(TAG, "get onFailure failed");
                if (promise == null) {
                    Log.warn(TAG, "get onFailure promise is null");
                    return;
                }
                promise.reject(exception);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                dealResponseData(response, promise);
            }
        });
    }

    private void sendIotCloudRequestPost(Promise promise, HashMap<String, Object> header, String location,
                                         HashMap<String, Object> requestBody) {
        ContentOperationCloud.post(location, header, requestBody, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException exception) {
                Log.warn(TAG, "iot onFailure post failed");
                if (promise == null) {
                    Log.warn(TAG, "post onFailure promise is null");
                    return;
                }
                promise.reject(exception);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                if (promise == null) {
                    Log.warn(TAG, "post onResponse promise is null");
                    return;
                }

                // A non-2xx status or missing body rejects with the status message and closes the
                // response before returning.
                if (!response.isSuccessful() || response.body() == null) {
                    Log.warn(TAG, "post onResponse failed, code is not 2xx or body is null");
                    promise.reject(new Exception(response.message()));
                    response.close();
                    return;
                }
                Log.info(TAG, "post onResponse success");
                try {
                    // The body can be read only once. Parse errors and timeouts while reading
                    // reject with an Exception that carries the status message.
                    String resultStr = response.body().string();
                    promise.resolve(JsonConvert.jsonToReactForSend(resultStr));
                } catch (SocketTimeoutException socketTimeoutException) {
                    Log.error(TAG, "post onResponse SocketTimeoutException");
                    promise.reject(new Exception(response.message()));
                } catch (JSONException jsonException) {
                    Log.error(TAG, "post onResponse success: json to react error");
                    promise.reject(new Exception(response.message()));
                }
                // Closed after either outcome of the try, so the response's resources are released
                // on success and on the caught failures.
                response.close();
            }
        });
    }

    /**
     * Headers and body are copied into maps, and method defaults to POST. A 200 reply that cannot
     * be converted is resolved raw, as in the skill path.
     */
    private void sendKuGouMiniCloudRequest(ReadableMap body, Promise promise) {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }
        String method = body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST";
        String url = body.getString(KEY_URL);
        HashMap<String, Object> headHashMap = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, headHashMap, KEY_HEADER);

        HashMap<String, Object> bodyHashMap = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, bodyHashMap, KEY_BODY);

        ContentKuGouMiniCloudHttp.sendToKuGouCloud(headHashMap, bodyHashMap, method, url, new SpeakerCallback() {
            @Override
            public void onResult(int code, String message, @Nullable Object content) {
                if (code == HTTP_SUCCESS) {
                    try {
                        promise.resolve(JsonConvert.jsonToReactForSend(content));
                    } catch (JSONException exception) {
                        Log.error(TAG, RESULT_ERROR);
                        promise.resolve(content);
                    }
                } else {
                    promise.reject(new Exception(CODE_ERROR + code));
                }
            }
        });
    }

    /**
     * Requires url, defaults method to POST, and copies headers and body into maps for the helper.
     */
    private void sendCloudBaiDuRequest(ReadableMap body, Promise promise) {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }
        Log.info(TAG, " sendCloudBaiDuRequest start");
        String method = body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST";
        String url = body.getString(KEY_URL);
        HashMap<String, Object> headHashMap = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, headHashMap, KEY_HEADER);

        HashMap<String, Object> bodyHashMap = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, bodyHashMap, KEY_BODY);

        // The url is used as given. On a conversion failure the promise rejects with the
        // JSONException object.
        ContentBaiDuCloudHttp.sendToBaiDuCloud(headHashMap, bodyHashMap, method, url,
                (code, message, content) -> {
                    Log.info(TAG, " sendCloudBaiDuRequest code= ", code);
                    if (code == HTTP_SUCCESS) {
                        try {
                            promise.resolve(JsonConvert.jsonToReactForSend(content));
                        } catch (JSONException jsonException) {
                            Log.error(TAG, "sendCloudBaiDuRequest result json to react error");
                            promise.reject(jsonException);
                        }
                    } else {
                        // Non-200 codes reject with a Throwable rather than an Exception, carrying
                        // the method name and the code.
                        promise.reject(new Throwable("sendCloudBaiDuRequest error code is " + code));
                    }
                });
    }

    /**
     * Same map-based shape as the other helpers. A 200 reply is converted, a conversion failure
     * rejects with the JSONException, and other codes reject with a Throwable naming the code.
     */
    private void sendIotWithHiVoiceRequest(ReadableMap body, Promise promise) {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }
        String method = body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST";
        String url = body.getString(KEY_URL);
        HashMap<String, Object> headHashMap = new HashMap<>();
        JsonUtil.addHashMapFromReact(body, headHashMap, KEY_HEADER);

        HashMap<String, Object> bodyHashMap = new HashMap<>();
        Log.info(TAG, "sendIotWithHiVoiceRequest start");
        JsonUtil.addHashMapFromReact(body, bodyHashMap, KEY_BODY);

        ContentHiVoiceControlIotHttp.sendToHiVoiceCloud(headHashMap, bodyHashMap, method, url,
                (code, message, content) -> {
                    Log.info(TAG, " sendIotWithHiVoiceRequest code= ", code);
                    if (code == HTTP_SUCCESS) {
                        try {
                            promise.resolve(JsonConvert.jsonToReactForSend(content));
                        } catch (JSONException jsonException) {
                            Log.error(TAG, "sendIotWithHiVoiceRequest result json to react error");
                            promise.reject(jsonException);
                        }
                    } else {
                        promise.reject(new Throwable("sendIotWithHiVoiceRequest error code is " + code));
                    }
                });
    }

    /**
     * Unlike the map-based paths, body is read as a single string with getString and defaults to
     * an empty string when absent. No headers are taken from JavaScript, and the request type is
     * forwarded so the helper receives smartauth or iot.
     */
    private void sendCloudWithIotRequest(String requestType, ReadableMap body, Promise promise) {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException(URL_ERROR));
            return;
        }
        Log.info(TAG, " sendCloudWithIotRequest requestType= ", requestType);
        String method = body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST";
        String url = body.getString(KEY_URL);
        String bodyContent = body.hasKey(KEY_BODY) ? body.getString(KEY_BODY) : "";
        ContentIotCloudHttp.sendToIotCloud(requestType, bodyContent, method, url,
                (code, message, content) -> {
                    Log.info(TAG, " sendCloudWithIotRequest code= ", code);
                    if (code == HTTP_SUCCESS) {
                        try {
                            promise.resolve(JsonConvert.jsonToReactForSend(content));
                        } catch (JSONException jsonException) {
                            Log.error(TAG, "sendCloudWithIotRequest result json to react error");
                            promise.reject(jsonException);
                        }
                    } else {
                        promise.reject(new Throwable("sendCloudWithIotRequest error code is " + code));
                    }
                });
    }

    /**
     * Mirrors sendCloudWithIotRequest: a string body defaulting to empty, POST as the default
     * method, and the type passed on. The missing-url message is prefixed with the method name.
     */
    private void sendCloudWithScenarioRequest(String requestType, ReadableMap body, Promise promise) {
        if (!body.hasKey(KEY_URL)) {
            promise.reject(new IllegalArgumentException("sendCloudWithScenarioRequest " + URL_ERROR));
            return;
        }
        Log.info(TAG, " sendCloudWithScenarioRequest requestType is ", requestType);
        String method = body.hasKey(KEY_METHOD) ? body.getString(KEY_METHOD) : "POST";
        String url = body.getString(KEY_URL);
        String bodyContent = body.hasKey(KEY_BODY) ? body.getString(KEY_BODY) : "";
        ContentScenarioCloundHttp.sendToScenarioCloud(requestType, bodyContent, method, url,
                (code, message, content) -> {
                    Log.info(TAG, " sendCloudWithScenarioRequest code is ", code);
                    if (code == HTTP_SUCCESS) {
                        try {
                            Log.info(TAG, " sendCloudWithScenarioRequest result json to react success");
                            promise.resolve(JsonConvert.jsonToReactForSend(content));
                        } catch (JSONException jsonException) {
                            Log.error(TAG, "sendCloudWithScenarioRequest result json to react error");
                            promise.reject(jsonException);
                        }
                    } else {
                        promise.reject(new Throwable("sendCloudWithScenarioRequest error code is " + code));
                    }
                });
    }

    /**
     * Shared reply handler for the two OkHttp GET calls. A null promise or response returns at
     * once, and a non-2xx status or missing body rejects with the status message and closes the
     * response.
     */
    private void dealResponseData(Response response, Promise promise) throws IOException {
        if (promise == null) {
            Log.warn(TAG, "get onResponse promise is null");
            return;
        }

        if (response == null) {
            Log.warn(TAG, "get onResponse response is null");
            return;
        }
        if (!response.isSuccessful() || response.body() == null) {
            Log.warn(TAG, "get onResponse failed, code is not 2xx or body is null");
            promise.reject(new Exception(response.message()));
            response.close();
            return;
        }
        Log.info(TAG, "get onResponse success");
        // Read outside the try, so an IOException while reading propagates out of onResponse
        // instead of reaching the JSONException catch. A successful read resolves converted, or as
        // the raw string if conversion fails.
        String resultStr = response.body().string();
        try {
            promise.resolve(JsonConvert.jsonToReactForSend(resultStr));
        } catch (JSONException exception) {
            Log.error(TAG, "get onResponse success: json to react error");
            promise.resolve(resultStr);
        }
        // Closed once the promise is settled.
        response.close();
    }
}
