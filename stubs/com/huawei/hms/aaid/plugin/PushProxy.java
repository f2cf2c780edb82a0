// Stand-in for the HMS push PushProxy (not served as a jar): only what this app calls.
package com.huawei.hms.aaid.plugin;

import android.content.Context;

import cafebabe.HmsTask;

import com.huawei.hms.common.ApiException;

import org.json.JSONObject;

/**
 * A third-party push channel the push kit hands its calls to.
 */
public interface PushProxy {
    JSONObject getPlatform();

    void getToken(Context context, String subjectId, String scope) throws ApiException;

    void deleteToken(Context context, String subjectId, String scope) throws ApiException;

    void deleteAllToken(Context context) throws ApiException;

    HmsTask<Void> subscribe(Context context, String topic, String transactionId);

    HmsTask<Void> unsubscribe(Context context, String topic, String transactionId);

    HmsTask<Void> turnOn(Context context, String transactionId);

    HmsTask<Void> turnOff(Context context, String transactionId);
}
