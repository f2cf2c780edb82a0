/*
 * Static helpers that build parameter maps for analytics and HTTP log events and send page and
 * click events through the HiAnalyticsReporter singleton. Identifiers are processed before they
 * are sent: device id and uid go through hashPrivateInfo, and scenario ids in click events go
 * through hmacSha256, which needs biSecretKey and yields an empty string until it arrives. Shared
 * state is static: per-thread date formats and trace ids, one process-wide activeId, and
 * clickRecords, which reportPendingCardClicks drains. Events go out only after
 * HiAnalyticsReporter.initAnalytics has created its instance.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import cafebabe.SharedHelpers;

import com.huawei.hms.framework.network.restclient.hwhttp.Request;
import com.huawei.hms.framework.network.restclient.hwhttp.Response;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Builds and sends the analytics events and log parameters of the app.
 */
public class ReportHelper {
    public static final Logger LOG = LoggerFactory.getLogger(ReportHelper.class);

    /**
     * Empty until buildCommonParams fills it from the package info; an empty value also tells that
     * method to retry the lookup.
     */
    public static String appVersion = "";

    /**
     * Set by BiKeyCallback and volatile, so readers on other threads see it; a null or empty value
     * makes hmacSha256 return an empty string.
     */
    public static volatile String biSecretKey;

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance, which formatTime
     * creates on first use.
     */
    public static ThreadLocal<SimpleDateFormat> dateFormatCache = new ThreadLocal<>();

    /**
     * Read by getTraceId; the value is per thread and is null unless it was set on that same
     * thread.
     */
    public static ThreadLocal<String> traceIdHolder = new ThreadLocal<>();

    /**
     * A random id made once when the class loads and attached to page and click events as
     * active_id.
     */
    public static volatile String activeId = UUID.randomUUID().toString();

    public static ConcurrentHashMap<String, String> requestCache = new ConcurrentHashMap<>();

    /**
     * Holds pending clicks keyed by page or click id; reportPendingCardClicks reports an entry only
     * when its value equals its key, then clears them all.
     */
    public static ConcurrentHashMap<String, String> clickRecords = new ConcurrentHashMap<>();

    /**
     * Each key is the HTTP method immediately followed by the path; for example,
     * GET/scenario-manager/v2/scenarios maps to query_my_all_scenarios, the name that
     * buildHttpLogParams checks for.
     */
    public static Map<String, String> apiEventNames = new HashMap<>();

    static {
        apiEventNames.put("POST/scenario-manager/v2/user/login", "scenario_user_login_in");
        apiEventNames.put("POST/scenario-manager/v1/user/logout", "scenario_user_login_out");
        apiEventNames.put("GET/scenario-manager/v2/scenarios", "query_my_all_scenarios");
        apiEventNames.put("POST/scenario-manager/v1/scenarios", "add_my_scenario_from_zero");
        apiEventNames.put("POST/scenario-manager/v1/scenarios/searchDevice", "query_scenario_device_detail");
        apiEventNames.put("POST/scenario-manager/v1/scenarios/cloud-inquiry", "query_scenario_data");
        apiEventNames.put("POST/scenario-manager/v1/orders", "update_my_scenario_order");
        apiEventNames.put("POST/scenario-manager/v2/ability/query", "query_scenario_device_action_event");
        apiEventNames.put("GET/scenario-manager/v3/scenarios/logs", "update_scenario_log_info");
        apiEventNames.put("POST/scenario-market/v2/layout/query", "query_scenario_discover_data");
        apiEventNames.put("POST/scenario-manager/v2/details", "query_massed_scenario_detail_data");
        apiEventNames.put("POST/scenario-market/v0/layout/query", "unlogin_query_scenario_discover_data");
        apiEventNames.put("POST/scenario-manager/v1/scenarios/applications/edge", "my_scenario_execute_status");
        apiEventNames.put("GET/scenario-manager/v1/lightdata", "query_scenario_lamp_device_pattern");
        apiEventNames.put("POST/scenario-manager/v1/lightdata/lightcommand", "generate_scenario_lamp_tempo_file");
        apiEventNames.put("POST/scenario-market/v1/recommend/cards", "query_scenario_single_device_recommend_info");
        apiEventNames.put("POST/scenario-manager/v1/scenarios/batch/add", "batch_add_scenario_device_suit_recommend");
        apiEventNames.put("GET/scenario-manager/v1/scenarios/queryDeviceNowStatus", "hiscenario_query_device_now_status");
        apiEventNames.put("POST/scenario-manager/v1/scenarios/voice/checkCommands", "hiscenario_validate_voice_control");
        apiEventNames.put("GET/scenario-manager/v1/scenarios/deviceGetScenario", "hiscenario_query_device_scenario_detail");
        apiEventNames.put("GET/scenario-market/v1/satisfiedRecommendationScene", "hiscenario_satisfied_recommendation_scene");
    }

    /**
     * get deviceId
     *
     * @param context context
     * @return String
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        if (context == null) {
            return deviceId;
        }
        // Prefers the wlan0 MAC address; a socket error is logged and the code falls through to
        // ANDROID_ID.
        try {
            deviceId = getWlan0Address();
        } catch (SocketException e) {
            LOG.error("getNewMac failed");
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // The raw id is never returned: a non-empty id comes back only in hashPrivateInfo form,
        // and otherwise the result is an empty string.
        if (!TextUtils.isEmpty(deviceId)) {
            return hashPrivateInfo(deviceId);
        }
        return "";
    }

    private static String getWlan0Address() throws SocketException {
        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
        if (interfaces == null) {
            return "";
        }
        for (NetworkInterface intf : Collections.list(interfaces)) {
            // Only the interface named wlan0, matched without regard to case, is considered.
            if (intf == null || !"wlan0".equalsIgnoreCase(intf.getName())) {
                continue;
            }
            byte[] bytes = intf.getHardwareAddress();
            // A wlan0 interface without a hardware address ends the search and gives an empty
            // string, rather than checking further interfaces.
            if (bytes == null) {
                break;
            }
            StringBuilder buf = new StringBuilder(10);
            for (byte b : bytes) {
                // Each byte becomes two uppercase hex digits and a colon; for example, bytes 0x0A
                // and 0xFF give 0A:FF: before the trailing colon is removed.
                buf.append(String.format(Locale.ENGLISH, "%02X:", b));
            }
            // This guards the trim against an empty address array, which then yields an empty
            // string.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            return buf.toString();
        }
        return "";
    }

    /**
     * HMAC-SHA256 of the value, keyed with the BI secret key and Base64 encoded
     *
     * @param value value
     * @return String
     */
    public static String hmacSha256(String value) {
        // The volatile key is read once, so one call uses a single value even if BiKeyCallback
        // replaces the key meanwhile.
        String key = biSecretKey;
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(key)) {
            return "";
        }
        byte[] skBytes = key.getBytes(StandardCharsets.UTF_8);
        byte[] valueBytes = value.getBytes(StandardCharsets.UTF_8);
        // Starts as an empty array, so a crypto exception still returns a value: Base64 of no
        // bytes, which is an empty string.
        byte[] stamp = emptyBytes();
        if (skBytes != null && skBytes.length != 0 && valueBytes != null) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(skBytes, "HmacSHA256"));
                stamp = mac.doFinal(valueBytes);
            } catch (NoSuchAlgorithmException s) {
                LOG.error("NoSuchAlgorithmException");
            } catch (InvalidKeyException s) {
                LOG.error("InvalidKeyException");
            }
        }
        // NO_WRAP keeps the 44-character encoding of the 32-byte digest on one line.
        String signature = new String(Base64.encode(stamp, Base64.NO_WRAP), StandardCharsets.US_ASCII);
        return signature;
    }

    /**
     * Returns a masked SHA-256 hex of the value, or an empty string for empty input or a hash
     * failure. The input is first fitted to 16 characters: longer values keep their last 16, and
     * shorter ones get leading zeros, so abc becomes 0000000000000abc.
     */
    public static String hashPrivateInfo(String serial) {
        String res = "";
        if (TextUtils.isEmpty(serial)) {
            LOG.info("the privateInfo is null, so return");
            return res;
        }
        // Because of this fitting, values whose last 16 characters are the same give the same
        // hash.
        int length = serial.length();
        if (length > 16) {
            serial = serial.substring(length - 16, length);
        } else if (length < 16) {
            StringBuilder tmpHash = new StringBuilder(10);
            for (int i = 0; i < 16 - length; i++) {
                tmpHash.append("0");
            }
            serial = tmpHash.append(serial).toString();
        } else {
            LOG.info("the privateInfo length is sub_lenth, no need deal");
        }

        String hash = "";
        if (serial != null) {
            try {
                byte[] bytes = serial.getBytes(StandardCharsets.UTF_8);
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(bytes);
                byte[] hashBytes = digest.digest();
                StringBuilder tmpHash = new StringBuilder(10);
                // Masking each byte with 0xFF and padding single digits gives exactly two
                // lowercase hex characters per byte, 64 in total for SHA-256.
                for (int i = 0; i < hashBytes.length; i++) {
                    String hex = Integer.toHexString(hashBytes[i] & 0xFF);
                    if (hex.length() == 1) {
                        tmpHash.append("0");
                    }
                    tmpHash.append(hex);
                }
                hash = tmpHash.toString();
            } catch (NoSuchAlgorithmException e) {
                LOG.error("sha failed");
            }
        }
        if (!TextUtils.isEmpty(hash)) {
            if (TextUtils.isEmpty(hash)) {
                LOG.info("hidePrivacyInfo, the privateInfo is null, so return");
            } else if (hash.length() == 64) {
                StringBuilder builder = new StringBuilder(hash);
                res = builder.replace(31, 34, "***").toString();
            }
        }
        return res;
    }

    /**
     * Sends one click event straight to the HiAnalytics instance with type 0, not through
     * reportEvent, so it does not advance the counter that triggers onReport. The scenario id is
     * sent only as its HMAC, which is empty before the key arrives, and the event is dropped with
     * a log line if the reporter is not initialised.
     */
    public static void reportClickEvent(String clickId, String pageId, String traceId, String content, String result,
        String errorCode, String scenarioId) {
        LinkedHashMap<String, String> params = SharedHelpers.newLinkedHashMap(16, "click_id", clickId, "page_id", pageId);
        params.put("trigger_time", formatTime(System.currentTimeMillis()));
        // A null or empty trace id is sent as an empty string.
        params.put("trace_id", TextUtils.isEmpty(traceId) ? "" : traceId);
        params.put("content", content);
        params.put("active_id", activeId);
        params.put("result", result);
        params.put("error_code", errorCode);
        params.put("scenario_id", hmacSha256(scenarioId));
        HiAnalyticsReporter reporter = HiAnalyticsReporter.getInstance();
        if (reporter.instance == null) {
            HiAnalyticsReporter.LOG.error("reporter is disable or not init");
        } else {
            // The common params are added after the click fields and overwrite any fields with the
            // same key.
            params.putAll(reporter.buildCommonParams());
            reporter.instance.onEvent(0, "event_hiscenario_click", params);
        }
    }

    /**
     * Reports the click events recorded for the card detail pages, then clears the records.
     */
    public static void reportPendingCardClicks(String traceId, String result, String errorCode, String scenarioId) {
        // Up to four events can go out, one for each matching entry, and they all share the same
        // trace id, result, error code and scenario id.
        if ("page_mine_carddetail_scenario".equals(clickRecords.get("page_mine_carddetail_scenario"))) {
            reportClickEvent("click_save_scenario", "page_mine_carddetail_scenario", traceId, "", result, errorCode,
                scenarioId);
        }
        if ("page_mine_carddetail_editmore_scenario".equals(clickRecords.get("page_mine_carddetail_editmore_scenario"))) {
            reportClickEvent("click_save_scenario", "page_mine_carddetail_editmore_scenario", traceId, "", result,
                errorCode, scenarioId);
        }
        if ("click_hide_card_scenario".equals(clickRecords.get("click_hide_card_scenario"))) {
            reportClickEvent("click_hide_card_scenario", "page_mine_carddetail_setting_scenario", traceId, "", result,
                errorCode, scenarioId);
        }
        if ("click_show_card_scenario".equals(clickRecords.get("click_show_card_scenario"))) {
            reportClickEvent("click_show_card_scenario", "page_mine_carddetail_setting_scenario", traceId, "", result,
                errorCode, scenarioId);
        }
        clickRecords.clear();
    }

    /**
     * Null or empty arguments are left out, so two empty arguments give {}; a JSONException is
     * only logged and the partial object is still returned, and the other build methods below
     * follow the same pattern.
     */
    public static String buildCoolplayJson(String coolplayId, String coolplayName) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(coolplayId)) {
                object.put("coolplay_id", coolplayId);
            }
            if (!TextUtils.isEmpty(coolplayName)) {
                object.put("coolplay_name", coolplayName);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        return object.toString();
    }

    public static String buildTabTemplateJson(String tabId, String templateId) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(tabId)) {
                object.put("tab_id", tabId);
            }
            if (!TextUtils.isEmpty(templateId)) {
                object.put("template_id", templateId);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        return object.toString();
    }

    public static String buildTabJson(String tabId, String tabName) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(tabId)) {
                object.put("tab_id", tabId);
            }
            if (!TextUtils.isEmpty(tabName)) {
                object.put("tab_name", tabName);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        return object.toString();
    }

    /**
     * Unlike in click events, the scenario id is placed in this JSON without hashing.
     */
    public static String buildScenarioJson(String scenarioId) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(scenarioId)) {
                object.put("scenario_id", scenarioId);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        return object.toString();
    }

    public static String buildPromotionJson(String promotion) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(promotion)) {
                object.put("promotion", promotion);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        return object.toString();
    }

    public static String buildUuidJson(String uuid) {
        JSONObject object = new JSONObject();
        try {
            if (!TextUtils.isEmpty(uuid)) {
                object.put("uuid_id", uuid);
            }
        } catch (JSONException e) {
            LOG.error("JSONException");
        }
        return object.toString();
    }

    /**
     * Returns a new zero-length array on each call; hmacSha256 uses it as its fallback result.
     */
    public static byte[] emptyBytes() {
        return new byte[0];
    }

    /**
     * Builds a trace span map with fixed endpoint names and spanId 0; traceId comes from the
     * calling thread's traceIdHolder and is null when none was set there.
     */
    public static LinkedHashMap<String, String> buildSpanParams(long timestamp, int responseCode, String result, long costTimeMillis) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(16);
        params.put("timestamp", String.valueOf(timestamp));
        params.put("traceId", getTraceId());
        params.put("spanId", "0");
        params.put("originIntfName", "hiscenario-app");
        params.put("interfaceName", "hiscenario-app");
        params.put("source", "hiscenario-app");
        params.put("target", "hiscenario-cloud");
        params.put("resultCode", String.valueOf(responseCode));
        params.put("successFlag", result);
        params.put("duration", String.valueOf(costTimeMillis));
        params.put("async", "Y");
        return params;
    }

    /**
     * Also reports the call's cost as an open-spend-time event when from is
     * query_my_all_scenarios. The url field uses from when it is non-empty and the request's full
     * URL otherwise; http_code is left out when response is null, and request must be non-null.
     */
    public static LinkedHashMap<String, String> buildHttpLogParams(String from, Request request, Response response, long beginTimeStamp, long costTimeMillis, String traceId) {
        if ("query_my_all_scenarios".equals(from)) {
            reportOpenSpendTime("hiscenario_open_network_delay", costTimeMillis);
        }

        LinkedHashMap<String, String> params = new LinkedHashMap<>(16);
        params.put("log_type", "http_intf_type");
        params.put("url", TextUtils.isEmpty(from) ? request.getUrl().getUrl() : from);
        params.put("method", request.getMethod());
        params.put("start_time", formatTime(beginTimeStamp));
        params.put("time_cost", String.valueOf(costTimeMillis));
        if (response != null) {
            params.put("http_code", String.valueOf(response.getCode()));
        }
        params.put("trace_id", traceId);
        return params;
    }

    /**
     * A GET-only variant that has no http_code or trace_id.
     */
    public static LinkedHashMap<String, String> buildGetLogParams(String url, long beginTimeStamp, long costTimeMillis) {
        LinkedHashMap<String, String> params = SharedHelpers.newLinkedHashMap(16, "log_type", "http_intf_type", "url", url);
        params.put("method", "GET");
        params.put("start_time", formatTime(beginTimeStamp));
        params.put("time_cost", String.valueOf(costTimeMillis));
        return params;
    }

    /**
     * Goes through reportEvent, so the event gets the common params, counts toward the 100-event
     * upload, and is dropped if the reporter is not initialised.
     */
    public static void reportOpenSpendTime(String logType, long costTimeMillis) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>(16);
        params.put("log_type", logType);
        params.put("time_cost", String.valueOf(costTimeMillis));
        HiAnalyticsReporter.getInstance().reportEvent("event_hiscenario_open_spend_time", params);
    }

    public static String formatTime(long timeStamp) {
        // A zero timestamp is treated as unset and yields an empty string rather than the epoch.
        if (timeStamp == 0) {
            return "";
        }
        Date date = new Date(timeStamp);
        SimpleDateFormat dateFormat = dateFormatCache.get();
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.ENGLISH);
            dateFormatCache.set(dateFormat);
        }
        return dateFormat.format(date);
    }

    public static String getTraceId() {
        return traceIdHolder.get();
    }

    /**
     * The uid header is hashed before it is used; an empty or null header value gives an empty
     * uid.
     */
    public static String getUid() {
        return hashPrivateInfo(RequestHeaders.INSTANCE.headers.get("x-uid"));
    }

    /**
     * Sends the page view as a type-0 page event, then sends the same map, now holding the common
     * params, as a daily-activeness event through reportEvent. The content field carries the trace
     * id, and enter or exit times of 0 are sent as empty strings.
     */
    public static void reportPageEvent(String curPage, String prePage, long enterTime, long exitTime, String traceId) {
        LinkedHashMap<String, String> params = SharedHelpers.newLinkedHashMap(16, "page_id", curPage, "last_page_id", prePage);
        params.put("enter_time", formatTime(enterTime));
        params.put("exit_time", formatTime(exitTime));
        params.put("content", traceId);
        params.put("active_id", activeId);
        HiAnalyticsReporter reporter = HiAnalyticsReporter.getInstance();
        if (reporter.instance == null) {
            HiAnalyticsReporter.LOG.error("reporter is disable or not init");
        } else {
            params.putAll(reporter.buildCommonParams());
            reporter.instance.onEvent(0, "event_hiscenario_page", params);
        }
        // Runs even when the reporter is not initialised, in which case reportEvent only logs.
        HiAnalyticsReporter.getInstance().reportEvent("event_hiscenario_statistic_daily_activeness", params);
    }

}
