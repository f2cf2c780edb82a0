package com.huawei.iotplatform.appcommon.homebase.openapi.manager;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.event.EventCollector;

import java.util.Map;

/**
 * Passes the SDK's events to the collector the host app set; events before that are dropped.
 */
public final class CollectManager {
    private static final String TAG = "CollectManager";

    private static final CollectManager INSTANCE = new CollectManager();

    private volatile EventCollector mCollector;

    private CollectManager() {
    }

    public static CollectManager getInstance() {
        return INSTANCE;
    }

    public void init(EventCollector collector) {
        mCollector = collector;
    }

    /**
     * Reports an event without type or request id.
     *
     * @param eventId event id
     * @param params event parameters
     */
    public void event(String eventId, Map<String, Object> params) {
        EventCollector collector = mCollector;
        if (collector == null) {
            Log.warn(true, TAG, "event collector not set, drop event ", eventId);
            return;
        }
        collector.event(null, eventId, null, params);
    }
}
