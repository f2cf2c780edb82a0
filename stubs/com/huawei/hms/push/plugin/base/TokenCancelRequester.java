// Stand-in for the HMS push TokenCancelRequester (not served as a jar): only what this app calls.
// The push server is not part of this build: cancelling a token drops the token kept on the device.
package com.huawei.hms.push.plugin.base;

import android.content.Context;

import cafebabe.Callback2;

import com.huawei.hms.aaid.utils.BaseUtils;

public final class TokenCancelRequester {
    private TokenCancelRequester() {
    }

    public static void request(Context context, String subjectId, Callback2<Void> callback) {
        BaseUtils.delLocalToken(context, subjectId);
        BaseUtils.deleteCacheData(context, "token_sign|" + subjectId);
        callback.task.setResult(null);
    }
}
