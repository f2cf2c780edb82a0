// Stand-in for the HMS push PluginUtil (not served as a jar): only what this app calls.
package com.huawei.hms.push.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.aaid.constant.ErrorEnum;
import com.huawei.hms.aaid.utils.BaseUtils;
import com.huawei.hms.support.log.HMSLog;

/**
 * Takes the events of third-party push channels into the push kit.
 */
public final class PluginUtil {
    private static final String TAG = "PluginUtil";

    private PluginUtil() {
    }

    /**
     * Records that the app was opened from a push channel.
     */
    public static void onAppOpened(Context context, String messageId, String analyticInfo) {
        PushBiUtil.reportExit(context, "push.appOpened", messageId, ErrorEnum.SUCCESS.getExternalCode());
    }

    /**
     * Keeps a new token of the subject, or logs why none came.
     */
    public static void onNewToken(Context context, String token, String subjectId, ErrorEnum error) {
        if (error == ErrorEnum.SUCCESS && !TextUtils.isEmpty(token)) {
            BaseUtils.saveLocalToken(context, subjectId, token);
        } else {
            HMSLog.w(TAG, "no token for subject " + subjectId + ": " + error.getMessage());
        }
    }
}
