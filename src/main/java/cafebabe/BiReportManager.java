package cafebabe;

import android.content.Context;

import java.util.Map;

/**
 * The app's one BI reporting point: it keeps the application context, whether reporting is on,
 * and the reporter that sends the events (created once reporting is turned on).
 */
public class BiReportManager {
    private static final Object LOCK = new Object();

    private static volatile BiReportManager sInstance;

    public Context context;

    public volatile boolean enabled;

    public volatile BiEventReporter biEventReporter;

    /**
     * The manager; the first call with a context keeps its application context.
     */
    public static BiReportManager getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new BiReportManager();
            }
            if (sInstance.context == null && context != null) {
                sInstance.context = context.getApplicationContext();
            }
            return sInstance;
        }
    }

    public static BiReportManager forContext(Context context) {
        return getInstance(context);
    }

    /**
     * Sends the event when reporting is on and the reporter exists; otherwise it is dropped.
     */
    public void onEvent(String eventKey, int result, Map<String, String> params) {
        BiEventReporter reporter = biEventReporter;
        if (enabled && reporter != null) {
            reporter.reportEvent(eventKey, result, params);
        }
    }

    public void onSimpleEvent(String eventKey, Map<String, String> params) {
        onEvent(eventKey, 0, params);
    }

    public void report(String eventKey, int result, Map<String, String> params) {
        onEvent(eventKey, result, params);
    }

    public void save(String eventKey, int result, Map<String, String> params) {
        onEvent(eventKey, result, params);
    }
}
