// Stand-in for the HMS push TopicSubscribeTask (not served as a jar): only what this app calls.
package com.huawei.hms.push.plugin.base;

import android.content.Context;
import android.text.TextUtils;

import cafebabe.Callback2;

import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.aaid.utils.BaseUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts one topic request with the app's push token and hands the answer to TopicSubscribe.
 */
public class TopicSubscribeTask implements Runnable {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context mContext;

    private final String mTopic;

    private final Callback2<Void> mCallback;

    private final String mOperation;

    private final String mTransactionId;

    public TopicSubscribeTask(Context context, String topic, Callback2<Void> callback, String operation,
            String transactionId) {
        mContext = context;
        mTopic = topic;
        mCallback = callback;
        mOperation = operation;
        mTransactionId = transactionId;
    }

    @Override
    public void run() {
        String url = TopicSubscribe.getRequestUrl(mContext, mTransactionId, mOperation, mCallback);
        if (url == null) {
            return;
        }
        String token = BaseUtils.getLocalToken(mContext, null);
        if (TextUtils.isEmpty(token)) {
            TopicSubscribe.handleError(mContext, mTransactionId, ErrorEnum.ERROR_NO_TOKEN, mCallback);
            return;
        }
        String body = TopicSubscribe.getRequestBody(mContext, mTopic, token,
                BaseUtils.getCacheData(mContext, "token_sign", true));
        if (body == null) {
            TopicSubscribe.handleError(mContext, mTransactionId, ErrorEnum.ERROR_TOPIC_SEND, mCallback);
            return;
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            String answer = response.body() == null ? "" : response.body().string();
            TopicSubscribe.onResponse(mContext, mTransactionId, answer, mCallback);
        } catch (IOException e) {
            TopicSubscribe.handleError(mContext, mTransactionId, ErrorEnum.ERROR_TOPIC_SEND, mCallback);
        }
    }
}
