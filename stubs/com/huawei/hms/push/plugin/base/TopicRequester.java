// Stand-in for the HMS push TopicRequester (not served as a jar): only what this app calls.
package com.huawei.hms.push.plugin.base;

import android.content.Context;

import cafebabe.Callback2;

/**
 * Sends topic subscribe ("sub") and unsubscribe ("un_sub") requests in the background.
 */
public final class TopicRequester {
    private TopicRequester() {
    }

    public static void request(Context context, String topic, String operation, String transactionId,
            Callback2<Void> callback) {
        TopicSubscribe.sendTopicRequest(context, transactionId, operation, topic, callback);
    }
}
