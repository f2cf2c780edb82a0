/*
 * Builds OkHttp requests to several cloud services and sends them through SpeakerCloudHttp.get,
 * which reports results to a SpeakerCallback wrapped in a response handler chosen per service. The
 * public fetch methods near the end fill header, body and query maps plus a url/method map, then
 * hand them to sendToSpeakerCloud, sendToMusicCloud or sendToTmsCloud. Those senders turn the maps
 * into JSONObject values and pass them through createHttpUrl for the query string, exchangeHeaders
 * for caller headers and buildMethod for the verb. Inside buildMethod, exchangeBody chooses JSON
 * or form-urlencoded encoding. The class holds only constants, the senders call
 * SpeakerCloudHttp.initClient before building, and input problems reach the callback as
 * PARAM_ERROR_CODE.
 */
package com.huawei.smarthome.content.speaker.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.DefaultResponseHandler;
import cafebabe.LocalXinDeviceResponseHandler;
import cafebabe.Logger;
import cafebabe.MusicCloudResponseHandler;
import cafebabe.SpeakerResponseCallback;
import cafebabe.SpeakerResponseHandler;
import cafebabe.StereoInfoResponseHandler;
import cafebabe.TmsResponseHandler;
import cafebabe.TrainResponseHandler;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.ReadableMap;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;
import com.huawei.smarthome.content.speaker.HiContent;
import com.huawei.smarthome.content.speaker.bean.DeviceSnBean;
import com.huawei.smarthome.content.speaker.callback.SpeakerCallback;
import com.huawei.smarthome.content.speaker.db.SpeakerDatabaseApi;
import com.huawei.smarthome.content.speaker.db.service.DbConfig;
import com.huawei.smarthome.content.speaker.devices.DeviceInfoEntity;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.domain.DomainKeyEnum;
import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.sha256.Sha256Coder;
import com.huawei.smarthome.content.speaker.utils.ByteUtils;
import com.huawei.smarthome.content.speaker.utils.DomainManagerUtils;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.PhoneIdUtil;
import com.huawei.smarthome.content.speaker.utils.SecureRandomUtil;
import com.huawei.smarthome.content.speaker.utils.SpeakerCommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;
import com.huawei.smarthome.content.speaker.utils.file.FileSaveManager;
import com.huawei.smarthome.content.speaker.utils.json.FastJsonUtils;
import com.huawei.smarthome.content.speaker.utils.json.JsonConvert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import cafebabe.CloudUrlConfig;

/**
 * 内容服务使用HTTP向云侧发送请求
 */
public class ContentSpeakerCloudHttp {
    public static final String TAG = ContentSpeakerCloudHttp.class.getSimpleName();

    /**
     * Header name that getFileBuilder reads back to decide how a PUT body is attached. Its value
     * equals STRING_CONTENT_TYPE, so both constants address the same header.
     */
    public static final String CONTENT_TYPE = "Content-Type";

    public static final String APPLICATION_JSON = "application/json";

    /**
     * Media type for form-style bodies. exchangeBodyTms uses it for the TMS body and
     * sendToTmsCloud sends it as the Content-Type header, so the body and the header agree.
     */
    public static final String APPLICATION_UTF8 = "application/x-www-form-urlencoded;charset=UTF-8";

    public static final String DEFAULT_CHARSET = "utf-8";

    public static final String METHOD_GET = "GET";

    public static final String METHOD_POST = "POST";

    public static final String METHOD_PUT = "PUT";

    public static final String METHOD_DELETE = "DELETE";

    /**
     * SYMBOL_EQUAL and AMPERSAND join key=value pairs in createHttpUrl, createBuilder and
     * createQueryString. Every pair is written with a leading ampersand, and the first one is cut
     * off at the end.
     */
    public static final String SYMBOL_EQUAL = "=";

    public static final String AMPERSAND = "&";

    /**
     * Messages handed to the callback with PARAM_ERROR_CODE when the url/method map, its "method"
     * entry or its "url" entry is missing.
     */
    public static final String METHOD_NULL_MSG = "method is null";

    public static final String URL_OR_METHOD_NULL_MSG = "url or method map is null";

    /**
     * JSON_FAIL_MSG goes to the callback for an IllegalArgumentException while building, and
     * JSON_FAIL_DATA for a JSONException. The music VIP and promotion calls also use
     * JSON_FAIL_DATA for a missing authorization or domain.
     */
    public static final String JSON_FAIL_MSG = "data is illegal";

    public static final String JSON_FAIL_DATA = "JSON fail";

    public static final String JSON_KEY_BODY = "body";

    /**
     * When the builder already carries this Content-Type and the body is an OkHttp RequestBody,
     * getFileBuilder attaches the body unchanged instead of re-encoding it as JSON.
     */
    public static final String OCTET_STREAM = "application/octet-stream";

    /**
     * Keys for the maps built below. apiKey selects the operation inside header maps, while token
     * and self are the body fields of getDeviceInfoFromSpeaker.
     */
    public static final String KEY_API = "apiKey";

    public static final String KEY_TOKEN = "token";

    public static final String KEY_SELF = "self";

    /**
     * The three VIP type codes go into the domainTypes array of getHuaweiMusicVip in the order
     * "1", "2", "6".
     */
    public static final String HIRES_VIP_TYPE = "6";

    public static final String HUAWEI_MUSIC_VIP_TYPE = "1";

    public static final String RADIO_VIP_TYPE = "2";

    /**
     * Sent verbatim as the User-Agent header by the music VIP, promotion and bought-music
     * requests; none of its fields carry values.
     */
    public static final String BUY_MUSIC_USER_AGENT = "model=,brand=,rom=,emui=,os=";

    /**
     * Body keys of getXinDevIdList. The id list sits under IOT_DEVICE_IDS, and each element is a
     * one-entry map keyed by IOT_DEVICE_ID.
     */
    public static final String IOT_DEVICE_IDS = "ioTDeviceIDs";

    public static final String IOT_DEVICE_ID = "ioTDeviceId";

    /**
     * BUY_MUSIC_ROLE fills the role header and BUY_MUSIC_CONTENT_TYPE fills the contentType query
     * parameter of getBuyMusicList. The content type is a String, so createHttpUrl URL-encodes it
     * instead of using the number branch.
     */
    public static final String BUY_MUSIC_ROLE = "ROLE_XE";

    public static final String BUY_MUSIC_CONTENT_TYPE = "20";

    /**
     * Lookup key passed to DomainManagerUtils.getCommonData by getAuthorization. The value stored
     * there is encrypted and goes through decrypt before use.
     */
    public static final String HUAWEI_MUSIC_APP_SECRET = "HUAWEI_MUSIC_APP_SECRET";

    public static final String STRING_DEVICE_ID = "deviceId";

    public static final String STRING_PHONE_ID = "phoneId";

    public static final String STRING_CONTENT_TYPE = "Content-Type";

    /**
     * Prefix of the Authorization value. When no access token is stored, several builders still
     * add the header with this prefix alone.
     */
    public static final String STRING_BEARER = "Bearer ";

    public static final String STRING_AUTHORIZATION = "Authorization";

    /**
     * Alphabet for getRandomString: 26 lowercase letters, 26 uppercase letters and 10 digits, 62
     * characters in all. This is why RANDOM_LENGTH is 62 and why every index drawn by
     * nextInt(RANDOM_LENGTH) is valid.
     */
    public static final String RANDOM_BASE_STRING = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Sent unchanged as the "encryption" header by getCollectMusicList. No code here fills its
     * fields, unlike the Digest value that getAuthorization builds.
     */
    public static final String COLLECT_MUSIC_ENCRYPTION = "Digest username=app-aispeaker-china,nonce=," +
            "created=,response=security:,token=";

    /**
     * apiKey values that select the recently-played, collected-music and bound-member queries. All
     * three requests go to the URL stored under DomainKeyEnum.URL_KUGOU_BIND_INFO.
     */
    public static final String RECENTLY_PLAY_API_KEY = "QueryMusicHistory";

    public static final String COLLECT_MUSIC_API_KEY = "QueryCollectMusic";

    public static final String KUGOU_BINDED_APIKEY = "kuGouMemberInfo";

    /**
     * Header names for device, product and role. SMART_HOME_DEVICE_ID is also the key that
     * handleDeviceId inspects to decide routing.
     */
    public static final String SMART_HOME_DEVICE_ID = "deviceId";

    public static final String SMART_HOME_PROD_ID = "prodID";

    public static final String SMART_HOME_ROLE = "role";

    public static final String KEY_USER_ID = "userId";

    /**
     * KEY_CLIENT_VERSION is a header key set only by getHeaderMap. VERSION is the header that the
     * request builders fill with the app's version code.
     */
    public static final String KEY_CLIENT_VERSION = "clientVersion";
    public static final String VERSION = "version";

    /**
     * A device id containing this dash is handled as a smart-home id. handleDeviceId strips it
     * from the headers, and sendToSpeakerCloud routes the request through requestWithSmarthomeId.
     */
    public static final String SMART_HOME_DEVICE_ID_SPILT = "-";

    /**
     * Relative paths. getRequestBuilder appends the speaker-cloud paths to
     * SpeakerCloudHttp.getUrlSessionPre(), and sendToTmsCloud appends the TMS path to the terms
     * domain.
     */
    public static final String SPEAKER_CLEAR_ALL_URL = "/v2/hivoice/app/clear-all";

    public static final String URL_SPEAKER_AGREE_RECORD = "/v2/hivoice/app/user/agree-record";

    public static final String URL_TMS_AGREE_RECORD = "/agreementservice/user";

    public static final String VALUE_EMPTY = "";

    /**
     * Field names of a TMS body. isTmsRequest recognises a body when its nsp_svc equals
     * TMS_NSP_QUERY_VALUE or TMS_NSP_SIGN_VALUE. handleTmsRequestBody copies exactly nsp_svc,
     * access_token and request.
     */
    public static final String TMS_ACCESS_KEY = "access_token";
    public static final String TMS_NSP_KEY = "nsp_svc";
    public static final String TMS_REQUEST_KEY = "request";
    public static final String TMS_AGREE_INFO_KEY = "agrInfo";
    public static final String TMS_SIGN_INFO_KEY = "signInfo";
    public static final String TMS_NSP_QUERY_VALUE = "as.user.query";
    public static final String TMS_NSP_SIGN_VALUE = "as.user.sign";
    /**
     * Initial map capacity for the three TMS fields that handleTmsRequestBody copies.
     */
    public static final int TMS_BODY_PARAM_LENGTH = 3;

    /**
     * Paging values sent as query parameters. Bought music asks for page 1 with 50 items, and
     * subscribed music asks for page 1 with 100 items.
     */
    public static final int BUY_MUSIC_PER_PAGE = 50;

    public static final int BUY_MUSIC_CURRENT_PAGE = 1;

    public static final int SUB_MUSIC_PER_PAGE = 100;

    public static final int SUB_MUSIC_CURRENT_PAGE = 1;

    /**
     * Nonce length for getAuthorization, giving a 32-character random string.
     */
    public static final int MUSIC_VIP_RANDOM_LENGTH = 32;

    public static final int RANDOM_LENGTH = 62;

    public static final int LENGTH_FORE = 4;

    public static final int LENGTH_THREE = 3;

    public static final int LENGTH_TWO = 2;

    public static final int LENGTH_ZERO = 0;

    public static final int LENGTH_FIVE = 5;

    /**
     * Result code that callbacks receive when input is missing or a request cannot be built. The
     * getDeviceInfoFromSpeaker callback checks success against HTTP_SUCCESS instead.
     */
    public static final int PARAM_ERROR_CODE = -2;

    public static final int HTTP_SUCCESS = 200;

    public static final int FIRST_INDEX = 1;

    public static final int INITIAL_CAPACITY_EIGHT = 8;

    public static final int INITIAL_CAPACITY = 16;

    public static final int INITIAL_CAPACITY_ONE = 1;

    public static final int DEFAULT_FIRST_INDEX = 1;

    /**
     * Length of the leading ampersand removed from query strings; both createHttpUrl and
     * createQueryString call substring(DEFAULT_PARAM_LENGTH).
     */
    public static final int DEFAULT_PARAM_LENGTH = 1;

    /**
     * Attaches a PUT body according to the Content-Type header already on the builder.
     * builder.build() is called only to read that header, so the builder must already have a URL;
     * otherwise OkHttp throws IllegalStateException. Without a Content-Type the builder is
     * returned with no method set by this call. An octet-stream type with a RequestBody keeps the
     * body as it is, and anything else goes through exchangeBody(body.toString()). buildMethod
     * passes a JSONObject, so the second branch is the one taken from there.
     */
    public static Request.Builder getFileBuilder(Object body, Request.Builder builder) {
        String reqContentType = builder.build().header(CONTENT_TYPE);
        if (TextUtils.isEmpty(reqContentType)) {
            return builder;
        }

        if (OCTET_STREAM.equals(reqContentType) && body instanceof RequestBody) {
            builder.put((RequestBody) body);
        } else {
            builder.put(exchangeBody(body.toString()));
        }
        return builder;
    }

    /**
     * 建立请求builder
     *
     * @param method      请求方法
     * @param requestBody 请求body
     */
    public static void buildMethod(Request.Builder builder, String method, JSONObject requestBody) {
        // Switching on a null method throws NullPointerException, so the senders check method
        // before calling. A POST or PUT with a null body only logs and leaves the builder's method
        // untouched. The map-based senders pass new JSONObject(map), so an empty map still
        // produces the body "{}".
        switch (method) {
            case ContentSpeakerCloudHttp.METHOD_GET:
                builder.get();
                break;
            case ContentSpeakerCloudHttp.METHOD_POST:
                if (requestBody == null) {
                    Logger.warn(false, TAG, "body is null,can't post body");
                } else {
                    builder.post(exchangeBody(requestBody.toString()));
                }
                break;
            case ContentSpeakerCloudHttp.METHOD_PUT:
                if (requestBody == null) {
                    Logger.warn(false, TAG, "body is null,can't put body");
                } else {
                    ContentSpeakerCloudHttp.getFileBuilder(requestBody, builder);
                }
                break;
            case ContentSpeakerCloudHttp.METHOD_DELETE:
                // DELETE is the only verb here that accepts a missing body and then sends a
                // bodiless DELETE. deleteSpeakerClearAll passes an empty map, which arrives as a
                // non-null JSONObject and is sent as "{}".
                if (requestBody == null) {
                    builder.delete();
                } else {
                    builder.delete(exchangeBody(requestBody.toString()));
                }
                break;
            // Verbs other than the four constants are only logged, so the builder keeps OkHttp's
            // default method, GET.
            default:
                Logger.warn(false, TAG, "unHandle method:", method);
                break;
        }
    }

    /**
     * Appends one pair per array element under the same already-encoded key, which produces
     * repeated parameters. For key "ids" and array ["a b", 2, true] it appends
     * "&ids=a+b&ids=2&ids=true", because URLEncoder writes a space as "+". Nested arrays, nested
     * objects and JSONObject.NULL entries are logged and skipped. A JSONException or
     * UnsupportedEncodingException propagates to createHttpUrl, which then drops the rest of that
     * key.
     */
    public static void createBuilder(StringBuilder providerName, String encodeKey, JSONArray jsonArray)
        throws JSONException, UnsupportedEncodingException {
        for (int index = LENGTH_ZERO; index < jsonArray.length(); index++) {
            Object value = jsonArray.get(index);
            if (value == null) {
                continue;
            }
            if (value instanceof String) {
                providerName.append(AMPERSAND).append(encodeKey).append(SYMBOL_EQUAL);
                providerName.append(URLEncoder.encode((String) value, DEFAULT_CHARSET));
            } else if (value instanceof Number || value instanceof Boolean) {
                providerName.append(AMPERSAND);
                providerName.append(encodeKey).append(SYMBOL_EQUAL).append(String.valueOf(value));
            } else {
                Logger.error(false, TAG, "JSON array type not support", value.getClass());
            }
        }
    }

    /**
     * Returns the URL with the JSON entries appended as a query string, or the URL parsed
     * unchanged when the object is null or empty. Keys and String values are URL-encoded in UTF-8,
     * and JSONArray values expand through createBuilder into repeated keys. Example: {"q":"a
     * b","n":5} gives url + "?q=a+b&n=5", in the order set by the key iterator. HttpUrl.parse
     * returns null when the result is not a valid http or https URL.
     */
    public static HttpUrl createHttpUrl(@NonNull String url, JSONObject queryParamJson) {
        if (queryParamJson == null || queryParamJson.length() == LENGTH_ZERO) {
            return HttpUrl.parse(url);
        }

        StringBuilder providerName = new StringBuilder(INITIAL_CAPACITY);
        Iterator<String> keys = queryParamJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            // Exceptions are caught per key, so a failure drops only that key's remaining pairs;
            // the other keys still reach the query.
            try {
                String encodeKey = URLEncoder.encode(key, DEFAULT_CHARSET);
                Object value = queryParamJson.get(key);
                if (value == null) {
                    continue;
                }
                if (value instanceof String) {
                    providerName.append(AMPERSAND).append(encodeKey).append(SYMBOL_EQUAL);
                    providerName.append(URLEncoder.encode((String) value, DEFAULT_CHARSET));
                } else if (value instanceof Number || value instanceof Boolean) {
                    providerName.append(AMPERSAND);
                    providerName.append(encodeKey).append(SYMBOL_EQUAL).append(String.valueOf(value));
                } else if (value instanceof JSONArray) {
                    ContentSpeakerCloudHttp.createBuilder(providerName, encodeKey, (JSONArray) value);
                } else {
                    Logger.error(false, TAG, "jsonObjectType no support", value.getClass());
                }
            } catch (IllegalArgumentException | UnsupportedEncodingException | JSONException exception) {
                Logger.error(false, TAG, "createHttpUrl failed ,some Exception Happened");
            }
        }

        // Every pair was written with a leading "&". substring(DEFAULT_PARAM_LENGTH) removes the
        // first one so the query starts right after "?".
        return HttpUrl.parse(url
                + "?"
                + providerName.toString().substring(DEFAULT_PARAM_LENGTH));
    }

    /**
     * Flattens a map into a form-style string such as "a=1&b=x+y" for exchangeBodyTms. Keys and
     * String values are URL-encoded, and numbers and booleans use String.valueOf. JSONArray and
     * JSONObject values are appended through toString without encoding, so their braces and quotes
     * appear literally. A map that ObjectUtils.isEmpty reports as empty gives "". Empty keys and
     * null values are skipped, and an encoding failure drops only that entry.
     */
    public static String createQueryString(Map<String, Object> param) {
        if (ObjectUtils.isEmpty(param)) {
            return "";
        }

        StringBuilder providerName = new StringBuilder();
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            if (entry == null) {
                continue;
            }

            String paramKey = entry.getKey();
            if (TextUtils.isEmpty(paramKey)) {
                continue;
            }

            try {
                // 需要将参数按照下面的规则进行组装，且每个Value需要进行Encode
                String encodeKey = URLEncoder.encode(paramKey, DEFAULT_CHARSET);
                // The value is fetched again by key instead of taken from the entry. For the
                // HashMap from handleTmsRequestBody both give the same object.
                Object value = param.get(paramKey);
                if (value == null) {
                    continue;
                }
                if (value instanceof String) {
                    providerName.append(AMPERSAND).append(encodeKey).append(SYMBOL_EQUAL);
                    providerName.append(URLEncoder.encode((String) value, DEFAULT_CHARSET));
                } else if (value instanceof Number || value instanceof Boolean) {
                    providerName.append(AMPERSAND);
                    providerName.append(encodeKey).append(SYMBOL_EQUAL).append(String.valueOf(value));
                } else if (value instanceof JSONArray) {
                    providerName.append(AMPERSAND);
                    providerName.append(encodeKey).append(SYMBOL_EQUAL).append(value.toString());
                } else if (value instanceof JSONObject) {
                    providerName.append(AMPERSAND);
                    providerName.append(encodeKey).append(SYMBOL_EQUAL).append(value.toString());
                } else {
                    Logger.warn(false, TAG, "jsonObjectType no support");
                }
            } catch (IllegalArgumentException | UnsupportedEncodingException exception) {
                Logger.error(false, TAG, "create param string fail");
            }
        }

        // Strips the leading "&", so "&a=1" becomes "a=1". The length check returns an empty
        // result as it is instead of calling substring on it.
        String result = providerName.toString();
        return result.length() > DEFAULT_PARAM_LENGTH ? result.substring(DEFAULT_PARAM_LENGTH) : result;
    }

    /**
     * Copies each non-empty key and value from the JSON object into the headers builder. removeAll
     * runs before add, so the JSON value replaces an earlier header of the same name. A null or
     * empty object leaves the builder untouched, and empty values are skipped rather than sent as
     * blank headers. OkHttp rejects names or values with illegal characters with
     * IllegalArgumentException, which the senders report as "data is illegal".
     */
    public static Headers.Builder exchangeHeaders(Headers.Builder builder, JSONObject headerJson) throws JSONException {
        if (headerJson == null || headerJson.length() == LENGTH_ZERO) {
            return builder;
        }

        Iterator<String> keys = headerJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            String value = headerJson.getString(key);
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            builder.removeAll(key);
            builder.add(key, value);
        }
        return builder;
    }

    /**
     * Turns JSON text into the request body. Empty text yields null. A body whose nsp_svc marks a
     * TMS query or sign call is re-encoded as a form string by exchangeBodyTms, and anything else
     * is sent as application/json. Because this is where the TMS encoding is chosen, POST and
     * DELETE bodies from buildMethod and non-octet-stream PUT bodies from getFileBuilder are all
     * classified the same way.
     */
    public static RequestBody exchangeBody(String bodyJson) {
        if (TextUtils.isEmpty(bodyJson)) {
            return null;
        }

        if (ContentSpeakerCloudHttp.isTmsRequest(bodyJson)) {
            return ContentSpeakerCloudHttp.exchangeBodyTms(bodyJson);
        }
        return RequestBody.create(MediaType.parse(APPLICATION_JSON), bodyJson);
    }

    /**
     * Formats the current moment in the device's default time zone as "yyyy-MM-dd HH:mm:ss", a
     * 19-character string used as the created value in getAuthorization. A new SimpleDateFormat is
     * made for each call because that class is not thread-safe.
     */
    public static String getTimeString() {
        long currentTime = System.currentTimeMillis();
        Date date = new Date(currentTime);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * Builds a string of exactly length characters, each drawn with SecureRandom from the
     * 62-character alphabet. The loop runs from 1 to length inclusive, so a length of 32 gives 32
     * characters and a length of 0 gives "".
     */
    public static String getRandomString(int length) {
        SecureRandom random = SecureRandomUtil.getSecureRandom();
        StringBuffer sb = new StringBuffer();
        for (int i = FIRST_INDEX; i <= length; i++) {
            int number = random.nextInt(RANDOM_LENGTH);
            sb.append(RANDOM_BASE_STRING.charAt(number));
        }
        return sb.toString();
    }

    /**
     * Decrypts with the static cipher codec from MultiLayerCodecSingleton and turns the bytes into
     * a String through ByteUtils. Empty input and a ServiceException both return "", so a caller
     * cannot tell the two cases apart; getAuthorization treats either as failure.
     */
    public static String decrypt(String secretString) {
        if (TextUtils.isEmpty(secretString)) {
            Logger.warn(false, TAG, "secret is null");
            return "";
        }

        try {
            return ByteUtils.getString(MultiLayerCodecSingleton.getInstance().getStaticCipherCodec()
                .decrypt(secretString));
        } catch (ServiceException e) {
            Logger.error(false, TAG, "multilayerCodec decrypt failed");
        }
        return "";
    }

    /**
     * Builds a Digest-style Authorization value for the music VIP service, or returns "" as soon
     * as any ingredient is empty. It reads and decrypts the stored app secret, draws a
     * 32-character nonce and takes the current time string. It then calls
     * Sha256Coder.hmacSha256Cur with the VIP path and secret + nonce + created. The output is
     * "Digest username=app-aispeaker-china, nonce=<nonce>, created=<time>,
     * response=security:<hmac>, at=<access token>".
     */
    public static String getAuthorization() {
        String secret = DomainManagerUtils.getInstance().getCommonData(
                ContentSpeakerCloudHttp.HUAWEI_MUSIC_APP_SECRET);
        if (TextUtils.isEmpty(secret)) {
            Logger.warn(false, TAG, "get huawei music key null");
            return "";
        }

        String secretString = ContentSpeakerCloudHttp.decrypt(secret);
        if (TextUtils.isEmpty(secretString)) {
            Logger.warn(false, TAG, "get huawei music secretString null");
            return "";
        }

        String nonceString = ContentSpeakerCloudHttp.getRandomString(
                ContentSpeakerCloudHttp.MUSIC_VIP_RANDOM_LENGTH);
        if (TextUtils.isEmpty(nonceString)) {
            Logger.warn(false, TAG, "get huawei music nonceString null");
            return "";
        }

        // The stored VIP path is the first argument of the HMAC call. getHuaweiMusicVip appends
        // the same stored path to its request URL.
        String targetUrl = DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_HUAWEI_MUSIC_VIP.name());
        String createdTime = ContentSpeakerCloudHttp.getTimeString();
        if (TextUtils.isEmpty(createdTime)) {
            Logger.warn(false, TAG, "get huawei music createTime null");
            return "";
        }

        // Order matters: secret, then nonce, then created time, with no separators. The nonce and
        // time placed in the header are the same values hashed here.
        String content = secretString + nonceString + createdTime;
        String result = Sha256Coder.hmacSha256Cur(targetUrl, content);
        if (TextUtils.isEmpty(result)) {
            Logger.warn(false, TAG, "get huawei music result null");
            return "";
        }

        // The access token is checked last, after the HMAC is computed. A missing token still
        // makes the whole value empty.
        String accessToken = DataBaseApi.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            Logger.warn(false, TAG, "get huawei music accessToken null");
            return "";
        }
        return "Digest username=app-aispeaker-china, nonce=" + nonceString + ", created=" + createdTime
                + ", response=security:" + result + ", at=" + accessToken;
    }

    /**
     * Sends a request to the speaker cloud's commercial domain on port 8443; the url/method map
     * supplies the path under "url" and the verb under "method". The headers come from
     * getGrayRequestBuilder. The map named headerMap is converted to JSON and passed to
     * buildMethod as the request body. The callback must be non-null because it is invoked without
     * a check. IllegalStateException comes from builder.build() when getGrayRequestBuilder could
     * not parse a URL.
     */
    public static void sendRequestForGrayDomain(Map<String, ?> headerMap,
                                                Map<String, String> urlAndMethod, SpeakerCallback callback) {
        if (urlAndMethod == null) {
            Logger.warn(false, TAG, "urlAndMethodMap is null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.URL_OR_METHOD_NULL_MSG, null);
            return;
        }

        String method = urlAndMethod.get("method");
        if (method == null) {
            Logger.warn(false, TAG, "method is null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.METHOD_NULL_MSG, null);
            return;
        }
        JSONObject headerJson = new JSONObject(headerMap);
        try {
            // initClient runs before the request is built, as in the other senders.
            SpeakerCloudHttp.initClient();
            Request.Builder builder = ContentSpeakerCloudHttp.getGrayRequestBuilder(urlAndMethod);
            ContentSpeakerCloudHttp.buildMethod(builder, method, headerJson);
            Request request = builder.build();
            SpeakerCloudHttp.get(request, new SpeakerResponseHandler(callback));
        } catch (IllegalArgumentException e) {
            // "JSON格式错误"
            Logger.error(false, TAG, "data is illegal");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
        } catch (IllegalStateException e) {
            // "域名为空"
            Logger.error(false, TAG, "url == null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "url == null", null);
        }
    }

    /**
     * Returns three fixed headers: Content-Type as JSON, Authorization as "Bearer " plus the
     * stored token, and phoneId from PhoneIdUtil.getUdid(). There is no separate branch for a
     * missing token here, unlike getRequestBuilder.
     */
    public static Headers.Builder createHeadersBuilder() {
        Logger.info(false, TAG, "create headers builder");
        return new Headers.Builder().add(ContentSpeakerCloudHttp.STRING_CONTENT_TYPE,
                ContentSpeakerCloudHttp.APPLICATION_JSON)
                .add(ContentSpeakerCloudHttp.STRING_AUTHORIZATION,
                        ContentSpeakerCloudHttp.STRING_BEARER + SpeakerDatabaseApi.getAccessToken())
                .add(ContentSpeakerCloudHttp.STRING_PHONE_ID, PhoneIdUtil.getUdid());
    }

    /**
     * Adds the queried device id as a deviceId header on top of createHeadersBuilder's three
     * headers. getStereoInfo uses it because that request is built directly rather than through
     * sendToSpeakerCloud.
     */
    public static Headers.Builder createHeadersBuilderForStereoInfo(String deviceId) {
        Logger.info(false, TAG, "create headers builder for stereo info");
        Headers.Builder builder = ContentSpeakerCloudHttp.createHeadersBuilder();
        builder.add(ContentSpeakerCloudHttp.STRING_DEVICE_ID, deviceId);
        return builder;
    }

    /**
     * Joins the commercial domain read from DomainConfig as domain + ":8443" + path. A missing
     * domain is only logged. The joined text then has no http or https scheme, so HttpUrl.parse
     * returns null and the builder comes back without a URL or headers. Build() on that builder
     * throws IllegalStateException. On success phoneId, version, Content-Type and Authorization
     * are attached.
     */
    public static Request.Builder getGrayRequestBuilder(Map<String, String> urlAndMethod) {
        String url = urlAndMethod.get("url");
        StringBuilder sb = new StringBuilder();
        String grayDomain = DomainConfig.getInstance().getProperty("speaker_cloud_commercial_app_domain");
        if (ObjectUtils.isEmpty(grayDomain)) {
            Logger.warn(false, TAG, "getGrayRequestBuilder baseUrl is empty");
        }
        sb.append(grayDomain).append(":8443").append(url);
        String urlForRequest = sb.toString();
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = HttpUrl.parse(urlForRequest);
        if (httpUrl == null) {
            Logger.warn(false, TAG, "urlForRequest is null");
            return builder;
        }
        builder = builder.url(httpUrl);

        // builder.headers replaces every header on the builder, so it must run before the
        // addHeader calls below. Here it installs an empty set.
        Headers.Builder headerBuilder = new Headers.Builder();
        builder.headers(headerBuilder.build());
        builder.addHeader(ContentSpeakerCloudHttp.STRING_PHONE_ID, PhoneIdUtil.getUdid());
        builder.addHeader(
                ContentSpeakerCloudHttp.VERSION,
                String.valueOf(
                        SpeakerCommonLibUtil.getAppVersionCode(HiContent.INSTANCE.getApplicationContext())
                )
        );
        builder.addHeader(ContentSpeakerCloudHttp.STRING_CONTENT_TYPE, ContentSpeakerCloudHttp.APPLICATION_JSON);

        // With no stored token the Authorization header is still added, carrying only "Bearer ".
        String authorization = SpeakerDatabaseApi.getAccessToken();
        if (!TextUtils.isEmpty(authorization)) {
            builder.addHeader(ContentSpeakerCloudHttp.STRING_AUTHORIZATION,
                    ContentSpeakerCloudHttp.STRING_BEARER + authorization);
        } else {
            Logger.warn(true, TAG, " authorization is empty");
            builder.addHeader(ContentSpeakerCloudHttp.STRING_AUTHORIZATION, ContentSpeakerCloudHttp.STRING_BEARER);
        }
        return builder;
    }

    /**
     * Appends the path from urlAndMethod to SpeakerCloudHttp.getUrlSessionPre() and adds query
     * entries through createHttpUrl. Caller headers from headerJson go in first. phoneId, version,
     * Content-Type and Authorization follow through addHeader, which adds rather than replaces, so
     * a caller header with one of those names stays beside the fixed one. An unparseable URL
     * returns a bare builder, and build() then throws IllegalStateException.
     */
    public static Request.Builder getRequestBuilder(Map<String, String> urlAndMethod,
                                                    JSONObject headerJson, JSONObject queryJson) throws JSONException {
        String url = urlAndMethod.get("url");
        StringBuilder sb = new StringBuilder();
        sb.append(SpeakerCloudHttp.getUrlSessionPre()).append(url);
        String urlForRequest = sb.toString();
        Request.Builder builder = new Request.Builder();
        HttpUrl httpUrl = ContentSpeakerCloudHttp.createHttpUrl(urlForRequest, queryJson);
        if (httpUrl == null) {
            Logger.warn(false, TAG, "urlForRequest is null");
            return builder;
        }
        builder = builder.url(httpUrl);

        Headers.Builder headerBuilder = new Headers.Builder();
        // exchangeHeaders may throw JSONException here, and sendToSpeakerCloud reports it as
        // JSON_FAIL_DATA.
        ContentSpeakerCloudHttp.exchangeHeaders(headerBuilder, headerJson);
        builder.headers(headerBuilder.build());
        builder.addHeader(ContentSpeakerCloudHttp.STRING_PHONE_ID, PhoneIdUtil.getUdid());
        builder.addHeader(
                ContentSpeakerCloudHttp.VERSION,
                String.valueOf(
                        SpeakerCommonLibUtil.getAppVersionCode(
                                HiContent.INSTANCE.getApplicationContext()))
        );
        builder.addHeader(ContentSpeakerCloudHttp.CONTENT_TYPE, ContentSpeakerCloudHttp.APPLICATION_JSON);

        String accessToken = SpeakerDatabaseApi.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            builder.addHeader(ContentSpeakerCloudHttp.STRING_AUTHORIZATION,
                    ContentSpeakerCloudHttp.STRING_BEARER + accessToken);
        } else {
            Logger.warn(true, TAG, " accessToken is empty");
            builder.addHeader(ContentSpeakerCloudHttp.STRING_AUTHORIZATION, ContentSpeakerCloudHttp.STRING_BEARER);
        }
        return builder;
    }

    /**
     * Parses the body with fastjson and returns true only when nsp_svc equals "as.user.query" or
     * "as.user.sign". A null or empty parse result gives false, so such bodies fall through to
     * plain JSON encoding in exchangeBody.
     */
    public static boolean isTmsRequest(String bodyJson) {
        com.alibaba.fastjson.JSONObject jsonobject = FastJsonUtils.parseObject(bodyJson);
        if (jsonobject == null || jsonobject.isEmpty()) {
            return false;
        }
        String nspSvc = jsonobject.getString(TMS_NSP_KEY);
        return TextUtils.equals(nspSvc, TMS_NSP_QUERY_VALUE) || TextUtils.equals(nspSvc, TMS_NSP_SIGN_VALUE);
    }

    /**
     * Copies nsp_svc, access_token and request from the JSON text into a new map and discards all
     * other keys. JSONObject.get throws JSONException for a missing key, and the catch returns the
     * map as filled so far. For example, a body without access_token yields a map holding only
     * nsp_svc. The request value keeps its parsed type: a nested object stays a JSONObject and a
     * string stays a String.
     */
    public static Map<String, Object> handleTmsRequestBody(String bodyJson) {
        Map<String, Object> map = new HashMap<>(TMS_BODY_PARAM_LENGTH);
        try {
            JSONObject json = new JSONObject(bodyJson);
            map.put(TMS_NSP_KEY, json.get(TMS_NSP_KEY));
            map.put(TMS_ACCESS_KEY, json.get(TMS_ACCESS_KEY));
            map.put(TMS_REQUEST_KEY, json.get(TMS_REQUEST_KEY));
        } catch (JSONException e) {
            Logger.error(false, TAG, "handleTmsRequestBody fail");
        }
        return map;
    }

    /**
     * Reduces the TMS body to its three fields and encodes them with createQueryString. A sign
     * body whose request is a JSON string becomes nsp_svc=as.user.sign, access_token=<token> and
     * request=<URL-encoded text>, joined by "&" in the HashMap's order. A query body whose request
     * is a nested object gets that object's raw JSON text instead.
     */
    public static RequestBody exchangeBodyTms(String bodyJson) {
        Map<String, Object> map = ContentSpeakerCloudHttp.handleTmsRequestBody(bodyJson);
        bodyJson = ContentSpeakerCloudHttp.createQueryString(map);
        // The body now holds form-style pairs, so the media type is form-urlencoded, matching the
        // Content-Type header that sendToTmsCloud adds.
        return RequestBody.create(MediaType.parse(ContentSpeakerCloudHttp.APPLICATION_UTF8), bodyJson);
    }

    /**
     * 向音乐云发送请求
     *
     * @param headParam    请求头参数
     * @param bodyParam    请求体参数
     * @param musicParam   请求query参数
     * @param urlAndMethod 域名和访问方法的map
     * @param callback     请求回调
     */
    public static void sendToMusicCloud(Map<String, Object> headParam, Map<String, Object> bodyParam,
                                        Map<String, Object> musicParam, Map<String, String> urlAndMethod,
                                        SpeakerCallback callback) {
        // The "url" entry is used as the complete URL with no session prefix, unlike
        // sendToSpeakerCloud. No phoneId, version or Authorization header is added, so the
        // caller's head map must carry every header the service needs. The callback is invoked
        // without a null check, so callers guard it first.
        if (urlAndMethod == null) {
            Logger.warn(false, TAG, "urlAndMethodMap is null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.URL_OR_METHOD_NULL_MSG, null);
            return;
        }

        String method = urlAndMethod.get("method");
        if (method == null) {
            Logger.warn(false, TAG, "method is null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.METHOD_NULL_MSG, null);
            return;
        }

        String urlForRequest = urlAndMethod.get("url");
        if (urlForRequest == null) {
            Logger.warn(false, TAG, "url is null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.URL_OR_METHOD_NULL_MSG, null);
            return;
        }

        try {
            SpeakerCloudHttp.initClient();
            JSONObject headerJson = new JSONObject(headParam);
            JSONObject bodyJson = new JSONObject(bodyParam);
            JSONObject queryJson = new JSONObject(musicParam);
            // The query map becomes URL parameters here. For GET, buildMethod ignores bodyJson.
            Request.Builder builder = new Request.Builder()
                .url(ContentSpeakerCloudHttp.createHttpUrl(urlForRequest, queryJson));
            Headers.Builder headerBuilder = new Headers.Builder();
            ContentSpeakerCloudHttp.exchangeHeaders(headerBuilder, headerJson);
            builder.headers(headerBuilder.build());

            ContentSpeakerCloudHttp.buildMethod(builder, method, bodyJson);
            Request request = builder.build();
            // Results reach the caller through MusicCloudResponseHandler, which wraps the
            // callback.
            SpeakerCloudHttp.get(request, new MusicCloudResponseHandler(callback));
        } catch (JSONException e) {
            Logger.error(false, TAG, "JSONException");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, ContentSpeakerCloudHttp.JSON_FAIL_DATA, null);
        } catch (IllegalArgumentException e) {
            // "JSON格式错误"
            Logger.error(false, TAG, "data is illegal");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, ContentSpeakerCloudHttp.JSON_FAIL_MSG, null);
        }
    }

    /**
     * 商业域访问uportal(update,get)
     *
     * @param headParam    请求头参数
     * @param bodyParam    请求体参数
     * @param querParam    请求query参数
     * @param urlAndMethod 域名和访问方法的map
     * @param callback     回调接口
     */
    public static void sendToSpeakerCloud(Map<String, ?> headParam, Map<String, ?> bodyParam,
                                          Map<String, ?> querParam, Map<String, String> urlAndMethod,
                                          SpeakerCallback callback) {
        // Both early returns call the callback, so callers must pass a non-null one.
        Logger.info(true, TAG, " sendToSpeakerCloud into");
        // 入参保护
        if (urlAndMethod == null) {
            Logger.warn(false, TAG, "urlAndMethodMap is null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.URL_OR_METHOD_NULL_MSG, null);
            return;
        }
        String method = urlAndMethod.get("method");
        if (method == null) {
            Logger.warn(false, TAG, "method is null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.METHOD_NULL_MSG, null);
            return;
        }

        // handleDeviceId must run before headParam is copied into headerJson. It removes a dashed
        // device id from headParam, so that id never becomes a header and is used for routing
        // below instead. headParam must be a mutable map when the id contains a dash.
        String deviceId = ContentSpeakerCloudHttp.handleDeviceId(headParam);
        JSONObject headerJson = new JSONObject(headParam);
        JSONObject bodyJson = new JSONObject(bodyParam);
        JSONObject queryJson = new JSONObject(querParam);

        try {
            SpeakerCloudHttp.initClient();

            // The URL and headers are built before the verb. For PUT, getFileBuilder calls build()
            // early, so a missing URL shows up here as IllegalStateException.
            Request.Builder builder = ContentSpeakerCloudHttp.getRequestBuilder(urlAndMethod,
                    headerJson, queryJson);
            ContentSpeakerCloudHttp.buildMethod(builder, method, bodyJson);

            // 设备id中含有"-"时按智能家居设备id处理
            if (!deviceId.isEmpty() && deviceId.contains(SMART_HOME_DEVICE_ID_SPILT)) {
                ContentSpeakerCloudHttp.requestWithSmarthomeId(deviceId, callback, builder);
            } else {
                SpeakerCloudHttp.get(builder.build(), new DefaultResponseHandler(callback));
            }
        } catch (JSONException e) {
            Logger.error(false, TAG, "JSONException");
            // "JSON构造错误"
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, ContentSpeakerCloudHttp.JSON_FAIL_DATA, null);
        } catch (IllegalArgumentException e) {
            // "JSON格式错误"
            Logger.error(false, TAG, "data is illegal");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
        } catch (IllegalStateException e) {
            // "域名为空"
            Logger.error(false, TAG, "url == null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "url == null", null);
        }
    }

    /**
     * Tries SpeakerCloudHttp.requestWithLocalXinDeviceId first, and returns when it reports true.
     * Otherwise it falls back to requestWithXinDeviceId with the same builder and callback. The
     * two paths wrap the callback differently: LocalXinDeviceResponseHandler for the first,
     * SpeakerResponseCallback for the second.
     */
    public static void requestWithSmarthomeId(String deviceId, SpeakerCallback callback, Request.Builder builder) {
        Logger.warn(false, TAG, "requestWithSmarthomeId 1");
        boolean requestWithLocalIdFlag = SpeakerCloudHttp.requestWithLocalXinDeviceId(deviceId,
                new LocalXinDeviceResponseHandler(callback), builder);
        if (requestWithLocalIdFlag) {
            return;
        }
        Logger.warn(false, TAG, "requestWithSmarthomeId 2");
        SpeakerCloudHttp.requestWithXinDeviceId(deviceId, new SpeakerResponseCallback(callback), builder);
    }

    /**
     * Returns the deviceId value when it is a String, or "" when the key is absent or holds
     * another type. A value containing "-" is also removed from headParam; other values stay and
     * are sent as a header. Example: {"deviceId":"abc-123"} returns "abc-123" and leaves the map
     * without deviceId, while {"deviceId":"abc"} returns "abc" and leaves the map unchanged.
     * headParam must be non-null.
     */
    public static String handleDeviceId(Map<String, ?> headParam) {
        if (headParam.containsKey(SMART_HOME_DEVICE_ID)) {
            Object object = headParam.get(SMART_HOME_DEVICE_ID);
            if (object instanceof String) {
                String deviceId = (String) object;
                if (deviceId.contains(SMART_HOME_DEVICE_ID_SPILT)) {
                    headParam.remove(SMART_HOME_DEVICE_ID);
                }
                return deviceId;
            }
        }
        return "";
    }

    /**
     * 商业域访问Tms
     *
     * @param headParam  request请求中的header参数
     * @param bodyParam  request请求中的body参数
     * @param method     request请求中的method
     * @param interfaces request请求中的具体接口路径
     * @param callback   回调接口
     */
    public static void sendToTmsCloud(Map<String, Object> headParam, Map<String, Object> bodyParam,
                                      String method, String interfaces, SpeakerCallback callback) {
        // A null callback ends the call with only a log entry, since there is nothing to report
        // to. Other missing inputs are reported as "param error".
        Logger.info(false, TAG, " send to tms into");
        if (callback == null) {
            Logger.warn(false, TAG, " send to tms callback null");
            return;
        }
        if (headParam == null || bodyParam == null || TextUtils.isEmpty(method) || TextUtils.isEmpty(interfaces)) {
            Logger.warn(false, TAG, " send to tms param error");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "param error", null);
            return;
        }
        // The query object stays empty, so createHttpUrl only parses the URL.
        JSONObject querParam = new JSONObject();
        try {
            SpeakerCloudHttp.initClient();
            // The base URL is a DomainConfig property passed through CloudUrlConfig.formatUrl, and
            // the interface path is appended to it directly.
            String url = CloudUrlConfig.formatUrl(DomainConfig.getInstance().getProperty("domain_ailife_hicloud_terms"));
            StringBuilder sb = new StringBuilder();
            sb.append(url).append(interfaces);

            // Json数据连接构建url
            Headers.Builder headerBuilder = new Headers.Builder();
            String urlForRequest = sb.toString();
            Request.Builder builder = new Request.Builder()
                    .url(ContentSpeakerCloudHttp.createHttpUrl(urlForRequest, querParam));
            ContentSpeakerCloudHttp.exchangeHeaders(headerBuilder, new JSONObject(headParam));

            // 固定Tms域名相关的headers
            builder.headers(headerBuilder.build());
            builder.addHeader(ContentSpeakerCloudHttp.STRING_PHONE_ID, PhoneIdUtil.getUdid());
            builder.addHeader(ContentSpeakerCloudHttp.VERSION,
                    String.valueOf(SpeakerCommonLibUtil
                            .getAppVersionCode(HiContent.INSTANCE.getApplicationContext())));
            // The form Content-Type pairs with exchangeBodyTms, which form-encodes the body only
            // when nsp_svc is the query or sign value. getTmsAgreeRecord and postTmsAgreeRecord
            // each set one of those values.
            builder.addHeader(ContentSpeakerCloudHttp.CONTENT_TYPE,
                    ContentSpeakerCloudHttp.APPLICATION_UTF8);
            String authorization = SpeakerDatabaseApi.getAccessToken();
            if (!TextUtils.isEmpty(authorization)) {
                builder.addHeader(ContentSpeakerCloudHttp.STRING_AUTHORIZATION,
                        ContentSpeakerCloudHttp.STRING_BEARER + authorization);
            } else {
                Logger.warn(true, TAG, " accessToken is empty");
                builder.addHeader(ContentSpeakerCloudHttp.STRING_AUTHORIZATION, ContentSpeakerCloudHttp.STRING_BEARER);
            }
            JSONObject bodyJson = new JSONObject(bodyParam);
            // buildMethod sends the body through exchangeBody, which recognises the TMS nsp_svc
            // and replaces the JSON text with the form string.
            ContentSpeakerCloudHttp.buildMethod(builder, method, bodyJson);

            Request request = builder.build();
            SpeakerCloudHttp.get(request, new TmsResponseHandler(callback));
        } catch (JSONException e) {
            Logger.error(false, TAG, "JSONException");
            // "JSON构造错误"
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.JSON_FAIL_DATA, null);
        } catch (IllegalArgumentException e) {
            // "JSON格式错误"
            Logger.error(false, TAG, "data is illegal");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
        }
    }

    /**
     * Asks the speaker cloud for an id and stores the answer in DbConfig under the same name that
     * getHeaderMap sends as apiKey. It returns early when SpeakerDatabaseApi has no current
     * speaker device or when the last_id user id is empty; nothing is sent in those cases.
     * Otherwise it POSTs to the URL stored under DomainKeyEnum.URL_KUGOU_BIND_INFO with headers
     * from getHeaderMap and the body {"token":"","self":false}.
     */
    public static void getDeviceInfoFromSpeaker() {
        if (SpeakerDatabaseApi.getCurrentSpeakerDevice() == null) {
            Logger.warn(false, TAG, "SpeakerDatabaseApi.getCurrentSpeakerDevice() == null");
            return;
        }

        HashMap<String, Object> bodyParam = new HashMap<>(INITIAL_CAPACITY_EIGHT);
        bodyParam.put(KEY_TOKEN, "");
        bodyParam.put(KEY_SELF, false);

        HashMap<String, Object> queryParams = new HashMap<>(INITIAL_CAPACITY_ONE);

        // Only a 200 result with a String payload is used. The text is parsed into DeviceSnBean,
        // and its getResult() value is saved through DbConfig.set with the flag true. Non-200
        // codes, null or non-String payloads and parse errors are only logged, so the stored value
        // stays as it was.
        SpeakerCallback callback = (resultCode, msg, obj) -> {
            if (resultCode != HTTP_SUCCESS) {
                //get Sn error
                Logger.warn(false, TAG, "queryHuaweiSpeakerSn is error code = " + resultCode);
                return;
            }
            //get Sn success
            if (obj == null) {
                Logger.warn(false, TAG, "queryHuaweiSpeakerSn result is null or empty");
                return;
            }

            if (!(obj instanceof String)) {
                Logger.warn(false, TAG, "response not instanceof String");
                return;
            }

            try {
                DeviceSnBean deviceSn = JSON.parseObject((String) obj, DeviceSnBean.class);
                if (deviceSn != null) {
                    DbConfig.set("queryHuaweiThirdId", deviceSn.getResult(), true);
                }
            } catch (com.alibaba.fastjson.JSONException | NumberFormatException exception) {
                Logger.error(false, TAG, "parse query sn result error");
            }
        };
        // The user id is checked after the callback is created but before anything is sent.
        // getHeaderMap reads the same last_id value again.
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (ObjectUtils.isEmpty(userId)) {
            Logger.warn(false, TAG, "userId is null");
            return;
        }
        Map<String, Object> headParam = getHeaderMap();
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("url",
                DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_KUGOU_BIND_INFO.name()));
        urlAndMethod.put("method", METHOD_POST);

        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, queryParams, urlAndMethod, callback);
    }

    /**
     * Returns the header map for getDeviceInfoFromSpeaker, despite the local name bodyParam. It
     * holds the current speaker's deviceId or "" when there is none, plus apiKey, clientVersion
     * and userId. An empty deviceId stays in the map, and exchangeHeaders skips it because empty
     * values are skipped. A deviceId containing "-" is removed later by handleDeviceId, which is
     * allowed because this is a fresh HashMap.
     */
    public static Map<String, Object> getHeaderMap() {
        Map<String, Object> bodyParam = new HashMap<>();
        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            bodyParam.put(ContentSpeakerCloudHttp.SMART_HOME_DEVICE_ID, "");
        } else {
            bodyParam.put(ContentSpeakerCloudHttp.SMART_HOME_DEVICE_ID,
                    DeviceListSingleton.getInstance().getCurrentSpeaker().getDeviceId());
        }
        bodyParam.put(KEY_API, "queryHuaweiThirdId");
        bodyParam.put(KEY_CLIENT_VERSION, "12.0.1.305");
        bodyParam.put(KEY_USER_ID, DataBaseApi.getInternalStorage("last_id"));
        return bodyParam;
    }

    /**
     * 通过用户id，获取当前用户绑定的酷狗vip信息
     *
     * @param callback 回调接口
     */
    public static void getKugouVip(SpeakerCallback callback) {
        // The headers carry deviceId (the current speaker's xin id, if any), apiKey and userId.
        // Body and query are empty, so the POST sends "{}". Without a current speaker the callback
        // gets PARAM_ERROR_CODE before anything is sent.
        if (callback == null) {
            Logger.warn(false, TAG, "get kugou vip callback error");
            return;
        }

        HashMap<String, Object> headParam = new HashMap<>(LENGTH_THREE);

        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            Logger.warn(false, TAG, "get currect device null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
            return;
        }
        // The xin id is used, not the plain device id. When it contains "-", sendToSpeakerCloud
        // routes the request through requestWithSmarthomeId.
        String xinDeviceId = deviceInfo.getXinDevId();
        if (!TextUtils.isEmpty(xinDeviceId)) {
            headParam.put(ContentSpeakerCloudHttp.SMART_HOME_DEVICE_ID, xinDeviceId);
        }
        headParam.put(ContentSpeakerCloudHttp.KEY_API, ContentSpeakerCloudHttp.KUGOU_BINDED_APIKEY);

        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            headParam.put(ContentSpeakerCloudHttp.KEY_USER_ID, userId);
        }
        Map<String, Object> bodyParam = new HashMap<>(LENGTH_ZERO);
        Map<String, Object> querParam = new HashMap<>(LENGTH_ZERO);
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("url",
                DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_KUGOU_BIND_INFO.name()));
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_POST);

        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * 通过用户id，获取当前用户绑定的华为音乐vip信息
     *
     * @param callback 回调接口
     */
    public static void getHuaweiMusicVip(SpeakerCallback callback) {
        // The headers are User-Agent, Authorization with the Digest value from getAuthorization,
        // Content-Type, x-uid and x-subscription. x-subscription is empty, so exchangeHeaders
        // drops it. An empty Authorization ends the call with JSON_FAIL_DATA before any URL is
        // built.
        if (callback == null) {
            Logger.warn(false, TAG, "get huawei music vip callback error");
            return;
        }

        HashMap<String, Object> headParam = new HashMap<>(LENGTH_FORE);
        headParam.put("User-Agent", ContentSpeakerCloudHttp.BUY_MUSIC_USER_AGENT);

        String authorization = ContentSpeakerCloudHttp.getAuthorization();
        if (TextUtils.isEmpty(authorization)) {
            Logger.warn(false, TAG, "get huawei music authorization null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.JSON_FAIL_DATA, null);
            return;
        }
        headParam.put(ContentSpeakerCloudHttp.STRING_AUTHORIZATION, authorization);
        headParam.put(ContentSpeakerCloudHttp.CONTENT_TYPE, ContentSpeakerCloudHttp.APPLICATION_JSON);

        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            headParam.put("x-uid", userId);
        }
        headParam.put("x-subscription", "");

        Map<String, Object> querParam = new HashMap<>(LENGTH_ZERO);

        Map<String, Object> bodyParam = new HashMap<>(INITIAL_CAPACITY_ONE);
        // domainTypes holds the three VIP type codes in the order "1", "2", "6".
        String[] domainTypes = new String[LENGTH_THREE];
        domainTypes[LENGTH_ZERO] = HUAWEI_MUSIC_VIP_TYPE;
        domainTypes[FIRST_INDEX] = RADIO_VIP_TYPE;
        domainTypes[LENGTH_TWO] = HIRES_VIP_TYPE;
        bodyParam.put("domainTypes", domainTypes);

        StringBuilder urlBuilder = new StringBuilder();

        String grayDomain = DomainConfig.getInstance().getProperty("domain_ailife_url_music_session");
        if (TextUtils.isEmpty(grayDomain)) {
            Logger.warn(false, TAG, "get huawei music url null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.JSON_FAIL_DATA, null);
            return;
        }
        // The URL is the music session domain, then port 8443, then the stored VIP path. It must
        // be complete because sendToMusicCloud adds no prefix.
        urlBuilder.append(grayDomain).append(":8443")
            .append(DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_HUAWEI_MUSIC_VIP.name()));
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("url", urlBuilder.toString());
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_GET);

        ContentSpeakerCloudHttp.sendToMusicCloud(headParam, querParam, bodyParam, urlAndMethod, callback);
    }

    /**
     * 获取当前用户的推广信息
     *
     * @param marketType 市场类型
     * @param marketId   市场id
     * @param callback   回调接口
     */
    public static void getUserPromotion(String marketType, String marketId, SpeakerCallback callback) {
        // Uses the same header and URL scheme as getHuaweiMusicVip, without x-subscription. It
        // POSTs marketTypes and marketID in the body to the path stored under
        // URL_HUAWEI_USER_PROMOTION. An empty authorization or an empty music session domain is
        // reported as JSON_FAIL_DATA.
        if (callback == null) {
            Logger.warn(false, TAG, "get user promotion callback error");
            return;
        }

        HashMap<String, Object> headParam = new HashMap<>(LENGTH_FORE);
        headParam.put("User-Agent", ContentSpeakerCloudHttp.BUY_MUSIC_USER_AGENT);

        String authorization = ContentSpeakerCloudHttp.getAuthorization();
        if (TextUtils.isEmpty(authorization)) {
            Logger.warn(false, TAG, "get huawei music authorization null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.JSON_FAIL_DATA, null);
            return;
        }
        headParam.put(ContentSpeakerCloudHttp.STRING_AUTHORIZATION, authorization);
        headParam.put(ContentSpeakerCloudHttp.CONTENT_TYPE, ContentSpeakerCloudHttp.APPLICATION_JSON);
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            headParam.put("x-uid", userId);
        }

        Map<String, Object> querParam = new HashMap<>(LENGTH_ZERO);

        Map<String, Object> bodyParam = new HashMap<>(INITIAL_CAPACITY_ONE);
        bodyParam.put("marketTypes", marketType);
        bodyParam.put("marketID", marketId);

        StringBuilder urlBuilder = new StringBuilder();

        String grayDomain = DomainConfig.getInstance().getProperty("domain_ailife_url_music_session");
        if (TextUtils.isEmpty(grayDomain)) {
            Logger.warn(false, TAG, "get user promotion music url null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE,
                    ContentSpeakerCloudHttp.JSON_FAIL_DATA, null);
            return;
        }
        urlBuilder.append(grayDomain).append(":8443")
            .append(DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_HUAWEI_USER_PROMOTION.name()));
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("url", urlBuilder.toString());
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_POST);

        ContentSpeakerCloudHttp.sendToMusicCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * 通过用户id和目前设备id，获取当前用户购买的音乐信息
     *
     * @param callback 回调接口
     */
    public static void getBuyMusicList(SpeakerCallback callback) {
        // The headers are User-Agent, role ROLE_XE, prodID, x-uid and deviceId; the last three are
        // added only when non-empty. The query becomes perPage=50, currentPage=1 and
        // contentType=20 in the map's iteration order. The GET goes through sendToSpeakerCloud
        // with an empty body. Without a current speaker the callback gets "data is illegal".
        if (callback == null) {
            Logger.warn(false, TAG, "get buy music callback error");
            return;
        }

        HashMap<String, Object> headParam = new HashMap<>(LENGTH_FIVE);
        headParam.put("User-Agent", ContentSpeakerCloudHttp.BUY_MUSIC_USER_AGENT);
        headParam.put(ContentSpeakerCloudHttp.SMART_HOME_ROLE, ContentSpeakerCloudHttp.BUY_MUSIC_ROLE);

        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            Logger.warn(false, TAG, "get currect device null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
            return;
        }
        String prodId = deviceInfo.getProdId();
        if (!TextUtils.isEmpty(prodId)) {
            headParam.put(ContentSpeakerCloudHttp.SMART_HOME_PROD_ID, prodId);
        }
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            headParam.put("x-uid", userId);
        }
        String xinDeviceId = deviceInfo.getXinDevId();
        if (!TextUtils.isEmpty(xinDeviceId)) {
            headParam.put(ContentSpeakerCloudHttp.SMART_HOME_DEVICE_ID, xinDeviceId);
        }

        Map<String, Object> querParam = new HashMap<>(LENGTH_THREE);
        querParam.put("perPage", ContentSpeakerCloudHttp.BUY_MUSIC_PER_PAGE);
        querParam.put("currentPage", ContentSpeakerCloudHttp.BUY_MUSIC_CURRENT_PAGE);
        querParam.put("contentType", ContentSpeakerCloudHttp.BUY_MUSIC_CONTENT_TYPE);

        Map<String, Object> bodyParam = new HashMap<>(LENGTH_ZERO);

        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("url",
                DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_BUY_MUSIC.name()));
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_GET);

        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * 通过用户id和目前设备id，获取当前用户订阅的音乐列表
     *
     * @param callback 回调接口
     */
    public static void getSubtMusicList(SpeakerCallback callback) {
        // Works like getBuyMusicList but without User-Agent and role. It asks for 100 items on
        // page 1 with enableCharge=true, and createHttpUrl writes the boolean through its
        // String.valueOf branch.
        if (callback == null) {
            Logger.warn(false, TAG, "get sub music callback null");
            return;
        }

        HashMap<String, Object> headParam = new HashMap<>(LENGTH_THREE);

        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            Logger.warn(false, TAG, "get currect device null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
            return;
        }
        String xinDeviceId = deviceInfo.getXinDevId();
        if (!TextUtils.isEmpty(xinDeviceId)) {
            headParam.put(ContentSpeakerCloudHttp.SMART_HOME_DEVICE_ID, xinDeviceId);
        }
        String prodId = deviceInfo.getProdId();
        if (!TextUtils.isEmpty(prodId)) {
            headParam.put(ContentSpeakerCloudHttp.SMART_HOME_PROD_ID, prodId);
        }
        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            headParam.put("x-uid", userId);
        }

        Map<String, Object> querParam = new HashMap<>(LENGTH_THREE);
        querParam.put("perPage", ContentSpeakerCloudHttp.SUB_MUSIC_PER_PAGE);
        querParam.put("currentPage", ContentSpeakerCloudHttp.SUB_MUSIC_CURRENT_PAGE);
        querParam.put("enableCharge", true);

        Map<String, Object> bodyParam = new HashMap<>(LENGTH_ZERO);

        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_GET);
        urlAndMethod.put("url",
                DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_SUB_MUSIC.name()));

        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * 通过用户id和目前设备id，获取当前用户的收藏音乐列表
     *
     * @param callback 回调接口
     */
    public static void getCollectMusicList(SpeakerCallback callback) {
        // POSTs {"context":0} with apiKey QueryCollectMusic, userId, deviceId and the fixed
        // encryption header. userId and apiKey are put before the current-speaker check, but
        // nothing is sent if that check fails.
        if (callback == null) {
            Logger.warn(false, TAG, "get collect music callback error");
            return;
        }

        HashMap<String, Object> headParam = new HashMap<>(LENGTH_FORE);

        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            headParam.put(ContentSpeakerCloudHttp.KEY_USER_ID, userId);
        }
        headParam.put(ContentSpeakerCloudHttp.KEY_API, ContentSpeakerCloudHttp.COLLECT_MUSIC_API_KEY);

        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            Logger.warn(false, TAG, "get currect device null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
            return;
        }
        String xinDeviceId = deviceInfo.getXinDevId();
        if (!TextUtils.isEmpty(xinDeviceId)) {
            headParam.put(ContentSpeakerCloudHttp.SMART_HOME_DEVICE_ID, xinDeviceId);
        }
        headParam.put("encryption", ContentSpeakerCloudHttp.COLLECT_MUSIC_ENCRYPTION);

        Map<String, Object> bodyParam = new HashMap<>(INITIAL_CAPACITY_ONE);
        bodyParam.put("context", 0);
        Map<String, Object> querParam = new HashMap<>(LENGTH_ZERO);

        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_POST);
        urlAndMethod.put("url",
                DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_KUGOU_BIND_INFO.name()));

        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * 通过用户id和目前设备id，获取当前用户的最近播放音乐列表
     *
     * @param callback 回调接口
     */
    public static void getRecentlyPlayList(SpeakerCallback callback) {
        // POSTs an empty body with apiKey QueryMusicHistory and userId to the same URL as the
        // collected-music query.
        if (callback == null) {
            Logger.warn(false, TAG, "get recently play callback null");
            return;
        }

        HashMap<String, Object> headParam = new HashMap<>(LENGTH_THREE);
        headParam.put(ContentSpeakerCloudHttp.KEY_API, ContentSpeakerCloudHttp.RECENTLY_PLAY_API_KEY);

        DeviceInfoEntity deviceInfo = DeviceListSingleton.getInstance().getCurrentSpeaker();
        if (deviceInfo == null) {
            Logger.warn(false, TAG, "get currect device null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
            return;
        }
        // The xin id is preferred and the plain device id is the fallback. With neither, the
        // request still goes out, only without deviceId. The chosen id decides routing through the
        // "-" check in sendToSpeakerCloud.
        String xinDeviceId = deviceInfo.getXinDevId();
        if (!TextUtils.isEmpty(xinDeviceId)) {
            headParam.put(ContentSpeakerCloudHttp.SMART_HOME_DEVICE_ID, xinDeviceId);
        } else if (!TextUtils.isEmpty(deviceInfo.getDeviceId())) {
            headParam.put(ContentSpeakerCloudHttp.SMART_HOME_DEVICE_ID, deviceInfo.getDeviceId());
        } else {
            Logger.warn(false, TAG, "[WARNING] Cannot obtain both xindeviceId and deviceId");
        }

        String userId = DataBaseApi.getInternalStorage("last_id");
        if (!TextUtils.isEmpty(userId)) {
            headParam.put(ContentSpeakerCloudHttp.KEY_USER_ID, userId);
        }

        Map<String, Object> bodyParam = new HashMap<>(LENGTH_ZERO);
        Map<String, Object> querParam = new HashMap<>(LENGTH_TWO);
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_POST);
        urlAndMethod.put("url",
                DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_KUGOU_BIND_INFO.name()));

        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * 发送请求，获取当前设备对应的多房间状态
     *
     * @param deviceId 需要查询的设备id
     * @param callback 回调接口
     */
    public static void getStereoInfo(String deviceId, SpeakerCallback callback) {
        // Builds the request directly instead of through sendToSpeakerCloud: the session prefix
        // plus the stored stereo-info path, GET with a null body, and headers from
        // createHeadersBuilderForStereoInfo. An empty device id is reported with PARAM_ERROR_CODE
        // and a null message. StereoInfoResponseHandler wraps the callback.
        if (callback == null) {
            Logger.warn(false, TAG, "get stereo info callback error");
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            Logger.warn(false, TAG, "get stereo info device id error");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, null, null);
            return;
        }
        SpeakerCloudHttp.initClient();
        String targetUrl = SpeakerCloudHttp.getUrlSessionPre()
                + DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_STEREO_INFO.name());
        Request request = new Request.Builder().url(targetUrl)
                .method(ContentSpeakerCloudHttp.METHOD_GET, null)
                .headers(ContentSpeakerCloudHttp.createHeadersBuilderForStereoInfo(deviceId).build())
                .build();
        SpeakerCloudHttp.get(request, new StereoInfoResponseHandler(callback));
    }

    /**
     * 发送请求，获取多房间全部状态
     *
     * @param callback 回调接口
     */
    public static void getStereoList(SpeakerCallback callback) {
        // Sends a GET with empty header, body and query maps to the stored stereo-list path. All
        // request headers come from getRequestBuilder.
        if (callback == null) {
            Logger.warn(false, TAG, "get stereo list callback error");
            return;
        }
        HashMap<String, Object> headParam = new HashMap<>(LENGTH_ZERO);
        HashMap<String, Object> bodyParam = new HashMap<>(LENGTH_ZERO);
        HashMap<String, Object> querParam = new HashMap<>(LENGTH_ZERO);
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_GET);
        urlAndMethod.put("url",
                DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_STEREO_LIST.name()));
        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * POSTs the given device ids in the body map, under ioTDeviceIDs, as a list of one-entry maps
     * {ioTDeviceId: id}. For ["a","b"] that list holds two maps, one per id, in input order. A
     * null or empty list is reported with PARAM_ERROR_CODE and a null message. The header map is a
     * fresh empty HashMap, so no deviceId routing applies.
     */
    public static void getXinDevIdList(List<String> deviceIdList, SpeakerCallback callback) {
        if (callback == null) {
            Logger.warn(false, TAG, "get spekaer device id callback error");
            return;
        }
        if (deviceIdList == null || deviceIdList.isEmpty()) {
            Logger.warn(false, TAG, "get spekaer device id list error");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, null, null);
            return;
        }
        ArrayList deviceIDs = new ArrayList<>(deviceIdList.size());
        for (String deviceId : deviceIdList) {
            HashMap<String, Object> deviceID = new HashMap<>(INITIAL_CAPACITY_ONE);
            deviceID.put(ContentSpeakerCloudHttp.IOT_DEVICE_ID, deviceId);
            deviceIDs.add(deviceID);
        }
        HashMap<String, Object> bodyParam = new HashMap<>(INITIAL_CAPACITY_ONE);
        bodyParam.put(ContentSpeakerCloudHttp.IOT_DEVICE_IDS, deviceIDs);
        HashMap<String, Object> querParam = new HashMap<>(LENGTH_ZERO);
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_POST);
        urlAndMethod.put("url",
                DomainManagerUtils.getInstance().getDomain(DomainKeyEnum.URL_SESSION_DEVICE_ID.name()));
        ContentSpeakerCloudHttp.sendToSpeakerCloud(new HashMap<>(LENGTH_ZERO), bodyParam, querParam,
                urlAndMethod, callback);
    }

    /**
     * 向SpeakerCloud发送RN封装的请求
     *
     * @param readableMap 请求时向RN封装的参数
     * @param headerJson  接口协议要求放到header中的参数
     * @param path        SC接口
     * @param method      SC访问的方法
     * @param callback    回调接口
     */
    public static void sendToSpeakerCloudWithTrain(ReadableMap readableMap, JSONObject headerJson,
                                                   String path, String method, SpeakerCallback callback) {
        // Invalid input returns with only a log entry, without calling the callback even when the
        // callback itself is non-null.
        if (readableMap == null || headerJson == null || callback == null) {
            Logger.warn(false, TAG, "sendToSpeakerCloudWithTrain param null");
            return;
        }

        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(method)) {
            Logger.warn(false, TAG, "sendToSpeakerCloudWithTrain request url or method is null");
            return;
        }

        try {
            // 从RN参数中取出body
            JSONObject requestJson = JsonConvert.reactToJson(readableMap);
            JSONObject bodyJson = new JSONObject();
            if (requestJson.has(JSON_KEY_BODY) && requestJson.get(JSON_KEY_BODY) != null) {
                bodyJson = requestJson.getJSONObject(JSON_KEY_BODY);
            }
            // queryJson stays empty, so createHttpUrl only parses the URL.
            JSONObject queryJson = new JSONObject();

            SpeakerCloudHttp.initClient();
            StringBuilder sb = new StringBuilder();
            sb.append(SpeakerCloudHttp.getUrlSessionPre()).append(path);

            Headers.Builder headerBuilder = new Headers.Builder();
            String urlForRequest = sb.toString();
            Request.Builder builder = new Request.Builder()
                    .url(ContentSpeakerCloudHttp.createHttpUrl(urlForRequest, queryJson));
            // exchangeHeaders gets an empty object and adds nothing. headerJson is not sent as
            // headers here. It goes with the body and method to
            // FileSaveManager.exchangeBodyRequest, and buildMethod sends that method's result.
            ContentSpeakerCloudHttp.exchangeHeaders(headerBuilder, new JSONObject());
            builder.headers(headerBuilder.build());

            // 通用请求头添加
            builder.addHeader(STRING_PHONE_ID, PhoneIdUtil.getUdid());
            builder.addHeader(VERSION,
                    String.valueOf(SpeakerCommonLibUtil.getAppVersionCode(HiContent.INSTANCE.getApplicationContext())));
            builder.addHeader(STRING_CONTENT_TYPE, APPLICATION_JSON);

            String authorization = SpeakerDatabaseApi.getAccessToken();
            if (!TextUtils.isEmpty(authorization)) {
                builder.addHeader(STRING_AUTHORIZATION, STRING_BEARER + authorization);
            } else {
                builder.addHeader(STRING_AUTHORIZATION, STRING_BEARER);
            }

            buildMethod(builder, method, FileSaveManager.exchangeBodyRequest(headerJson, bodyJson, method));

            Request request = builder.build();
            Logger.info(true, TAG, " sendToSpeakerCloudWithTrain send request");

            SpeakerCloudHttp.get(request, new TrainResponseHandler(callback));
        } catch (JSONException e) {
            Logger.error(false, TAG, "JSON fail");
            // "JSON构造错误"
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "JSON fail", null);
        } catch (IllegalArgumentException e) {
            // "JSON格式错误"
            Logger.error(false, TAG, "data is illegal");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, "data is illegal", null);
        }
    }

    /**
     * GETs the agree record from the fixed path URL_SPEAKER_AGREE_RECORD, with empty header, body
     * and query maps.
     */
    public static void getAgreeRecordFromSpeakerCloud(SpeakerCallback callback) {
        if (callback == null) {
            Logger.warn(false, TAG, "agree record get speaker callback error");
            return;
        }
        HashMap<String, Object> headParam = new HashMap<>(LENGTH_ZERO);
        HashMap<String, Object> bodyParam = new HashMap<>(LENGTH_ZERO);
        HashMap<String, Object> querParam = new HashMap<>(LENGTH_ZERO);
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_GET);
        urlAndMethod.put("url", URL_SPEAKER_AGREE_RECORD);
        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * POSTs to the same agree-record path with param as the header map and an empty body, so the
     * data travels in headers. A deviceId in param that contains "-" is removed by handleDeviceId,
     * which needs param to be mutable in that case.
     */
    public static void postAgreeRecordToSpeakerCloud(Map<String, ?> param, SpeakerCallback callback) {
        if (callback == null) {
            Logger.warn(false, TAG, "agree record to speaker callback error");
            return;
        }
        if (param == null || param.isEmpty()) {
            Logger.warn(false, TAG, "agree record to speaker header error");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, null, null);
            return;
        }
        HashMap<String, Object> bodyParam = new HashMap<>(LENGTH_ZERO);
        HashMap<String, Object> querParam = new HashMap<>(LENGTH_ZERO);
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_POST);
        urlAndMethod.put("url", URL_SPEAKER_AGREE_RECORD);
        ContentSpeakerCloudHttp.sendToSpeakerCloud(param, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * Sends DELETE to the clear-all path. The empty body map reaches buildMethod as a non-null
     * JSONObject, so the request carries the body "{}". The callback is passed on without a null
     * check.
     */
    public static void deleteSpeakerClearAll(SpeakerCallback callback) {
        HashMap<String, Object> headParam = new HashMap<>(LENGTH_ZERO);
        HashMap<String, Object> bodyParam = new HashMap<>(LENGTH_ZERO);
        HashMap<String, Object> querParam = new HashMap<>(LENGTH_ZERO);
        Map<String, String> urlAndMethod = new HashMap<>(LENGTH_TWO);
        urlAndMethod.put("method", ContentSpeakerCloudHttp.METHOD_DELETE);
        urlAndMethod.put("url", SPEAKER_CLEAR_ALL_URL);
        ContentSpeakerCloudHttp.sendToSpeakerCloud(headParam, bodyParam, querParam, urlAndMethod, callback);
    }

    /**
     * getTmsAgreeRecord
     *
     * @param accountList 待查询TMS账号信息
     * @param callback    回调接口
     */
    public static void getTmsAgreeRecord(List<Map<String, String>> accountList, SpeakerCallback callback) {
        // The body holds nsp_svc as.user.query, the access token, and request as a nested map
        // {agrInfo: accountList}. After exchangeBodyTms, that nested value reaches
        // createQueryString as a JSONObject and is appended as raw JSON text without URL encoding.
        if (callback == null) {
            Logger.warn(false, TAG, "agree record get tms callback null");
            return;
        }
        if (accountList == null || accountList.isEmpty()) {
            Logger.warn(false, TAG, "agree record get tms agrinfo null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, null, null);
            return;
        }
        HashMap<String, Object> bodyParam = new HashMap<>(LENGTH_THREE);
        bodyParam.put(TMS_NSP_KEY, TMS_NSP_QUERY_VALUE);
        bodyParam.put(TMS_ACCESS_KEY, SpeakerDatabaseApi.getAccessToken());
        Map<String, Object> requestParam = new HashMap<>(DEFAULT_FIRST_INDEX);
        requestParam.put(TMS_AGREE_INFO_KEY, accountList);
        bodyParam.put(TMS_REQUEST_KEY, requestParam);
        Map<String, Object> headParam = new HashMap<>(LENGTH_ZERO);
        ContentSpeakerCloudHttp.sendToTmsCloud(headParam, bodyParam, METHOD_POST, URL_TMS_AGREE_RECORD, callback);
    }

    /**
     * postTmsAgreeRecord
     *
     * @param accountList 待修改TMS账号信息
     * @param callback    回调接口
     */
    public static void postTmsAgreeRecord(List<Map<String, Object>> accountList, SpeakerCallback callback) {
        // Differs from getTmsAgreeRecord in using as.user.sign with the signInfo key.
        if (callback == null) {
            Logger.warn(false, TAG, "agree record get tms callback null");
            return;
        }
        if (accountList == null || accountList.isEmpty()) {
            Logger.warn(false, TAG, "agree record get tms agrinfo null");
            callback.onResult(ContentSpeakerCloudHttp.PARAM_ERROR_CODE, null, null);
            return;
        }
        HashMap<String, Object> bodyParam = new HashMap<>(LENGTH_THREE);
        bodyParam.put(TMS_NSP_KEY, TMS_NSP_SIGN_VALUE);
        bodyParam.put(TMS_ACCESS_KEY, SpeakerDatabaseApi.getAccessToken());
        Map<String, Object> requestParam = new HashMap<>(DEFAULT_FIRST_INDEX);
        requestParam.put(TMS_SIGN_INFO_KEY, accountList);
        // request is serialised to a JSON string with fastjson here. createQueryString therefore
        // URL-encodes it, whereas the query call's nested object is appended unencoded.
        bodyParam.put(TMS_REQUEST_KEY, JSON.toJSONString(requestParam));
        Map<String, Object> headParam = new HashMap<>(LENGTH_ZERO);
        ContentSpeakerCloudHttp.sendToTmsCloud(headParam, bodyParam, METHOD_POST, URL_TMS_AGREE_RECORD, callback);
    }
}
