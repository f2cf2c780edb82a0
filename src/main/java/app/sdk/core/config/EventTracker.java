package app.sdk.core.config;

import android.util.Log;

import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigParam;

import java.util.ArrayList;
import java.util.List;

/**
 * The record of one device configuration run: its events (id, value, extra) and log lines. A run
 * ends by submitting the record, complete or not; this build has no statistics server for it, so
 * the record goes to the log. Each run gets a new tracker once {@link #instance} is cleared.
 */
public class EventTracker {
    private static final String TAG = "EventTracker";

    public static volatile EventTracker instance;

    public WiFiConfigParam configParam;

    private final List<String[]> events = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public synchronized void addEvent(String id, String value, String extra) {
        events.add(new String[] {id, value, extra});
    }

    public synchronized void addLog(String line) {
        logs.add(line);
    }

    public synchronized boolean contains(String id) {
        for (String[] event : events) {
            if (event[0] != null && event[0].equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void submit() {
        report(true);
    }

    public void submitIncomplete() {
        report(false);
    }

    private synchronized void report(boolean isComplete) {
        StringBuilder builder = new StringBuilder(isComplete ? "config run complete:" : "config run incomplete:");
        for (String[] event : events) {
            builder.append(' ').append(event[0]).append('=').append(event[1]);
        }
        builder.append(", log lines ").append(logs.size());
        Log.i(TAG, builder.toString());
        events.clear();
        logs.clear();
    }
}
