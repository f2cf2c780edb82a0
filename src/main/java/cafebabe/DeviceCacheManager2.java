package cafebabe;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Cache of the device and app events to be reported (login, control, upgrade, FAQ events): each
 * event is kept as one JSON line and flushed to the event file, from which the log upload takes
 * them.
 */
public final class DeviceCacheManager2 {
    private static final String TAG = "DeviceCacheManager2";

    private static final String CACHE_FILE_NAME = "device_event_cache.log";

    private static final List<String> EVENTS = new ArrayList<>(16);

    private DeviceCacheManager2() {
    }

    public static void save(String eventJson) {
        add(eventJson);
    }

    public static void recordEvent(String eventJson) {
        add(eventJson);
    }

    public static void uploadEventJson(String eventJson) {
        add(eventJson);
    }

    public static void reportEvent(Object event) {
        add(toJson(event));
    }

    public static void submit(Object event) {
        add(toJson(event));
    }

    public static void reportUpgrade(Object upgradeReport) {
        add(toJson(upgradeReport));
    }

    public static void reportUpgradeResult(Object upgradeReport) {
        add(toJson(upgradeReport));
    }

    /**
     * Caches a control event; with immediately set the cache is flushed in the background.
     */
    public static void uploadControlEvent(boolean immediately, ControlEventEntity entity) {
        add(toJson(entity));
        if (immediately) {
            ThreadHelper.getInstance().executeInBackground(DeviceCacheManager2::flushCache);
        }
    }

    /**
     * Appends the cached events to the event file and empties the cache.
     */
    public static void flushCache() {
        List<String> pending;
        synchronized (EVENTS) {
            if (EVENTS.isEmpty()) {
                return;
            }
            pending = new ArrayList<>(EVENTS);
            EVENTS.clear();
        }
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            AppLogger.logWarn(true, TAG, "flushCache, no context");
            return;
        }
        File file = new File(context.getFilesDir(), CACHE_FILE_NAME);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            for (String event : pending) {
                writer.write(event);
                writer.write('\n');
            }
        } catch (IOException e) {
            AppLogger.logError(true, TAG, "flushCache failed");
        }
    }

    private static String toJson(Object event) {
        if (event == null || event instanceof String) {
            return (String) event;
        }
        return JSON.toJSONString(event);
    }

    private static void add(String eventJson) {
        if (eventJson == null || eventJson.isEmpty()) {
            return;
        }
        synchronized (EVENTS) {
            EVENTS.add(eventJson);
        }
    }
}
