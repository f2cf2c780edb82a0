package com.huawei.hms.push.plugin.base;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.AppConfig;
import cafebabe.Callback2;
import cafebabe.OptionsFactory;
import cafebabe.StringUtils2;

import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.aaid.plugin.ProxyCenter;
import com.huawei.hms.aaid.utils.BaseUtils;
import com.huawei.hms.push.plugin.base.utils.CommFun;
import com.huawei.hms.push.utils.PushBiUtil;
import com.huawei.hms.support.log.HMSLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for topic subscribe and unsubscribe requests. Every failure path both notifies
 * the callback and files a "push.subscribe" exit report.
 */
public class TopicSubscribe {
    /**
     * Same as reportError; it fails the callback and reports the error's external code.
     */
    public static void handleError(Context context, String str, ErrorEnum errorEnum, Callback2 callback2) {
        reportError(context, str, errorEnum, callback2);
    }

    /**
     * Same as handleResponse; str2 is the raw response body.
     */
    public static void onResponse(Context context, String str, String str2, Callback2 callback2) {
        handleResponse(context, str, str2, callback2);
    }

    // Resolves the topic endpoint for the given operation ("sub" or "un_sub").
    public static String buildRequestUrl(Context context, String str, String str2, Callback2<Void> callback2) {
        String str3;
        String countryCode = CommFun.getCountryCode(context, "country_code");
        if (TextUtils.isEmpty(countryCode)) {
            HMSLog.w("TopicSubscribe", "app not config data storage region.");
            reportError(context, str, ErrorEnum.ERROR_STORAGE_LOCATION_EMPTY, callback2);
            return null;
        }
        String baseUrl = BaseUtils.getBaseUrl(context, "com.huawei.hms.push.proxy", "TOPIC", null, countryCode);
        if (TextUtils.isEmpty(baseUrl)) {
            reportError(context, str, ErrorEnum.ERROR_FETCH_DOMAIN_FAILED, callback2);
            HMSLog.w("TopicSubscribe", "get domain from properties failed.");
            return null;
        } else if (TextUtils.equals(str2, "sub")) {
            str3 = StringUtils2.concat(baseUrl, "/rest/appdata/v1/topic/subscribe");
        } else if (TextUtils.equals(str2, "un_sub")) {
            str3 = StringUtils2.concat(baseUrl, "/rest/appdata/v1/topic/unsubscribe");
        } else {
            HMSLog.e("TopicSubscribe", "neither sub nor un-sub topic.");
            reportError(context, str, ErrorEnum.ERROR_TOPIC_SEND, callback2);
            str3 = null;
        }
        return str3;
    }

    /**
     * Exactly one of onSuccess or onFailure reaches the callback, including when the body is empty
     * or not JSON.
     */
    public static void handleResponse(Context context, String str, String str2, Callback2<Void> callback2) {
        if (TextUtils.isEmpty(str2)) {
            HMSLog.e("TopicSubscribe", "Https response is empty.");
            reportError(context, str, ErrorEnum.ERROR_TOPIC_SEND, callback2);
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str2);
            // A body without "ret" defaults to 256. That value falls through mapRetCode to
            // ERROR_PUSH_SERVER.
            int optInt = jSONObject.optInt("ret", 256);
            HMSLog.i("TopicSubscribe", "Https response body's ret code: " + optInt + ", error message: " + jSONObject.optString("msg"));
            if (optInt == 0) {
                // The callback runs before the success report. If onSuccess throws, it is logged
                // here and does not reach the catch below.
                try {
                    callback2.callback.onSuccess((Void) null);
                } catch (RuntimeException e) {
                    HMSLog.e("TopicSubscribe", "Exception in success callback.");
                }
                PushBiUtil.reportExit(context, "push.subscribe", str, 0);
                return;
            }
            reportError(context, str, mapRetCode(optInt), callback2);
        } catch (JSONException unused) {
            HMSLog.e("TopicSubscribe", "Has JSONException.");
            reportError(context, str, ErrorEnum.ERROR_TOPIC_SEND, callback2);
        } catch (Exception unused2) {
            HMSLog.e("TopicSubscribe", "Exception occur.");
            reportError(context, str, ErrorEnum.ERROR_TOPIC_SEND, callback2);
        }
    }

    public static String getRequestUrl(Context context, String str, String str2, Callback2 callback2) {
        return buildRequestUrl(context, str, str2, callback2);
    }

    /**
     * str is the topic, str2 the token and str3 the token signature. Returns null on
     * JSONException, and unlike buildRequestUrl it does not notify any callback.
     */
    public static String buildRequestBody(Context context, String str, String str2, String str3) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("topic", str);
            jSONObject.put("token", str2);
            JSONObject jSONObject2 = new JSONObject();
            // org.json keeps a reference to jSONObject2, so the fields put into it below still
            // appear in the output.
            jSONObject.put("topic_scope", jSONObject2);
            JSONObject jSONObject3 = new JSONObject();
            jSONObject3.put("token_sign", str3);
            jSONObject.put("topic_sign", jSONObject3);
            AppConfig appConfig = (AppConfig) OptionsFactory.getInstance(context);
            jSONObject2.put("project_id", appConfig.getString("client/project_id"));
            jSONObject2.put("app_id", appConfig.getString("client/app_id"));
            jSONObject2.put("pkg_name", appConfig.getString("client/package_name"));
            // If segmentation returns null, org.json's put removes the key, so
            // "topic_segmentation" is left out.
            jSONObject.put("topic_segmentation", BaseUtil.buildSegmentation(context));
            jSONObject.put("topic_platform", ProxyCenter.getProxy().getPlatform());
            return jSONObject.toString();
        } catch (JSONException unused) {
            HMSLog.e("TopicSubscribe", "Build request content catch JSONException.");
            return null;
        }
    }

    public static String getRequestBody(Context context, String str, String str2, String str3) {
        return buildRequestBody(context, str, str2, str3);
    }

    /**
     * The task receives the arguments in the order str3, callback2, str2, str.
     */
    public static void sendTopicRequest(Context context, String str, String str2, String str3, Callback2<Void> callback2) {
        AsyncExecutor.executeSerial(new TopicSubscribeTask(context, str3, callback2, str2, str));
    }

    /**
     * Server codes: 1 invalid arguments, 2 token decrypt, 3 token sign, 4 topic limit, 7 storage
     * location. Any other code gives ERROR_PUSH_SERVER. These differ from BaseUtil.mapErrorCode.
     */
    public static ErrorEnum mapRetCode(int i) {
        if (i == 1) {
            return ErrorEnum.ERROR_ARGUMENTS_INVALID;
        }
        if (i == 2) {
            return ErrorEnum.ERROR_TOKEN_DECRYPT;
        }
        if (i == 3) {
            return ErrorEnum.ERROR_TOKENSIGN_VALID;
        }
        if (i == 4) {
            return ErrorEnum.ERROR_TOPIC_EXCEED;
        }
        if (i != 7) {
            return ErrorEnum.ERROR_PUSH_SERVER;
        }
        return ErrorEnum.ERROR_STORAGE_LOCATION_EMPTY;
    }

    /**
     * callback2 and its callback must be non-null. The callback is notified before the report is
     * filed.
     */
    public static void reportError(Context context, String str, ErrorEnum errorEnum, Callback2<Void> callback2) {
        callback2.callback.onFailure(errorEnum.toApiException());
        PushBiUtil.reportExit(context, "push.subscribe", str, errorEnum.getExternalCode());
    }
}
