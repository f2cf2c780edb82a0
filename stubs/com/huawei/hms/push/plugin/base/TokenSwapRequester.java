// Stand-in for the HMS push TokenSwapRequester (not served as a jar): only what this app calls.
// The push server that trades a third-party register id for push tokens is not part of this
// build: every waiting subject is told that no token came.
package com.huawei.hms.push.plugin.base;

import android.content.Context;

import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.push.utils.PluginUtil;

public final class TokenSwapRequester {
    private TokenSwapRequester() {
    }

    public static void request(Context context, String registerId) {
        for (String subjectId : PushProxyInfoSp.getInstance(context).getZeroValueKeys()) {
            PluginUtil.onNewToken(context, null, subjectId, ErrorEnum.ERROR_GET_3RD_PARTY_TOKEN_FAILED);
        }
    }
}
