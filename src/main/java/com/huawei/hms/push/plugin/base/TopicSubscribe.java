/*
 * Drives push topic subscribe and unsubscribe requests. sendTopicRequest queues a
 * TopicSubscribeTask on the serial executor, and the helpers here build the endpoint URL and JSON
 * body and interpret the server's JSON reply. Each failure path goes through reportError, which
 * calls the caller's onFailure and then records a push.subscribe exit event for the transaction
 * id. Success calls onSuccess and records exit code 0. The URL builder reports its own failures to
 * the callback before returning null; the body builder returns null silently.
 */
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

public class TopicSubscribe {
    /**
     * Public entry to reportError, so onFailure fires before the exit event is recorded.
     */
    public static void handleError(Context context, String transactionId, ErrorEnum errorEnum, Callback2 callback2) {
        reportError(context, transactionId, errorEnum, callback2);
    }

    /**
     * Same as handleResponse; responseBody is the raw response body.
     */
    public static void onResponse(Context context, String transactionId, String responseBody, Callback2 callback2) {
        handleResponse(context, transactionId, responseBody, callback2);
    }

    // Resolves the topic endpoint for the given operation ("sub" or "un_sub").
    public static String buildRequestUrl(Context context, String transactionId, String operation, Callback2<Void> callback2) {
        String url;
        // The data storage region must be configured; an empty country code fails with
        // ERROR_STORAGE_LOCATION_EMPTY before any domain lookup.
        String countryCode = CommFun.getCountryCode(context, "country_code");
        if (TextUtils.isEmpty(countryCode)) {
            HMSLog.w("TopicSubscribe", "app not config data storage region.");
            reportError(context, transactionId, ErrorEnum.ERROR_STORAGE_LOCATION_EMPTY, callback2);
            return null;
        }
        // Looks up the TOPIC service domain for the country code. An empty result means no URL can
        // be built.
        String baseUrl = BaseUtils.getBaseUrl(context, "com.huawei.hms.push.proxy", "TOPIC", null, countryCode);
        if (TextUtils.isEmpty(baseUrl)) {
            reportError(context, transactionId, ErrorEnum.ERROR_FETCH_DOMAIN_FAILED, callback2);
            HMSLog.w("TopicSubscribe", "get domain from properties failed.");
            return null;
        } else if (TextUtils.equals(operation, "sub")) {
            url = StringUtils2.concat(baseUrl, "/rest/appdata/v1/topic/subscribe");
        } else if (TextUtils.equals(operation, "un_sub")) {
            url = StringUtils2.concat(baseUrl, "/rest/appdata/v1/topic/unsubscribe");
        } else {
            HMSLog.e("TopicSubscribe", "neither sub nor un-sub topic.");
            reportError(context, transactionId, ErrorEnum.ERROR_TOPIC_SEND, callback2);
            url = null;
        }
        return url;
    }

    /**
     * A null or empty body reports ERROR_TOPIC_SEND. Otherwise the numeric ret field decides: 0 is
     * success, and any other value is mapped through mapRetCode.
     */
    public static void handleResponse(Context context, String transactionId, String responseBody, Callback2<Void> callback2) {
        if (TextUtils.isEmpty(responseBody)) {
            HMSLog.e("TopicSubscribe", "Https response is empty.");
            reportError(context, transactionId, ErrorEnum.ERROR_TOPIC_SEND, callback2);
            return;
        }
        try {
            JSONObject response = new JSONObject(responseBody);
            // A missing or non-numeric ret falls back to 256, which mapRetCode turns into
            // ERROR_PUSH_SERVER.
            int retCode = response.optInt("ret", 256);
            HMSLog.i("TopicSubscribe", "Https response body's ret code: " + retCode + ", error message: " + response.optString("msg"));
            if (retCode == 0) {
                // The callback runs before the success report. If onSuccess throws, it is logged
                // here and does not reach the catch below.
                try {
                    callback2.callback.onSuccess((Void) null);
                } catch (RuntimeException e) {
                    HMSLog.e("TopicSubscribe", "Exception in success callback.");
                }
                PushBiUtil.reportExit(context, "push.subscribe", transactionId, 0);
                return;
            }
            // For example, ret 4 reports ERROR_TOPIC_EXCEED to the callback and the exit event.
            reportError(context, transactionId, mapRetCode(retCode), callback2);
        } catch (JSONException unused) {
            HMSLog.e("TopicSubscribe", "Has JSONException.");
            reportError(context, transactionId, ErrorEnum.ERROR_TOPIC_SEND, callback2);
        } catch (Exception unused2) {
            HMSLog.e("TopicSubscribe", "Exception occur.");
            reportError(context, transactionId, ErrorEnum.ERROR_TOPIC_SEND, callback2);
        }
    }

    /**
     * Delegates to buildRequestUrl, so a null result also means onFailure has already been called.
     */
    public static String getRequestUrl(Context context, String transactionId, String operation, Callback2 callback2) {
        return buildRequestUrl(context, transactionId, operation, callback2);
    }

    /**
     * tokenSign is the signature of the token. Returns null on
     * JSONException, and unlike buildRequestUrl it does not notify any callback.
     */
    public static String buildRequestBody(Context context, String topic, String token, String tokenSign) {
        JSONObject body = new JSONObject();
        try {
            body.put("topic", topic);
            body.put("token", token);
            JSONObject topicScope = new JSONObject();
            // org.json keeps a reference to topicScope, so the fields put into it below still
            // appear in the output.
            body.put("topic_scope", topicScope);
            JSONObject topicSign = new JSONObject();
            topicSign.put("token_sign", tokenSign);
            body.put("topic_sign", topicSign);
            // Scope fields come from the app's client configuration, with package_name written
            // under the key pkg_name.
            AppConfig appConfig = OptionsFactory.getInstance(context);
            topicScope.put("project_id", appConfig.getString("client/project_id"));
            topicScope.put("app_id", appConfig.getString("client/app_id"));
            topicScope.put("pkg_name", appConfig.getString("client/package_name"));
            // When buildSegmentation returns null, org.json's put with a null value removes the
            // key, so topic_segmentation is simply absent from the body.
            body.put("topic_segmentation", BaseUtil.buildSegmentation(context));
            body.put("topic_platform", ProxyCenter.getProxy().getPlatform());
            return body.toString();
        } catch (JSONException unused) {
            HMSLog.e("TopicSubscribe", "Build request content catch JSONException.");
            return null;
        }
    }

    public static String getRequestBody(Context context, String topic, String token, String tokenSign) {
        return buildRequestBody(context, topic, token, tokenSign);
    }

    /**
     * The task receives the arguments in the order topic, callback2, operation, transactionId.
     */
    public static void sendTopicRequest(Context context, String transactionId, String operation, String topic, Callback2<Void> callback2) {
        // Returns at once. The request runs later on AsyncTask's shared serial executor, behind
        // any task already queued there.
        AsyncExecutor.executeSerial(new TopicSubscribeTask(context, topic, callback2, operation, transactionId));
    }

    /**
     * Example: ret 7 gives ERROR_STORAGE_LOCATION_EMPTY. Ret 5 or 6, and the 256 default from
     * handleResponse, all fall through to ERROR_PUSH_SERVER.
     */
    public static ErrorEnum mapRetCode(int retCode) {
        if (retCode == 1) {
            return ErrorEnum.ERROR_ARGUMENTS_INVALID;
        }
        if (retCode == 2) {
            return ErrorEnum.ERROR_TOKEN_DECRYPT;
        }
        if (retCode == 3) {
            return ErrorEnum.ERROR_TOKENSIGN_VALID;
        }
        if (retCode == 4) {
            return ErrorEnum.ERROR_TOPIC_EXCEED;
        }
        if (retCode != 7) {
            return ErrorEnum.ERROR_PUSH_SERVER;
        }
        return ErrorEnum.ERROR_STORAGE_LOCATION_EMPTY;
    }

    /**
     * callback2 and its callback field must be non-null. onFailure receives the enum's
     * ApiException, and the exit event records the enum's external code.
     */
    public static void reportError(Context context, String transactionId, ErrorEnum errorEnum, Callback2<Void> callback2) {
        callback2.callback.onFailure(errorEnum.toApiException());
        PushBiUtil.reportExit(context, "push.subscribe", transactionId, errorEnum.getExternalCode());
    }
}
