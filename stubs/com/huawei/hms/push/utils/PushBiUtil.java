// Stand-in for the HMS push PushBiUtil (not served as a jar): only what this app calls.
package com.huawei.hms.push.utils;

import android.content.Context;

import com.huawei.hianalytics.v2.HiAnalytics;

import java.util.LinkedHashMap;

/**
 * Reports how push calls end to HiAnalytics.
 */
public final class PushBiUtil {
    private static final int MAINTENANCE_EVENT = 1;

    private PushBiUtil() {
    }

    public static void reportExit(Context context, String apiName, String transactionId, int resultCode) {
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        values.put("transId", transactionId);
        values.put("result", String.valueOf(resultCode));
        HiAnalytics.onEvent(MAINTENANCE_EVENT, apiName, values);
    }
}
