/*
 * Talks to the speaker cloud over HTTPS through one shared OkHttp client. It opens or
 * re-authenticates voice sessions, looks up the cloud-side device id for a local device, fetches
 * audio and song details, syncs play lists, and reads or writes user info. Most public request
 * methods check their inputs, call initClient so sClient exists, build a base URL through
 * getUrlSessionPre or getUrlSessionMusicPre, add headers, and pass the request to the asynchronous
 * get, which reports a status code and body text to an HttpResponseListener. Calls that need the
 * cloud device id first look in sXinDeviceIdMap; on a miss they request it through
 * getSpeakerDeviceId, cache it with addDeviceIdSuccess, and send the original request from that
 * lookup's callback. LOCK guards creating and using sClient, and XIN_DEVICE_ID_DATA_LOCK guards
 * trimming and filling the cache.
 */
package com.huawei.smarthome.common.entity.utils;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import cafebabe.DeviceInfoUtil;
import cafebabe.OkHttpDispatcherFactory;
import cafebabe.StringUtils2;
import cafebabe.JsonUtils;
import cafebabe.Logger2;
import cafebabe.AppVersionProvider;
import cafebabe.LogMasker;
import cafebabe.ListUtils;
import cafebabe.HttpResponseListener;
import cafebabe.SslHelper;
import cafebabe.AppContext2;
import cafebabe.NetworkStateHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 云侧消息服务：注册、获取会话、获取设备id
 */
public class SpeakerCloudHttp {
    /**
     * Milliseconds, used for both the read and the connect timeout, so 20000 means 20 seconds;
     * initHttpClient also compares the live client's read timeout against it.
     */
    public static final int DEFAULT_TIME_OUT = 20000;
    /**
     * Only the initial capacity of sXinDeviceIdMap; the map grows past it on demand.
     */
    public static final int DEFAULT_MIN_CAPACITY = 1;
    /**
     * Cache bound checked in addDeviceIdSuccess: the map is cleared only once it already holds
     * more than 10 entries, so it can reach 11 entries before the next put empties it.
     */
    public static final int DEFAULT_MAX_CAPACITY = 10;

    /**
     * The bare JSON type goes on user-info, device-id lookup and audio requests; the charset
     * variant goes on session, re-auth and song-code requests; the text/plain variant is the body
     * type for play-list sync and music details.
     */
    public static final String APPLICATION_JSON = "application/json";
    public static final String TEXT_PLAIN_UTF = "text/plain;charset=UTF-8";
    public static final String CONTENT_TYPE_VALUE = "application/json;charset=UTF-8";

    /**
     * These suffixes are appended to the base from getUrlSessionPre, except URL_SONG_CODE, which
     * follows getUrlSessionMusicPre; AUDIO_URL_PRE ends in '?' because getAudioDetailInfo appends
     * its query directly after it.
     */
    public static final String URL_REGISTER_CODE_SUF = "/v3/hivoice/app/sessions";
    public static final String URL_SESSION_DEVICE_ID = "/v2/hivoice/app/sessions/deviceids";
    public static final String URL_MUSIC_LIST_SYNC = "/v2/hivoice/app/music/list/sync";
    public static final String AUDIO_URL_PRE =
        "/v2/hivoice/app/audio-content-operation-service/service/getAudioDetailInfo?";
    public static final String URL_SESSION_REAUTH = "/v2/hivoice/app/sessions/reAuth";
    public static final String URL_SONG_CODE =
        "/music-metacontent-service/v1/service/song/detail/bysongcode";
    public static final String NPS_ADD_USER_INFO = "/v2/hivoice/app/userInfos";
    public static final String NPS_FIND_USER_INFO = "/v2/hivoice/app/userInfos/findByKeys";

    /**
     * SERVICE_DEVICE_PORT is used only by getUrlSessionPreSpeaker; every other base URL builder
     * here uses SERVICE_PORT.
     */
    public static final String SERVICE_DEVICE_PORT = ":443";
    public static final String SERVICE_PORT = ":8443";
    public static final String POST = "POST";

    /**
     * PRODUCT_ID is a header name on audio requests; IOT_DEVICE_ID and IOT_DEVICE_IDS are keys in
     * the device-id lookup body, and IOT_DEVICE_IDS is also the key read from its response.
     */
    public static final String PRODUCT_ID = "prodID";
    public static final String IOT_DEVICE_ID = "ioTDeviceId";
    public static final String IOT_DEVICE_IDS = "ioTDeviceIDs";

    public static final String TAG = SpeakerCloudHttp.class.getSimpleName();
    /**
     * Makes the size check, clear and put in addDeviceIdSuccess one step; reads of the map
     * elsewhere take no lock and rely on ConcurrentHashMap alone.
     */
    public static final Object XIN_DEVICE_ID_DATA_LOCK = new Object();
    /**
     * Held by initClient while creating the client and by both get overloads while using it; the
     * synchronous get keeps it until its call has completed.
     */
    public static final Object LOCK = new Object();
    public static final String SPEAKER_CLOUD_CLIENT_OK_HTTP_DISPATCHER =
        "SpeakerCloudClient OkHttp Dispatcher";
    /**
     * Header name whose value, API_MUSIC_INFO_WITH_LYRIC or API_SYSTEM_PLAY_LIST, is the only
     * header difference between the music-detail and play-list requests.
     */
    public static final String API_KEY = "apiKey";
    public static final String API_MUSIC_INFO_WITH_LYRIC = "MusicInfoWithLyric";
    public static final String API_SYSTEM_PLAY_LIST = "SysPlayList";
    public static final String STRING_AUTHORIZATION = "Authorization";
    public static final String STRING_X_BEARER = "x-bearer";
    public static final String STRING_WIFI = "WiFi";
    public static final String STRING_X_CLIENT_VERSION = "x-client-version";
    public static final String STRING_USER_AGENT = "User-Agent";
    public static final String STRING_X_UID = "x-uid";
    public static final String STRING_X_DEVICE_ID = "x-deviceId";
    public static final String STRING_CONTENT_TYPE = "Content-Type";
    public static final String STRING_PHONE_ID = "phoneId";
    public static final String STRING_DEVICE_ID = "deviceId";
    public static final String STRING_ROLE = "role";
    /**
     * Ends with a space, so when no token is available the Authorization header is sent as just
     * this prefix.
     */
    public static final String STRING_BEARER = "Bearer ";
    public static final String STRING_AUTH_CODE = "authCode";
    public static final String STRING_CLIENT_TYPE = "clientType";
    public static final String STRING_TYPE = "type";
    public static final String STRING_TOKEN = "token";
    public static final String STRING_PROPERTY = "property";
    public static final String STRING_VERSION = "version";
    public static final String STRING_SMART_HOME_DEVICE_ID = "smartHomeDeviceId";

    /**
     * Sent as the version field only in the nested-property shape of createGetRegisterBody.
     */
    public static final String STRING_DEFAULT_DISTRIBUTION_NETWORK_VERSION = "00";
    public static final String STRING_SMART_HOME_ANDROID = "smarthome_android";
    public static final String STRING_PRODUCT_ID = "productId";
    public static final String HTTPS_PREFIX = "https://";
    /**
     * Null until initClient runs; after that both get overloads dereference it directly, so every
     * path that sends a request needs initClient to have run first.
     */
    public static volatile OkHttpClient sClient;
    /**
     * Kept after the client is built and replaced with a fresh builder on every initHttpClient
     * call.
     */
    public static OkHttpClient.Builder sClientBuilder;
    /**
     * Maps the local device id that callers pass in to the cloud device id parsed by
     * addDeviceIdSuccess; every path that attaches a cloud id reads from it.
     */
    public static ConcurrentHashMap<String, String> sXinDeviceIdMap
        = new ConcurrentHashMap<>(DEFAULT_MIN_CAPACITY);

    /**
     * 将查询云侧设备ID获得的设备ID添加缓存
     *
     * @param deviceId 智慧屏设备ID
     * @param response 经过云侧设备ID查询获得的设备ID
     * @return 添加设备ID是否成功
     */
    public static boolean addDeviceIdSuccess(String deviceId, String response) {
        // Parses the lookup response, takes deviceID from the first element of ioTDeviceIDs and
        // caches it under the caller's device id. For example, {"ioTDeviceIDs":[{"deviceID":"x"}]}
        // with deviceId d stores d to x and returns true. It returns false and leaves the cache
        // untouched for a null response, a missing or empty array, a missing deviceID, or a
        // JSONException.
        Logger2.logInfo(false, TAG, new Object[]{"addDeviceIdSuccess"});
        if (response == null) {
            Logger2.logWarn(false, TAG, new Object[]{"response is null"});
            return false;
        }
        try {
            JSONObject json = JsonUtils.parseObject(response);
            // This exit logs nothing, unlike the other false returns.
            if (json == null || !json.containsKey(IOT_DEVICE_IDS)) {
                return false;
            }
            JSONArray array = json.getJSONArray(IOT_DEVICE_IDS);

            if (array == null || array.isEmpty()) {
                Logger2.logWarn(false, TAG,
                    new Object[]{"getSpeakerDeviceId ioTDeviceIDs array.size() == 0"});
                return false;
            }
            // Only the first array element is read; any further ids in the array are ignored.
            String devId = array.getJSONObject(0).getString("deviceID");

            if (devId == null) {
                Logger2.logWarn(true, TAG, new Object[]{"XinDevId is null."});
                return false;
            }
            synchronized (XIN_DEVICE_ID_DATA_LOCK) {
                // The whole cache is dropped rather than one entry evicted: with 11 entries
                // present, 11 > 10 clears the map and the put below leaves it with 1.
                if (sXinDeviceIdMap.size() > DEFAULT_MAX_CAPACITY) {
                    sXinDeviceIdMap.clear();
                }
                // A repeated lookup for the same device id overwrites the earlier cloud id.
                sXinDeviceIdMap.put(deviceId, devId);
            }
            return true;
        } catch (JSONException exception) {
            Logger2.logError(false, TAG, new Object[]{"addDeviceIdSuccess JSONException"});
        }
        return false;
    }

    /**
     * 在http头部添加音频消息内容
     *
     * @param productId 产品id
     * @param stringRole 角色
     * @param builder 请求构造器
     */
    public static void addHeaderRequestAudio(String productId, String stringRole,
        Request.Builder builder) {
        // Builds the audio-detail header set: user agent, bearer token from DataBaseApi, JSON
        // content type, phone id, the x-bearer marker, client version, role and product id, plus
        // x-uid from the stored last_id, which is sent empty when absent. addHeader appends rather
        // than replaces, so calling this twice on one builder sends every header twice.
        Logger2.logInfo(false, TAG, new Object[]{"addHeaderRequestAudio"});
        builder.addHeader(STRING_USER_AGENT, getUserAgent());
        final String accessToken = DataBaseApi.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            builder.addHeader(STRING_AUTHORIZATION, STRING_BEARER + accessToken);
        } else {
            // With no stored token the request still goes out, carrying only the bearer prefix.
            Logger2.logWarn(true, TAG, new Object[]{"accessToken is empty"});
            builder.addHeader(STRING_AUTHORIZATION, STRING_BEARER);
        }
        builder.addHeader(STRING_CONTENT_TYPE, APPLICATION_JSON);
        builder.addHeader(STRING_PHONE_ID, DeviceInfoUtil.getPhoneId());
        builder.addHeader(STRING_X_BEARER, STRING_WIFI);
        builder.addHeader(STRING_X_CLIENT_VERSION,
            AppVersionProvider.getInstance().getAppVersionName(AppContext2.getAppContext()));
        builder.addHeader(STRING_ROLE, stringRole);
        builder.addHeader(PRODUCT_ID, productId);
        String internalStorage = DataBaseApi.getInternalStorage("last_id");
        builder.addHeader(STRING_X_UID,
            (internalStorage == null ? "" : internalStorage));
    }

    /**
     * 在http头部添加音乐消息内容
     *
     * @param accessToken 鉴权令牌
     * @param builder 请求构造器
     */
    public static void addHeaderRequestMusic(String accessToken, Request.Builder builder) {
        // Unlike the other header helpers, the authorization value is used exactly as passed, with
        // no bearer prefix, so the caller supplies the whole header value; an empty one is sent as
        // an empty header.
        Logger2.logInfo(false, TAG, new Object[]{"addHeaderRequestMusic"});
        builder.addHeader(STRING_CONTENT_TYPE, CONTENT_TYPE_VALUE);
        builder.addHeader(STRING_USER_AGENT, getUserAgent());
        builder.addHeader(STRING_X_CLIENT_VERSION,
            AppVersionProvider.getInstance().getAppVersionName(AppContext2.getAppContext()));
        if (!TextUtils.isEmpty(accessToken)) {
            builder.addHeader(STRING_AUTHORIZATION, accessToken);
        } else {
            Logger2.logWarn(true, TAG, new Object[]{"accessToken is empty"});
            builder.addHeader(STRING_AUTHORIZATION, "");
        }
        builder.addHeader(STRING_X_BEARER, STRING_WIFI);
        String internalStorage = DataBaseApi.getInternalStorage("last_id");
        builder.addHeader(STRING_X_UID,
            internalStorage != null ? internalStorage : "");
    }

    /**
     * 在http头部添加音乐详情内容
     *
     * @param builder 请求构造器
     */
    public static void addHeaderRequestMusicDetails(Request.Builder builder) {
        // Differs from addHeaderRequestSyncList only in the apiKey value; phoneId here carries the
        // stored last_id rather than DeviceInfoUtil.getPhoneId, which the other helpers use.
        String apiKey = API_MUSIC_INFO_WITH_LYRIC;
        builder.addHeader(API_KEY, apiKey);
        String internalStorage = DataBaseApi.getInternalStorage("last_id");
        builder.addHeader(STRING_PHONE_ID,
            (internalStorage == null ? "" : internalStorage));
        String accessToken = DataBaseApi.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            builder.addHeader(STRING_AUTHORIZATION, STRING_BEARER + accessToken);
        } else {
            Logger2.logWarn(true, TAG, new Object[]{" accessToken is empty"});
            builder.addHeader(STRING_AUTHORIZATION, STRING_BEARER);
        }
    }

    /**
     * 构建同步播放列表的请求头部
     *
     * @param builder 请求构造器
     */
    public static void addHeaderRequestSyncList(Request.Builder builder) {
        // Same layout as addHeaderRequestMusicDetails, selected by the play-list apiKey value.
        String apiKey = API_SYSTEM_PLAY_LIST;
        builder.addHeader(API_KEY, apiKey);
        String internalStorage = DataBaseApi.getInternalStorage("last_id");
        builder.addHeader(STRING_PHONE_ID,
            (internalStorage == null ? "" : internalStorage));
        String accessToken = DataBaseApi.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            builder.addHeader(STRING_AUTHORIZATION, STRING_BEARER + accessToken);
        } else {
            Logger2.logWarn(true, TAG, new Object[]{"accessToken is empty"});
            builder.addHeader(STRING_AUTHORIZATION, STRING_BEARER);
        }
    }

    /**
     * 新增用户信息
     *
     * @param body 请求内容
     * @param callback 结果回调
     */
    public static void addUserInfo(JSONObject body, HttpResponseListener callback) {
        // 1.判空
        if (body == null || callback == null) {
            // This early exit, like the URL check below, returns without calling the callback, so
            // the caller gets no response at all.
            Logger2.logWarn(false, TAG, new Object[]{"body or callback is invalid"});

            return;
        }
        // Must come before get, which dereferences sClient without building it.
        initClient();
        // 构建请求URL
        String baseUrl = getUrlSessionPre();
        // Base chosen by getUrlSessionPre, so the target host follows the developer, mirror,
        // stored or default domain selection.
        String url = baseUrl + NPS_ADD_USER_INFO;
        if (!NetworkStateHelper.isValidUrl(url)) {
            Logger2.logWarn(false, TAG, new Object[]{"url is invalid"});
            return;
        }
        // 2.构造Header请求头部
        Headers.Builder headersBuilder = createHeadersBuilder();
        // 3.发起Post请求
        get(StringUtils2.newRequestBuilder(url).method(POST,
            RequestBody.create(MediaType.parse(APPLICATION_JSON), body.toString()))
            .headers(headersBuilder.build()).build(), callback);
    }

    /**
     * 获取会话
     *
     * @param authCode authCode 鉴权码
     * @param deviceId 智慧屏设备ID
     * @param productId 产品id
     * @return register json
     */
    public static String createGetRegisterBody(String authCode, String deviceId, String productId) {
        // Builds the session-registration body. For products that pass either DeviceUtils check,
        // authCode and smartHomeDeviceId are nested under property and version 00 is added; for
        // all other products both sit at the top level. For example, the nested shape is
        // {"property":{"authCode":"a","smartHomeDeviceId":"d"},"version":"00","clientType":"smarthome_android","productId":"p"}.
        JSONObject jsonObj = new JSONObject();

        if (DeviceUtils.isSupportVoiceFunctionCamera(productId)
            || DeviceUtils.isThirdSpeakerAuthorizeDevice(productId)) {
            JSONObject property = new JSONObject();
            // An empty authCode is left out silently here, while the flat branch below logs a
            // warning for the same case.
            if (!TextUtils.isEmpty(authCode)) {
                property.put(STRING_AUTH_CODE, authCode);
            }
            property.put(STRING_SMART_HOME_DEVICE_ID, deviceId);
            jsonObj.put(STRING_PROPERTY, property);
            jsonObj.put(STRING_VERSION, STRING_DEFAULT_DISTRIBUTION_NETWORK_VERSION);
        } else {
            if (!TextUtils.isEmpty(authCode)) {
                jsonObj.put(STRING_AUTH_CODE, authCode);
            } else {
                Logger2.logWarn(true, TAG, new Object[]{"authCode is empty"});
            }
            jsonObj.put(STRING_SMART_HOME_DEVICE_ID, deviceId);
        }

        jsonObj.put(STRING_CLIENT_TYPE, STRING_SMART_HOME_ANDROID);
        // productId can be null when it comes from getRegisterCode; fastjson omits null values by
        // default when serializing, so the key is then absent.
        jsonObj.put(STRING_PRODUCT_ID, productId);
        return JSON.toJSONString(jsonObj);
    }

    /**
     * 构建header请求消息头部
     *
     * @return Headers 返回已设置好的消息头builder
     */
    public static Headers.Builder createHeadersBuilder() {
        // Returns the builder unbuilt so callers can add to it before build(); the Authorization
        // value is the bearer prefix followed by whatever DataBaseApi.getAccessToken returns, with
        // no empty check.
        Logger2.logInfo(false, TAG, new Object[]{"createHeadersBuilder"});
        Headers.Builder headersBuilder = new Headers.Builder()
            .add(STRING_CONTENT_TYPE, APPLICATION_JSON)
            .add(STRING_AUTHORIZATION, StringUtils2.newBuilderFrom(STRING_BEARER)
                .append(DataBaseApi.getAccessToken()).toString())
            .add(STRING_PHONE_ID, DeviceInfoUtil.getPhoneId());
        return headersBuilder;
    }

    /**
     * 查询用户信息
     *
     * @param callback 查询结果回调
     */
    public static void findUserInfo(HttpResponseListener callback) {
        // 1.判空
        if (callback == null) {
            // The null-callback exit and the invalid-URL exit below both return without a
            // response.
            Logger2.logWarn(false, TAG, new Object[]{"find user info callback is invalid"});

            return;
        }
        // 2.构造url
        initClient();
        // 构建请求URL
        String baseUrl = getUrlSessionPre();
        String url = baseUrl + NPS_FIND_USER_INFO;
        if (!NetworkStateHelper.isValidUrl(url)) {
            Logger2.logWarn(false, TAG, new Object[]{"find user info url is invalid"});
            return;
        }

        // 3.构造Body
        JSONObject body = new JSONObject();
        // The resulting body asks for a single key: {"keyNameArray":["NpsControlList"]}.
        JSONArray array = new JSONArray();
        array.add("NpsControlList");
        body.put("keyNameArray", array);
        // 构造Header
        Headers.Builder headersBuilder = createHeadersBuilder();
        // 4.发起Post请求
        get(StringUtils2.newRequestBuilder(url).method(POST,
            RequestBody.create(MediaType.parse(APPLICATION_JSON), body.toString()))
            .headers(headersBuilder.build()).build(), callback);
    }

    /**
     * get
     *
     * @param request 请求
     * @return 响应内容
     */
    public static String get(Request request) {
        // Synchronous variant that blocks the calling thread until the call completes, so it
        // belongs off Android's main thread, which rejects network calls. It does not call
        // initClient. It returns "" on an IOException or when responseToString throws for a null
        // or unreadable body; an empty body comes back as the status code text.
        String result = "";
        // While one call waits on the network under LOCK, other synchronous calls, initClient and
        // the asynchronous get all wait as well, for up to the 20-second timeouts.
        synchronized (LOCK) {
            try (Response response = sClient.newCall(request).execute()) {
                result = responseToString(response);
            } catch (IOException | IllegalArgumentException exception) {
                Logger2.logError(false, TAG, new Object[]{"get error"});
            }
        }
        return result;
    }

    /**
     * 发送获取音频详情消息内容
     *
     * @param deviceId deviceId
     * @param productId 智慧屏设备信息
     * @param role 角色
     * @param jsonObj 内容
     * @param httpCallback 回调接口
     */
    public static void getAudioDetailInfo(final String deviceId, final String productId,
        final String role, JSONObject jsonObj, final HttpResponseListener httpCallback) {
        // Checks the ids, role, callback and the type and token fields, builds a GET URL that
        // carries token and type in its query, adds the audio headers, then sends it with the
        // cached cloud id, or after a lookup on a miss. Every early return here skips the
        // callback.
        Logger2.logInfo(false, TAG, new Object[]{"getAudioDetailInfo"});

        if (TextUtils.isEmpty(deviceId)
            || TextUtils.isEmpty(productId)
            || TextUtils.isEmpty(role)) {
            Logger2.logWarn(true, TAG,
                new Object[]{"deviceId is invalid, or prodId is invalid, or role is invalid."});
            return;
        }
        if (httpCallback == null || jsonObj == null) {
            Logger2.logWarn(true, TAG, new Object[]{"callback is null, or input is null"});
            return;
        }
        // A key that is present but holds JSON null still fails, because getString returns null
        // for it.
        if (!jsonObj.containsKey(STRING_TYPE) || jsonObj.getString(STRING_TYPE) == null) {
            Logger2.logWarn(true, TAG,
                new Object[]{"input does not contain STRING_TYPE, or STRING_TYPE is null."});
            return;
        }
        if (!jsonObj.containsKey(STRING_TOKEN) || jsonObj.getString(STRING_TOKEN) == null) {
            Logger2.logWarn(true, TAG,
                   new Object[]{"input does not contain STRING_TOKEN, or STRING_TOKEN is null."});
            return;
        }
        initClient();
        String type = jsonObj.getString(STRING_TYPE);
        String token = jsonObj.getString(STRING_TOKEN);
        // Only the token is masked; type is logged as given.
        Logger2.logInfo(false, TAG,
            new Object[]{"token=", LogMasker.maskSensitive(token), ", type=", type});

        // Values are concatenated as given, with no encoding; token t and type 1 append
        // getAudioDetailInfo?token=t&type=1 to the base.
        String url = getUrlSessionPre() + AUDIO_URL_PRE
                + "token=" + token + "&type=" + type;
        if (!NetworkStateHelper.isValidUrl(url)) {
            return;
        }
        // A new OkHttp Request.Builder defaults to GET, so the cached-id path also sends a GET
        // even though get() is only called before the lookup path.
        Request.Builder requestBuilder = new Request.Builder().url(url);
        addHeaderRequestAudio(productId, role, requestBuilder);
        // True means a cached cloud id was found and the request is already sent; that helper puts
        // the id under the deviceId header name.
        if (requestWithLocalXinDeviceId(deviceId, httpCallback, requestBuilder)) {
            return;
        }
        // Sets the method before the builder is captured by the lookup callback, which builds and
        // sends it later.
        requestBuilder.get();
        requestWithXinDeviceId(deviceId, httpCallback, requestBuilder);
    }

    /**
     * 向云侧获取音乐详情
     *
     * @param deviceId 智慧屏设备id
     * @param stringMusicBody 内容
     * @param callback 回调接口
     */
    public static void getMusicDetailsForSpeaker(final String deviceId, final String stringMusicBody,
            final HttpResponseListener callback) {
        // Same flow as syncMusicPlayList but with the MusicInfoWithLyric apiKey: validates, builds
        // the sync URL, and posts the text body with the cached cloud id or after a lookup.
        if (TextUtils.isEmpty(deviceId) || stringMusicBody == null || callback == null) {
            Logger2.logWarn(true, TAG,
                new Object[]{"deviceId is invalid, or input is invalid, callback is null."});
            return;
        }
        initClient();
        String url = getUrlSessionPre() + URL_MUSIC_LIST_SYNC;
        if (!NetworkStateHelper.isValidUrl(url)) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        addHeaderRequestMusicDetails(requestBuilder);
        // Created once and used by whichever path sends it; on a cache miss it is posted later
        // from the lookup callback.
        RequestBody body = RequestBody.create(MediaType.parse(TEXT_PLAIN_UTF), stringMusicBody);
        // A false result means no cached id was present and nothing was sent yet.
        if (requestWithLocalXinDeviceIdPost(deviceId, callback, requestBuilder, body)) {
            return;
        }
        requestWithXinDeviceIdPost(deviceId, callback, requestBuilder, body);
    }

    /**
     * 获取歌曲歌词等详细信息
     *
     * @param deviceId 设备id
     * @param authorization  令牌
     * @param code 歌曲信息
     * @param callback 回调
     */
    public static void getMusicInfoBySongCode(final String deviceId, final String authorization,
            final String code, final HttpResponseListener callback) {
        // Needs a non-empty device id, authorization and code; this exit and the null-callback
        // exit below send nothing and give no response.
        if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(authorization)
            || TextUtils.isEmpty(code)) {
            Logger2.logWarn(true, TAG,
                new Object[]{"deviceId is invalid, or authorization is invalid, or code is invalid."});
            return;
        }
        if (callback == null) {
            Logger2.logWarn(true, TAG, new Object[]{"callback is null."});
            return;
        }
        initClient();
        // songCode is appended as given, with no URL encoding.
        String params = URL_SONG_CODE + "?songCode=" + code;
        String sessionUrl = getUrlSessionMusicPre();
        // Only the music base URL is validated, not the full URL with the path and query.
        if (!NetworkStateHelper.isValidUrl(sessionUrl)) {
            return;
        }
        // Uses the music session base from getUrlSessionMusicPre rather than getUrlSessionPre.
        Request.Builder builder = new Request.Builder().url(sessionUrl + params);
        // The authorization string is sent raw, with no bearer prefix added, so callers pass the
        // full header value.
        addHeaderRequestMusic(authorization, builder);
        // This path attaches the cloud id under x-deviceId, whereas the shared helpers use
        // deviceId.
        if (!sXinDeviceIdMap.isEmpty() && sXinDeviceIdMap.containsKey(deviceId)) {
            String xDeviceId = sXinDeviceIdMap.get(deviceId);
            if (xDeviceId != null) {
                builder.addHeader(STRING_X_DEVICE_ID, xDeviceId);
                get(builder.get().build(), callback);
                return;
            }
        }
        // The three-argument lambda targets the HttpResponseListener overload of
        // getSpeakerDeviceId, so the song request is sent from the lookup's response callback on
        // an OkHttp thread.
        getSpeakerDeviceId(deviceId, (statusCode, headers, response) -> {
            boolean isValidId = addDeviceIdSuccess(deviceId, response);
            // When no id can be parsed, the caller's callback is never invoked.
            if (!isValidId) {
                Logger2.logWarn(true, TAG, new Object[]{"No xDeviceId was obtained."});
                return;
            }
            // Reads the id back from the shared map; if another put has cleared the cache in
            // between, the value is null and no request is sent.
            String xDeviceId = sXinDeviceIdMap.get(deviceId);
            if (xDeviceId != null) {
                builder.addHeader(STRING_X_DEVICE_ID, xDeviceId);
                get(builder.get().build(), callback);
            }
        });
    }

    /**
     * 重新鉴权获取会话
     *
     * @param deviceId 设备ID
     * @param code 设备序列号
     * @param callback 回调
     */
    public static void getReAuthSession(String deviceId, @Nullable String code,
        HttpResponseListener callback) {
        // Unlike most request methods, a URL that cannot be built is reported to the callback as
        // -2 with an empty body rather than dropped silently.
        if (TextUtils.isEmpty(deviceId) || callback == null) {
            Logger2.logWarn(true, TAG, new Object[]{"device id or callback is null"});
            return;
        }
        initClient();
        String reAuthUrl = null;
        Request.Builder requestBuilder = null;
        try {
            // OkHttp's Request.Builder.url throws IllegalArgumentException for an unparsable URL,
            // which replaces the isValidUrl check used elsewhere.
            reAuthUrl = getReAuthUrl();
            requestBuilder = new Request.Builder().url(reAuthUrl);
        } catch (IllegalArgumentException urlException) {
            Logger2.logError(true, TAG, new Object[]{"error url"});
        }
        if (requestBuilder == null) {
            // -2 is also what the asynchronous get reports for a network failure, so callers
            // cannot tell the two cases apart.
            callback.response(-2, null, "");
            return;
        }
        String accessToken = DataBaseApi.getAccessToken();
        requestBuilder.addHeader(STRING_CONTENT_TYPE, CONTENT_TYPE_VALUE);
        if (!TextUtils.isEmpty(accessToken)) {
            requestBuilder.addHeader(STRING_AUTHORIZATION, STRING_BEARER + accessToken);
        } else {
            Logger2.logWarn(true, TAG, new Object[]{"accessToken is empty"});
            requestBuilder.addHeader(STRING_AUTHORIZATION, STRING_BEARER);
        }
        // The device id goes out as a header here and is also used by makeEntityByGetSession to
        // look up the product id.
        requestBuilder.addHeader(STRING_PHONE_ID, DeviceInfoUtil.getPhoneId());
        requestBuilder.addHeader(STRING_DEVICE_ID, deviceId);
        // The body's authCode comes from stored server data, not from the caller.
        String param = makeEntityByGetSession(deviceId, code);
        Request request = requestBuilder.post(
            RequestBody.create(MediaType.parse(CONTENT_TYPE_VALUE), param)).build();
        // Both values are masked before logging.
        Logger2.logInfo(true, TAG,
            new Object[]{" accessToken = ", LogMasker.maskSensitive(accessToken),
                " deviceId = ", LogMasker.maskSensitive(deviceId)});
        get(request, callback);
    }

    /**
     * 获取重新鉴权的url
     *
     * @return url
     */
    public static String getReAuthUrl() {
        // No validation here; getReAuthSession catches the builder's exception instead.
        String url = getUrlSessionPre() + URL_SESSION_REAUTH;
        return url;
    }

    /**
     * 获取注册鉴权码
     *
     * @param deviceId 智慧屏设备id
     * @param accessToken 注册的accessToken
     * @param authCode 授权鉴权码
     * @param productId 产品id
     * @param callback 回调接口
     */
    public static void getRegisterCode(final String deviceId, @Nullable String accessToken,
                                       @Nullable String authCode, @Nullable String productId, HttpResponseListener callback) {
        // The token is a parameter here rather than read from DataBaseApi; a null or empty token
        // gives the bare bearer prefix. The null-input exit and the invalid-URL exit send no
        // response.
        if (callback == null || TextUtils.isEmpty(deviceId)) {
            Logger2.logWarn(true, TAG, new Object[]{" callback or device id is null"});
            return;
        }
        String maskedId = LogMasker.maskSensitive(deviceId);
        Logger2.logInfo(true, TAG, new Object[]{"getSession() deviceId = ", maskedId});
        initClient();

        String url = SpeakerCloudHttp.getUrlSessionPre()
                + URL_REGISTER_CODE_SUF;
        if (!NetworkStateHelper.isValidUrl(url)) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        requestBuilder.addHeader(STRING_CONTENT_TYPE, CONTENT_TYPE_VALUE);
        if (!TextUtils.isEmpty(accessToken)) {
            requestBuilder.addHeader(STRING_AUTHORIZATION, STRING_BEARER + accessToken);
        } else {
            Logger2.logWarn(true, TAG, new Object[]{"accessToken is empty"});
            requestBuilder.addHeader(STRING_AUTHORIZATION, STRING_BEARER);
        }
        requestBuilder.addHeader(STRING_PHONE_ID, DeviceInfoUtil.getPhoneId());
        requestBuilder.addHeader(STRING_DEVICE_ID, deviceId);
        // The body shape depends on productId; see createGetRegisterBody.
        String param = createGetRegisterBody(authCode, deviceId, productId);
        Request request = requestBuilder.post(RequestBody.create(MediaType.parse(CONTENT_TYPE_VALUE), param))
                .build();
        String maskedAccessToken = LogMasker.maskSensitive(accessToken);
        Logger2.logInfo(true, TAG, new Object[]{"getRegisterCode accessToken = ", maskedAccessToken});
        get(request, callback);
    }

    /**
     * 获取云侧智慧屏设备ID
     *
     * @param str 设备ID
     * @param callback 回调
     */
    public static void getSpeakerDeviceId(String str, HttpResponseListener callback) {
        // Posts {"ioTDeviceIDs":{"ioTDeviceId":str}}, which nests an object under the key, while
        // addDeviceIdSuccess reads the same key from the response as an array. It does not call
        // initClient itself, so callers build the client first. A bad URL or a JSONException ends
        // the call without invoking the callback.
        try {
            // Json格式构造
            JSONObject jsonIn = new JSONObject();
            JSONObject ioTDeviceId = new JSONObject();

            ioTDeviceId.put(IOT_DEVICE_ID, str);
            jsonIn.put(IOT_DEVICE_IDS, ioTDeviceId);

            String baseUrl = getUrlSessionPre();
            String url = baseUrl + URL_SESSION_DEVICE_ID;
            // Checks only that the string is valid per ListUtils, not isValidUrl as the other
            // methods do.
            if (!ListUtils.isValidString(url)) {
                Logger2.logWarn(false, TAG, new Object[]{"getSpeakerDeviceId url is invalid"});
                return;
            }
            // Uses the shared JSON, bearer and phone-id headers with no cloud-id header, since
            // this request is what fetches that id.
            Headers.Builder headersBuilder = createHeadersBuilder();
            get(new Request.Builder()
                .url(url)
                .method(POST, RequestBody.create(MediaType.parse(APPLICATION_JSON),
                    jsonIn.toString()))
                .headers(headersBuilder.build())
                .build(), callback);
        } catch (JSONException exception) {
            Logger2.logError(false, TAG, new Object[]{"getSpeakerDeviceId JSONException"});
        }
    }

    /**
     * 拼接域名的IP地址，然后添加端口号
     *
     * @return url
     */
    public static String getUrlSessionMusicPre() {
        // StringUtils2 resolves the host from the music-session key and appends :8443.
        return StringUtils2.buildDomainUrl("domain_ailife_url_music_session", new StringBuilder(), SERVICE_PORT);
    }

    /**
     * 拼接域名的IP地址，然后添加端口号
     *
     * @return url
     */
    public static String getUrlSessionPre() {
        // Selection order: URL type 1 picks the developer domain key, type 2 the mirror key;
        // otherwise a non-empty stored speakerGrayCloudDomain wins; failing that, the default
        // session domain key is used.
        if (SpeakerHostManager.getInstance().getSpeakerUrlType() == 1) {
            return StringUtils2.buildDomainUrl("speaker_cloud_develop_app_domain", new StringBuilder(),
                SERVICE_PORT);
        } else if (SpeakerHostManager.getInstance().getSpeakerUrlType() == 2) {
            return StringUtils2.buildDomainUrl("speaker_cloud_mirror_app_domain", new StringBuilder(),
                SERVICE_PORT);
        }
        // The stored value is a bare host that this branch wraps itself.
        String domainUrl = DataBaseApi.getInternalStorage("speakerGrayCloudDomain");
        if (!TextUtils.isEmpty(domainUrl)) {
            Logger2.logInfo(true, TAG, new Object[]{"Path for the app to access the speaker cloud"});
            StringBuilder builder = new StringBuilder();
            builder.append(HTTPS_PREFIX).append(domainUrl).append(SERVICE_PORT);
            return builder.toString();
        }
        return StringUtils2.buildDomainUrl("domain_ailife_url_session", new StringBuilder(), SERVICE_PORT);
    }

    /**
     * 拼接域名的IP地址，然后添加端口号
     *
     * @return url
     */
    public static String getUrlSessionPreSpeaker() {
        // Same default domain as getUrlSessionPre's last branch, but on port 443, and without the
        // developer, mirror or stored-domain overrides.
        return StringUtils2.buildDomainUrl("domain_ailife_url_session", new StringBuilder(), SERVICE_DEVICE_PORT);
    }

    /**
     * 构造获取会话的请求体
     *
     * @param deviceId 设备ID
     * @param code 设备序列号
     * @return String
     */
    public static String makeEntityByGetSession(String deviceId, String code) {
        // Builds the re-auth body. authCode comes from DataBaseApi.getServerAuthCode and is left
        // out when empty, deviceSN is added only for a non-empty code, and prodId only when the
        // local device table has the device with a product id. For example, with all three
        // present: {"authCode":"a","clientType":"smarthome_android","deviceSN":"s","prodId":"p"}.
        JSONObject jsonObj = new JSONObject();
        String authCode = DataBaseApi.getServerAuthCode();
        if (!TextUtils.isEmpty(authCode)) {
            jsonObj.put(STRING_AUTH_CODE, authCode);
        } else {
            Logger2.logWarn(true, TAG, new Object[]{"authCode is empty"});
        }
        jsonObj.put(STRING_CLIENT_TYPE, STRING_SMART_HOME_ANDROID);
        if (!TextUtils.isEmpty(code)) {
            jsonObj.put("deviceSN", code);
        }
        DeviceInfoTable devices = DataBaseApiBase.getSingleDevice(deviceId);
        if (devices != null && !TextUtils.isEmpty(devices.getProductId())) {
            jsonObj.put("prodId", devices.getProductId());
        }
        return JSON.toJSONString(jsonObj);
    }

    /**
     * 获取userAgent
     *
     * @return string
     */
    public static String getUserAgent() {
        // rom and emui are always empty, so model M, brand B and release 12 give
        // model=M,brand=B,rom=,emui=,os=12.
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String emui = "";
        String os = Build.VERSION.RELEASE;
        String rom = "";
        StringBuilder builder = new StringBuilder();
        builder.append("model=").append(model).append(",brand=").append(brand).append(",rom=")
                .append(rom).append(",emui=").append(emui).append(",os=").append(os);
        return builder.toString();
    }

    /**
     * 初始化httpClient
     */
    public static void initClient() {
        // The null check and the build both run under LOCK, so concurrent first callers build only
        // one client.
        synchronized (LOCK) {
            if (sClient == null) {
                Logger2.logInfo(true, TAG, new Object[]{"init client."});
                initHttpClient();
            }
        }
    }

    /**
     * 创建httpClient，配置分发器、SSL与超时
     */
    public static void initHttpClient() {
        // Relies on the caller for locking: initClient holds LOCK around it, and the method itself
        // takes none.
        sClientBuilder = new OkHttpClient.Builder();
        // The dispatcher is created under a fixed name so this client's threads can be told apart.
        sClientBuilder.dispatcher(OkHttpDispatcherFactory.createDispatcher(SPEAKER_CLOUD_CLIENT_OK_HTTP_DISPATCHER));
        SSLSocketFactory socketFactory = SslHelper.getSslSocketFactory();
        X509TrustManager trustManager = SslHelper.getTrustManager();
        // Both the factory and the trust manager are needed; if either is null, OkHttp's default
        // TLS setup is kept.
        if (socketFactory != null && trustManager != null) {
            sClientBuilder.sslSocketFactory(socketFactory, trustManager);
            Logger2.logInfo(true, TAG, new Object[]{"ssl finish"});
        }
        HostnameVerifier hostnameVerifier = SslHelper.getHostnameVerifier();
        if (hostnameVerifier != null) {
            sClientBuilder.hostnameVerifier(hostnameVerifier);
        }
        // From initClient sClient is always null, so a client is built; if this is called directly
        // while a client with a 20000 ms read timeout exists, only sClientBuilder is replaced and
        // the running client, with its old SSL settings, stays in use.
        if (sClient == null || (sClient != null && sClient.readTimeoutMillis() != DEFAULT_TIME_OUT)) {
            sClientBuilder.readTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(DEFAULT_TIME_OUT, TimeUnit.MILLISECONDS);
            sClient = sClientBuilder.build();
        }
    }

    /**
     * Returns true only when a cached cloud id existed and the request was sent under the deviceId
     * header; false tells the caller to fall back to requestWithXinDeviceId. A null builder also
     * returns false, after logging.
     */
    public static boolean requestWithLocalXinDeviceId(final String deviceId,
        final HttpResponseListener callback, final Request.Builder requestBuilder) {
        if (requestBuilder == null) {
            Logger2.logWarn(true, TAG, new Object[]{"requestBuilder is null"});
            return false;
        }
        if (!sXinDeviceIdMap.isEmpty() && sXinDeviceIdMap.containsKey(deviceId)) {
            String xDeviceId = sXinDeviceIdMap.get(deviceId);
            if (xDeviceId != null) {
                requestBuilder.addHeader(STRING_DEVICE_ID, xDeviceId);
                get(requestBuilder.build(), callback);
                return true;
            }
        }
        return false;
    }

    /**
     * POST twin of requestWithLocalXinDeviceId; it switches the builder to POST with the given
     * body, and unlike that method it has no null-builder check.
     */
    public static boolean requestWithLocalXinDeviceIdPost(final String deviceId,
        final HttpResponseListener callback, final Request.Builder requestBuilder,
        final RequestBody body) {
        if (!sXinDeviceIdMap.isEmpty() && sXinDeviceIdMap.containsKey(deviceId)) {
            String xDeviceId = sXinDeviceIdMap.get(deviceId);
            if (xDeviceId != null) {
                requestBuilder.addHeader(STRING_DEVICE_ID, xDeviceId);
                get(requestBuilder.post(body).build(), callback);
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the cloud id, caches it, then builds and sends the captured builder with whatever
     * method the caller set. It does not call initClient, and a failed lookup ends without any
     * callback.
     */
    public static void requestWithXinDeviceId(final String deviceId,
        final HttpResponseListener callback, final Request.Builder requestBuilder) {
        getSpeakerDeviceId(deviceId, (statusCode, headers, response) -> {
            boolean isValidId = addDeviceIdSuccess(deviceId, response);
            if (!isValidId) {
                Logger2.logWarn(true, TAG, new Object[]{"No xDeviceId was obtained."});
                return;
            }
            String xDeviceId = sXinDeviceIdMap.get(deviceId);
            if (xDeviceId != null) {
                requestBuilder.addHeader(STRING_DEVICE_ID, xDeviceId);
                get(requestBuilder.build(), callback);
            }
        });
    }

    /**
     * Same as requestWithXinDeviceId but posts body; an IllegalArgumentException from building or
     * sending is caught and logged, so the caller's callback then gets nothing.
     */
    public static void requestWithXinDeviceIdPost(final String deviceId,
        final HttpResponseListener callback, final Request.Builder requestBuilder,
        final RequestBody body) {
        getSpeakerDeviceId(deviceId, (statusCode, headers, response) -> {
            boolean isValidId = addDeviceIdSuccess(deviceId, response);
            if (!isValidId) {
                Logger2.logWarn(true, TAG, new Object[]{"No xDeviceId was obtained."});
                return;
            }
            String xDeviceId = sXinDeviceIdMap.get(deviceId);
            if (xDeviceId != null) {
                requestBuilder.addHeader(STRING_DEVICE_ID, xDeviceId);
                try {
                    get(requestBuilder.post(body).build(), callback);
                } catch (IllegalArgumentException exception) {
                    Logger2.logError(false, TAG, new Object[]{"data is illegal"});
                }
            }
        });
    }

    /**
     * Throws IllegalArgumentException for a null body or a body that cannot be read, which
     * get(Request) catches. An empty body returns the status code as text, so 204 with no content
     * gives "204", and callers cannot tell that from a body whose text is "204".
     */
    public static String responseToString(Response response) throws IllegalArgumentException {
        if (response.body() == null) {
            Logger2.logError(false, TAG, new Object[]{"response is null"});
            throw new IllegalArgumentException("response or response body is null");
        }
        ResponseBody responseBody = response.body();
        int code = response.code();
        // Logs only the status code, not the body.
        Logger2.logInfo(false, TAG, new Object[]{"response code is %{public}d", code});
        try {
            String responseBodyString = responseBody.string();
            if (TextUtils.isEmpty(responseBodyString)) {
                return String.valueOf(code);
            }
            return responseBodyString;
        } catch (IOException exception) {
            throw new IllegalArgumentException("body transform to string err");
        }
    }

    /**
     * 从云侧同步音乐播放列表
     *
     * @param deviceId 设备id
     * @param stringBody 请求体内容
     * @param callback 回调参数
     */
    public static void syncMusicPlayList(
        final String deviceId, final String stringBody, final HttpResponseListener callback) {
        // Validates, builds the sync URL, adds the SysPlayList headers, and posts the text body
        // with the cached cloud id or after a lookup. The input-check exit and the invalid-URL
        // exit skip the callback.
        Logger2.logInfo(false, TAG, new Object[]{"syncMusicPlayList"});
        if (TextUtils.isEmpty(deviceId) || stringBody == null || callback == null) {
            Logger2.logWarn(true, TAG,
                new Object[]{"deviceId is invalid, or input is invalid, callback is null."});
            return;
        }
        initClient();
        String url = getUrlSessionPre() + URL_MUSIC_LIST_SYNC;
        if (!NetworkStateHelper.isValidUrl(url)) {
            return;
        }
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // 构造公共请求头
        addHeaderRequestSyncList(requestBuilder);
        RequestBody body = RequestBody.create(MediaType.parse(TEXT_PLAIN_UTF), stringBody);
        if (requestWithLocalXinDeviceIdPost(deviceId, callback, requestBuilder, body)) {
            return;
        }
        requestWithXinDeviceIdPost(deviceId, callback, requestBuilder, body);
    }

    /**
     * Asynchronous send: with a null callback nothing is sent. LOCK is held only while enqueueing,
     * and the listener is called later on an OkHttp dispatcher thread.
     */
    public static void get(
        final Request request, final HttpResponseListener callback) {
        if (callback == null) {
            Logger2.logInfo(true, TAG, new Object[]{"get null callback"});
            return;
        }
        synchronized (LOCK) {
            // Assumes initClient has run; the id lookup and the xin id helpers leave building the
            // client to their callers.
            sClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException exception) {
                    // Network failures reach the listener as -2, null headers and an empty body.
                    Logger2.logWarn(true, TAG, new Object[]{"post onFailure"});
                    callback.response(-2, null, "");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Same -2 contract as onFailure.
                    if (response == null) {
                        callback.response(-2, null, "");
                        return;
                    }
                    handleResponse(response, callback);
                }
            });
        }
    }

    /**
     * Passes the real status code and body even for non-2xx responses, which are only logged;
     * headers are always null. code is set after the body is read, so if reading throws, the
     * listener gets -2 with an empty body.
     */
    public static void handleResponse(Response response, HttpResponseListener callback) {
        String data = "";
        int code = -2;
        try {
            if (response.body() == null) {
                Logger2.logWarn(false, TAG, new Object[]{"response Body is null"});
                callback.response(-2, null, "");
                return;
            }
            data = response.body().string();
            code = response.code();
        } catch (IOException exception) {
            Logger2.logError(true, TAG, new Object[]{"handle response exception"});
        }
        // Logs the failure but does not stop the callback below.
        if (!response.isSuccessful()) {
            Logger2.logWarn(true, TAG, new Object[]{"post failure，code = ", code, response.message()});
        }
        callback.response(code, null, data);
    }

    /**
     * Unlike the request paths, action runs even when the lookup yields no id, receiving null or a
     * value cached earlier for this device; blank input or a null action returns without calling
     * it.
     */
    public static void getSpeakerDeviceId(String deviceId, Consumer<String> action) {
        if (TextUtils.isEmpty(deviceId) || action == null) {
            return;
        }
        initClient();
        getSpeakerDeviceId(deviceId, (statusCode, headers, response) -> {
            boolean isValidId = addDeviceIdSuccess(deviceId, response);
            if (!isValidId) {
                Logger2.logWarn(true, TAG, new Object[]{"No xDeviceId was obtained."});
            }
            // Reads the shared map rather than the parsed response, so it can pass on an older
            // cached value.
            action.accept(sXinDeviceIdMap.get(deviceId));
        });
    }
}
