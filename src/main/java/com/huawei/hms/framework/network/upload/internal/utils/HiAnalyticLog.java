/*
 * Sends analytics event maps under a fixed event id when reporting is allowed. init stores the
 * context and enable flag only on its first call. upload then replaces the flag with
 * HianalyticsHelper's answer for the stored context, so the value given to init or setEnable does
 * not decide whether upload sends. The map is cleared after each upload call, whether or not it
 * was sent.
 */
package com.huawei.hms.framework.network.upload.internal.utils;

import android.content.Context;

import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.util.LinkedHashMap;

public class HiAnalyticLog {
    public static final String TAG = "HiAnalyticLog";
    public static boolean hiAnalyticEnable = false;
    public static boolean isInit = false;
    public static String analyticseventid = "updownload-sdk";
    public static Context sContext;

    public static void init(Context context, String appId, String channel, boolean enabled) {
        if (!isInit) {
            HiAnalyticLog.hiAnalyticEnable = enabled;
            sContext = context;
            isInit = true;
        }
    }

    public static void setEnable(boolean enableFlag) {
        HiAnalyticLog.hiAnalyticEnable = enableFlag;
    }

    public static void upload(LinkedHashMap<String, String> map) {
        hiAnalyticEnable = HianalyticsHelper.getInstance().isEnableReportNoSeed(sContext);
        HiAppLog.i(TAG, " hiAnalyticEnable: " + hiAnalyticEnable);
        if (hiAnalyticEnable) {
            HianalyticsHelper.getInstance().onEvent(map, analyticseventid);
        }
        map.clear();
    }
}
