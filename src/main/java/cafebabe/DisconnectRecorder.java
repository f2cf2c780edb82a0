package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * The cloud MQTT link's connection events: connected (0), connect failure (1), normal disconnect
 * (2) and the length of an abnormal disconnect once the link is back (3). An abnormal disconnect
 * is kept (time and reason) until the next connect reports it. The tree names no analytics event
 * for these, so they go to the log.
 */
public final class DisconnectRecorder {
    private static final String TAG = "ce1";

    /**
     * When the last abnormal disconnect happened (ms), 0 when there is none.
     */
    public static volatile long abnormalDisconnectTime;

    /**
     * Why the last abnormal disconnect happened, -1 when there is none.
     */
    public static volatile int abnormalDisconnectReason = -1;

    private DisconnectRecorder() {
    }

    /**
     * Integer.MAX_VALUE / Long.MAX_VALUE mark an event without a reason / a duration.
     */
    public static void report(int type, int reason, long duration) {
        Log.info(true, TAG, new Object[]{"mqtt connection event ", type,
            reason == Integer.MAX_VALUE ? "" : ", reason " + reason,
            duration == Long.MAX_VALUE ? "" : ", duration(s) " + duration});
    }

    public static void recordAbnormalDisconnect(int reason) {
        abnormalDisconnectTime = System.currentTimeMillis();
        abnormalDisconnectReason = reason;
        Log.warn(true, TAG, new Object[]{"mqtt abnormal disconnect, reason ", reason});
    }
}
