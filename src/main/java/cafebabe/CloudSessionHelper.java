/*
 * Wraps two cloud HTTP calls made through SpeakerCloudHttp, plus a reader of their saved result.
 * getReAuthSession trades an auth code for an access token and saves the whole JSON reply with
 * DataBaseApi.setSession. getSessionParams later parses that saved JSON back into a map of
 * session, server URL, URL type and register code. getRegisterCode fetches a register code using a
 * session and saves it with DataBaseApi.setRegisterCode. Both network methods answer
 * asynchronously through BaseResultCallback: 0 and the value on success, -1 and a null value on
 * failure.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.utils.SpeakerCloudHttp;

import java.util.HashMap;

import okhttp3.Headers;

/**
 * 获取云端授权信息工具类
 *
 */
public class CloudSessionHelper {
    /**
     * 获取AccessToken - HTTP请求信息
     *
     * @param authCode  AuthCode
     * @param appId     APPID
     * @param callback  获取授权码回调接口(获取AccessToken)
     */
    public static void getReAuthSession(String authCode, String appId, BaseResultCallback callback) {
        // Without a callback there is nowhere to report to, so the request is never sent.
        if (callback == null) {
            AppLogger.logDebug(true, "j34", new Object[]{"getSession callback is null"});
            return;
        }
        // An empty auth code fails at once with -1 and an empty message, before any HTTP call is
        // made.
        if (TextUtils.isEmpty(authCode)) {
            AppLogger.logWarn(true, "j34", new Object[]{" getSession() TextUtils.isEmpty()"});
            callback.onResult(-1, "", null);
            return;
        }
        SpeakerCloudHttp.getReAuthSession(authCode, appId, new HttpResponseListener() {
            @Override
            public void response(int statusCode, Headers headers, String body) {
                if (callback == null) {
                    AppLogger.logDebug(true, "j34", new Object[]{"doGetSessionResponses callback is null"});
                    return;
                }
                // Both 200 and 201 count as success. Any other status reports -1 with an empty
                // message, while an empty or unusable body reports -1 with "Error".
                if (statusCode != 201 && statusCode != 200) {
                    callback.onResult(-1, "", null);
                    return;
                }
                if (TextUtils.isEmpty(body)) {
                    callback.onResult(-1, "Error", null);
                    return;
                }
                JSONObject jsonObject = JsonUtil3.parseJsonObject(body);
                if (jsonObject != null) {
                    String session = JsonUtils.castValue(jsonObject.get("accessToken"), String.class);
                    if (!TextUtils.isEmpty(session)) {
                        SecurityHelper.maskSensitive(session);
                        // The full response body is stored, not only the token, because
                        // getSessionParams reads serverUrl, urlType and registerCode from this
                        // same saved JSON.
                        DataBaseApi.setSession(body);
                        // 返回AccessToken
                        callback.onResult(0, "OK", session);
                        return;
                    }
                }
                // Reached when the body is not a JSON object or its accessToken is missing or
                // empty.
                callback.onResult(-1, "Error", null);
            }
        });
    }

    /**
     * 获取Session Params
     *
     * @return Map<String, Object>
     */
    public static HashMap<String, Object> getSessionParams() {
        HashMap<String, Object> params = new HashMap<>();
        // Reads the JSON saved by getReAuthSession. If it does not parse, the map comes back
        // empty; otherwise all four keys are put, whatever their values.
        String sessionJson = DataBaseApi.getSession();
        JSONObject jsonObject = JsonUtil3.parseJsonObject(sessionJson);
        if (jsonObject != null) {
            String session =
                JsonUtils.castValue(jsonObject.get("accessToken"), String.class);
            String serverUrl = JsonUtils.castValue(jsonObject.get("serverUrl"), String.class);
            Integer urlType = JsonUtils.castValue(jsonObject.get("urlType"), Integer.class);
            String registerCode = JsonUtils.castValue(jsonObject.get("registerCode"), String.class);
            params.put("session", session);
            params.put("serverUrl", serverUrl);
            params.put("urlType", urlType);
            params.put("registerCode", registerCode);
            AppLogger.logInfo(true, "j34",
                new Object[]{"ReAuth session:", SecurityHelper.maskSensitive(session), " code:",
                    SecurityHelper.maskSensitive(registerCode)});
        }
        return params;
    }

    /**
     * 获取 Register code
     *
     * @param session  session
     * @param domain   domain
     * @param pid      产品型号
     * @param language language
     * @param callback callback
     */
    public static void getRegisterCode(String session, String domain, String pid, String language,
        BaseResultCallback callback) {
        if (callback == null) {
            AppLogger.logDebug(true, "j34", new Object[]{"getRegisterCode callback is null"});
            return;
        }
        // Language is the only argument not checked here, so it may be empty when it is passed on.
        if (TextUtils.isEmpty(session) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(pid)) {
            callback.onResult(-1, "", null);
            return;
        }
        SpeakerCloudHttp.getRegisterCode(session, domain, pid, language, new HttpResponseListener() {
            @Override
            public void response(int responseCode, Headers headers, String responses) {
                String code;
                if (responseCode != 200 && responseCode != 201) {
                    callback.onResult(-1, "", null);
                    return;
                }
                if (TextUtils.isEmpty(responses) || JsonUtil3.parseJsonObject(responses) == null) {
                    callback.onResult(-1, "Error", null);
                    return;
                }
                JSONObject jsonObject = JsonUtil3.parseJsonObject(responses);
                // The parse check above means jsonObject is not null here. A registerCode that is
                // not a String is treated as empty and reported as -1 with "Error".
                if (jsonObject.get("registerCode") instanceof String) {
                    code = (String) jsonObject.get("registerCode");
                } else {
                    code = "";
                }
                if (TextUtils.isEmpty(code)) {
                    callback.onResult(-1, "Error", null);
                    return;
                }
                // The code is saved before the callback runs, so the callback can already read it
                // from the database.
                DataBaseApi.setRegisterCode(code);
                callback.onResult(0, "ok", code);
            }
        });
    }
}
