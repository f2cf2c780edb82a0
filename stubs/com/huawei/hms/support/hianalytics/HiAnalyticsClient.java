// Stand-in for the HMS HiAnalyticsClient (not served as a jar): only what this app calls.
package com.huawei.hms.support.hianalytics;

import android.content.Context;

import com.huawei.hianalytics.v2.HiAnalytics;

import java.util.LinkedHashMap;
import java.util.UUID;

/**
 * Reports when HMS API calls start and end to HiAnalytics.
 */
public final class HiAnalyticsClient {
    private static final int MAINTENANCE_EVENT = 1;

    private HiAnalyticsClient() {
    }

    /**
     * Reports the start of a call; the answer is the transaction id that ties its end to it.
     */
    public static String reportEntry(Context context, String apiName, int kitVersion) {
        String transactionId = UUID.randomUUID().toString();
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        values.put("transId", transactionId);
        values.put("version", String.valueOf(kitVersion));
        values.put("direction", "req");
        HiAnalytics.onEvent(MAINTENANCE_EVENT, apiName, values);
        return transactionId;
    }

    public static void reportExit(Context context, String apiName, String transactionId, int statusCode,
            int errorCode) {
        reportExit(context, apiName, transactionId, statusCode, errorCode, 0);
    }

    public static void reportExit(Context context, String apiName, String transactionId, int statusCode,
            int errorCode, int kitVersion) {
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        values.put("transId", transactionId);
        values.put("statusCode", String.valueOf(statusCode));
        values.put("result", String.valueOf(errorCode));
        values.put("version", String.valueOf(kitVersion));
        values.put("direction", "rsp");
        HiAnalytics.onEvent(MAINTENANCE_EVENT, apiName, values);
    }
}
