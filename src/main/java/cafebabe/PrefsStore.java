/*
 * Keeps one store for the whole process, bound to the application context, and opens the named
 * private preferences file on each read or write; reading a key that holds another type returns
 * the default.
 */
package cafebabe;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Texts of the push client kept in named preference files (for example the client report key in
 * "sp_client_report_status").
 */
public class PrefsStore {
    private static volatile PrefsStore instance;

    private final Context context;

    private PrefsStore(Context context) {
        // The application context is kept so the singleton keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public static PrefsStore getInstance(Context context) {
        // Double-checked locking on the volatile field creates the instance once; the context
        // passed in later calls is ignored.
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context);
                }
            }
        }
        return instance;
    }

    public String getString(String fileName, String key, String defaultValue) {
        try {
            return prefs(fileName).getString(key, defaultValue);
        } catch (ClassCastException ex) {
            ErrorReporter.logWarn(key + " is no text");
            return defaultValue;
        }
    }

    public void putString(String fileName, String key, String value) {
        prefs(fileName).edit().putString(key, value).apply();
    }

    private SharedPreferences prefs(String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
