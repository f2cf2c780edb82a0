/*
 * Implements the push proxy operations that concrete proxies share, leaving the device-specific
 * token fetch, token deletion and hardware label to subclasses. Token and topic calls check
 * connectivity first and fail with ERROR_NO_NETWORK when the network type is 0. getToken marks the
 * subject in PushProxyInfoSp with counter 0 and then calls doGetToken. The delete paths cancel
 * through ProxyUtil.asyncCallTokenCancel and then clear the local token, the cache and the stored
 * subject entries, even when the cancel throws. Topic calls return the task of a Callback2 that
 * TopicSubscribe completes or that is failed at once when offline, and turnOn and turnOff return a
 * task that has already succeeded.
 */
package com.huawei.hms.push.plugin.base.proxy;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cafebabe.Callback2;
import cafebabe.HmsTask;
import cafebabe.HmsTaskImpl;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.aaid.plugin.PushProxy;
import com.huawei.hms.aaid.utils.BaseUtils;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.plugin.base.PushProxyInfoSp;
import com.huawei.hms.push.plugin.base.TopicSubscribe;
import com.huawei.hms.push.plugin.base.utils.CommFun;
import com.huawei.hms.push.plugin.base.utils.ProxyUtil;
import com.huawei.hms.push.utils.PluginUtil;
import com.huawei.hms.push.utils.PushBiUtil;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.NetWorkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseProxy implements PushProxy {
    /**
     * Reads a boolean from the manifest meta-data through CommFun.getBoolMeta, so it is false when
     * the key or the meta-data bundle is absent.
     */
    public static boolean isProxyInitEnabled(Context context) {
        return CommFun.getBoolMeta(context, "push_kit_proxy_init_enabled");
    }

    // Fails the callback's task with the given error and reports the exit.
    public final void failWithError(Context context, String apiName, String transactionId, ErrorEnum errorEnum, Callback2<Void> callback) {
        callback.task.setException(errorEnum.toApiException());
        PushBiUtil.reportExit(context, apiName, transactionId, errorEnum.getExternalCode());
    }

    /**
     * Called by deleteAllToken, which logs and swallows its ApiException so that server
     * cancellation and local cleanup still run.
     */
    public abstract void doDeleteToken(Context context) throws ApiException;

    /**
     * Called last by getToken, after the network check and after the subject's counter has been
     * reset to 0.
     */
    public abstract void doGetToken(Context context) throws ApiException;

    /**
     * Becomes the "hardware" entry of the object that getPlatform builds.
     */
    public abstract String getHardware();

    @Override // com.huawei.hms.aaid.plugin.PushProxy
    public JSONObject getPlatform() {
        // On a JSONException the method returns null rather than a partial object. On API level 30
        // the result is {"hardware":…, "model":Build.MODEL, "os":"android", "os_version":"30"}.
        try {
            JSONObject platform = new JSONObject();
            platform.put("hardware", getHardware());
            platform.put("model", Build.MODEL);
            platform.put("os", "android");
            platform.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
            return platform;
        } catch (JSONException e) {
            HMSLog.e("BaseProxy", "Json Exception occurred.");
            return null;
        }
    }

    @Override // com.huawei.hms.aaid.plugin.PushProxy
    public void getToken(Context context, String subjectId, String scope) throws ApiException {
        // Runs before any state is touched, so an offline call leaves the stored counters
        // unchanged.
        if (NetWorkUtil.getNetworkType(context) == 0) {
            HMSLog.e("BaseProxy", "no network, get token failed");
            throw ErrorEnum.ERROR_NO_NETWORK.toApiException();
        }
        HmsInstanceId.getInstance(context).getId();
        PluginUtil.onAppOpened(context, null, null);
        // A null or empty subject falls back to the app's package name, which
        // ProxyUtil.notifyExistingTokens maps to the null-subject local token.
        if (TextUtils.isEmpty(subjectId)) {
            subjectId = context.getPackageName();
        }
        // Counter 0 marks the subject as still awaiting a token. ProxyUtil.getZeroValueKeys later
        // picks it up, to be notified or failed.
        PushProxyInfoSp.getInstance(context).saveCounter(subjectId, 0);
        doGetToken(context);
    }

    @Override // com.huawei.hms.aaid.plugin.PushProxy
    public void deleteToken(Context context, String subjectId, String scope) throws ApiException {
        if (NetWorkUtil.getNetworkType(context) == 0) {
            HMSLog.e("BaseProxy", "no network, delete token failed");
            throw ErrorEnum.ERROR_NO_NETWORK.toApiException();
        } else if (TextUtils.isEmpty(subjectId)) {
            deleteAllToken(context);
        } else if (PushProxyInfoSp.getInstance(context).containsKey(subjectId)) {
            try {
                ProxyUtil.asyncCallTokenCancel(context, subjectId);
            } finally {
                PushProxyInfoSp.getInstance(context).removeKey(subjectId);
                BaseUtils.delLocalToken(context, subjectId);
                // Uses the same "token_sign|" + subject key that CommFun.tokenSignValid reads.
                BaseUtils.deleteCacheData(context, "token_sign|" + subjectId);
            }
        } else {
            throw ErrorEnum.ERROR_NO_TOKEN.toApiException();
        }
    }

    @Override // com.huawei.hms.aaid.plugin.PushProxy
    public void deleteAllToken(Context context) throws ApiException {
        // Returns before the network check, so with nothing stored the call succeeds even when
        // offline.
        if (PushProxyInfoSp.getInstance(context).isEmpty()) {
            HMSLog.i("BaseProxy", "No third token, return.");
            return;
        }
        if (NetWorkUtil.getNetworkType(context) == 0) {
            HMSLog.e("BaseProxy", "no network, delete all token failed");
            throw ErrorEnum.ERROR_NO_NETWORK.toApiException();
        }
        try {
            doDeleteToken(context);
        } catch (ApiException e) {
            HMSLog.e("BaseProxy", "Delete third token has an exception, msg: " + e.getMessage());
        }
        try {
            // A null subject asks for all tokens to be cancelled. The finally block wipes every
            // token cache and the subject store whether or not this throws.
            ProxyUtil.asyncCallTokenCancel(context, null);
        } finally {
            BaseUtils.deleteAllTokenCache(context);
            PushProxyInfoSp.getInstance(context).clear();
        }
    }

    @Override // com.huawei.hms.aaid.plugin.PushProxy
    public HmsTask<Void> subscribe(Context context, String topic, String transactionId) {
        // The returned task completes only when TopicSubscribe finishes the callback with the
        // "sub" operation.
        Callback2 callback = new Callback2<>();
        if (NetWorkUtil.getNetworkType(context) != 0) {
            TopicSubscribe.sendTopicRequest(context, transactionId, "sub", topic, callback);
        } else {
            HMSLog.e("BaseProxy", "no network, topic subscribe failed");
            failWithError(context, "push.subscribe", transactionId, ErrorEnum.ERROR_NO_NETWORK, callback);
        }
        return callback.task;
    }

    @Override // com.huawei.hms.aaid.plugin.PushProxy
    public HmsTask<Void> unsubscribe(Context context, String topic, String transactionId) {
        Callback2 callback = new Callback2<>();
        if (NetWorkUtil.getNetworkType(context) != 0) {
            // Same flow as subscribe, but with the "un_sub" operation.
            TopicSubscribe.sendTopicRequest(context, transactionId, "un_sub", topic, callback);
        } else {
            HMSLog.e("BaseProxy", "no network, topic subscribe failed");
            failWithError(context, "push.subscribe", transactionId, ErrorEnum.ERROR_NO_NETWORK, callback);
        }
        return callback.task;
    }

    @Override // com.huawei.hms.aaid.plugin.PushProxy
    public HmsTask<Void> turnOn(Context context, String transactionId) {
        // Does no work and hands back a task that has already succeeded.
        return completedVoidTask();
    }

    @Override // com.huawei.hms.aaid.plugin.PushProxy
    public HmsTask<Void> turnOff(Context context, String transactionId) {
        return completedVoidTask();
    }

    /**
     * Setting a null result marks the task successful at once, so listeners see completion
     * immediately.
     */
    public final HmsTask<Void> completedVoidTask() {
        HmsTaskImpl<Void> task = new HmsTaskImpl<>();
        task.setResult(null);
        return task;
    }
}
