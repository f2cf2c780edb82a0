// Stand-in for the HiAnalytics SDK entry (not served as a jar): only what this app calls.
// The analytics service is not part of this build: events are queued on the device and a report
// only logs and drops them; nothing leaves the device.
package com.huawei.hianalytics.v2;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class HiAnalytics {
    private static final String TAG = "HiAnalytics";

    private static final int MAX_PENDING = 1000;

    private static final List<String> PENDING = new ArrayList<>();

    private static volatile boolean sIsInit;

    private HiAnalytics() {
    }

    static void setInit(boolean isInit) {
        sIsInit = isInit;
    }

    public static boolean getInitFlag() {
        return sIsInit;
    }

    public static void onEvent(int type, String key, LinkedHashMap<String, String> values) {
        queue(type + ":" + key + "=" + values);
    }

    public static void onEvent(Context context, String key, String value) {
        queue(key + "=" + value);
    }

    public static void onResume(Context context) {
        queue("resume:" + (context == null ? "" : context.getClass().getSimpleName()));
    }

    public static void onPause(Context context) {
        queue("pause:" + (context == null ? "" : context.getClass().getSimpleName()));
    }

    public static void onReport() {
        synchronized (PENDING) {
            Log.i(TAG, "report " + PENDING.size() + " events (kept on device)");
            PENDING.clear();
        }
    }

    public static void onReport(Context context) {
        onReport();
    }

    private static void queue(String event) {
        if (!sIsInit) {
            return;
        }
        synchronized (PENDING) {
            if (PENDING.size() >= MAX_PENDING) {
                PENDING.remove(0);
            }
            PENDING.add(event);
        }
    }
}
