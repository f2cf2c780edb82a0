package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The push client's online configuration, kept in the "mipush_oc" preferences: the versioned
 * values the server hands out under "oc_" + id, the app's own values that override them under
 * "custom_oc_" + id, and the version of each configuration type under "oc_version_" + type.
 * Listeners registered here are told after each change has been saved.
 */
public class PushPrefs {
    private static final String PREFS_NAME = "mipush_oc";

    private static volatile PushPrefs instance;

    public final SharedPreferences prefs;

    private final Map<Integer, AwakeConfigListener> listeners = new LinkedHashMap<>();

    private PushPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PushPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (PushPrefs.class) {
                if (instance == null) {
                    instance = new PushPrefs(context);
                }
            }
        }
        return instance;
    }

    public String keyName(int id) {
        return "oc_" + id;
    }

    public String keyNameWithPrefix(int id) {
        return "custom_oc_" + id;
    }

    /**
     * The value of the item: the app's own value when it set one, else the server's, else the
     * default; a value stored as another type gives the default.
     */
    public int getIntConfig(String id, int defaultValue) {
        try {
            String customKey = "custom_oc_" + id;
            if (prefs.contains(customKey)) {
                return prefs.getInt(customKey, defaultValue);
            }
            return prefs.getInt("oc_" + id, defaultValue);
        } catch (ClassCastException ex) {
            ErrorReporter.logWarn("online config " + id + " is no int");
            return defaultValue;
        }
    }

    /**
     * Puts the pair's value under the key, as the type it has.
     */
    public void putPair(SharedPreferences.Editor editor, Pair<Integer, Object> pair, String key) {
        Object value = pair.second;
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }
    }

    /**
     * One listener per id; a later one with the same id replaces the earlier.
     */
    public synchronized void registerListener(AwakeConfigListener listener) {
        if (listener != null) {
            listeners.put(listener.id, listener);
        }
    }

    /**
     * Tells every listener that the configuration changed.
     */
    public void flushPending() {
        List<AwakeConfigListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners.values());
        }
        for (AwakeConfigListener listener : current) {
            listener.run();
        }
    }
}
