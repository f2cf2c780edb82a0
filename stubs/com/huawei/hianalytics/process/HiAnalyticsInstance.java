// Stand-in for the HiAnalytics SDK HiAnalyticsInstance (not served as a jar): only what this app calls.
// The analytics service is not part of this build: events are queued per type on the device and a
// report only logs and drops them; nothing leaves the device.
package com.huawei.hianalytics.process;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HiAnalyticsInstance {
    private static final String TAG = "HiAnalyticsInstance";

    private final String mTag;

    private final SparseArray<HiAnalyticsConfig> mConfigs;

    private final SparseArray<List<String>> mPending = new SparseArray<>();

    private HiAnalyticsInstance(String tag, SparseArray<HiAnalyticsConfig> configs) {
        mTag = tag;
        mConfigs = configs;
    }

    /**
     * Queues an event of a type (0 operation, 1 maintenance) when that type is configured.
     */
    public synchronized void onEvent(int type, String eventId, LinkedHashMap<String, String> values) {
        if (mConfigs.get(type) == null) {
            return;
        }
        List<String> events = mPending.get(type);
        if (events == null) {
            events = new ArrayList<>();
            mPending.put(type, events);
        }
        events.add(eventId + "=" + values);
    }

    /**
     * Queues a page-resume event (operation type) for the activity.
     */
    public void onResume(Activity activity, LinkedHashMap<String, String> values) {
        onEvent(0, "onResume:" + activity.getClass().getSimpleName(), values);
    }

    /**
     * Queues a page-pause event (operation type) for the activity.
     */
    public void onPause(Activity activity, LinkedHashMap<String, String> values) {
        onEvent(0, "onPause:" + activity.getClass().getSimpleName(), values);
    }

    public synchronized void onReport(int type) {
        List<String> events = mPending.get(type);
        Log.i(TAG, mTag + " report " + (events == null ? 0 : events.size()) + " events of type " + type
                + " (kept on device)");
        mPending.remove(type);
    }

    public static final class Builder {
        private static final int OPERATION = 0;

        private static final int MAINTENANCE = 1;

        private final SparseArray<HiAnalyticsConfig> mConfigs = new SparseArray<>();

        public Builder(Context context) {
        }

        public Builder setOperConf(HiAnalyticsConfig config) {
            mConfigs.put(OPERATION, config);
            return this;
        }

        public Builder setMaintConf(HiAnalyticsConfig config) {
            mConfigs.put(MAINTENANCE, config);
            return this;
        }

        public HiAnalyticsInstance create(String tag) {
            return new HiAnalyticsInstance(tag, mConfigs.clone());
        }

        /**
         * Builds the instance of the tag anew with the configs set on this builder.
         */
        public HiAnalyticsInstance refresh(String tag) {
            return create(tag);
        }
    }
}
