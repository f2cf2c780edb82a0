// Stand-in for the HMS network framework HianalyticsHelper (not served as a jar): only what this app calls.
package com.huawei.hms.framework.common.hianalytics;

import android.content.Context;

import com.huawei.hianalytics.v2.HiAnalytics;

import java.util.LinkedHashMap;

/**
 * Hands the framework's events to HiAnalytics once the app has started it.
 */
public final class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();

    private static final int OPERATION_EVENT = 0;

    private HianalyticsHelper() {
    }

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Whether events may be reported: HiAnalytics has been started.
     */
    public boolean isEnableReportNoSeed(Context context) {
        return context != null && HiAnalytics.getInitFlag();
    }

    public void onEvent(LinkedHashMap<String, String> data, String eventId) {
        HiAnalytics.onEvent(OPERATION_EVENT, eventId, data);
    }
}
