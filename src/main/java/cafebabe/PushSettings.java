/*
 * Static helpers over the "mipush_extra" preferences. Aliases, topics and accounts are sets of
 * keys sharing a prefix, each with the time it was last set. Listing strips the prefix, and
 * clearing removes every key with that prefix. The three prefixes and "accept_time" do not
 * overlap, so each list sees only its own entries. Writes use commit(), so they finish before the
 * method returns. isMainProcess and requireNonNull are general helpers.
 */
package cafebabe;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The push client's local settings in the "mipush_extra" preferences, as the push server syncs
 * them to the client: the accept time ("accept_time" = "start,end"), and each alias, topic and
 * user account under "alias_", "topic_" and "account_" + its name with the time it was set.
 */
public class PushSettings {
    private static final String PREFS_NAME = "mipush_extra";

    private static final String KEY_ACCEPT_TIME = "accept_time";

    private static final String PREFIX_ALIAS = "alias_";

    private static final String PREFIX_TOPIC = "topic_";

    private static final String PREFIX_ACCOUNT = "account_";

    /**
     * Whether this process is the app's main process (its name is the package name).
     */
    public static boolean isMainProcess(Context context) {
        Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service also fails this check, and the answer is false.
        if (!(service instanceof ActivityManager)) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) service).getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only this process's own entry is compared. A separate process such as
            // "com.example.app:push" does not equal the package name, so it gives false.
            if (process.pid == pid) {
                return TextUtils.equals(process.processName, context.getPackageName());
            }
        }
        return false;
    }

    public static void requireNonNull(Object value, String name) {
        if (value == null) {
            // Throws IllegalArgumentException rather than NullPointerException.
            throw new IllegalArgumentException("param " + name + " is not nullable");
        }
    }

    public static void clearAcceptTime(Context context) {
        prefs(context).edit().remove(KEY_ACCEPT_TIME).commit();
    }

    public static void setAcceptTime(Context context, String start, String end) {
        // Both parts are stored in one string joined by a comma; nothing checks them.
        prefs(context).edit().putString(KEY_ACCEPT_TIME, start + "," + end).commit();
    }

    /**
     * "start,end", or "" when none is set.
     */
    public static String getAcceptTime(Context context) {
        return prefs(context).getString(KEY_ACCEPT_TIME, "");
    }

    public static List<String> getAliases(Context context) {
        return namesWithPrefix(context, PREFIX_ALIAS);
    }

    public static List<String> getTopics(Context context) {
        return namesWithPrefix(context, PREFIX_TOPIC);
    }

    public static List<String> getUserAccounts(Context context) {
        return namesWithPrefix(context, PREFIX_ACCOUNT);
    }

    public static void clearAliases(Context context) {
        removeWithPrefix(context, PREFIX_ALIAS);
    }

    public static void setAlias(Context context, String alias) {
        // Setting the same alias again only refreshes its time, so each name appears once.
        putWithTime(context, PREFIX_ALIAS + alias);
    }

    public static void clearTopics(Context context) {
        removeWithPrefix(context, PREFIX_TOPIC);
    }

    public static void addTopic(Context context, String topic) {
        putWithTime(context, PREFIX_TOPIC + topic);
    }

    public static void clearUserAccounts(Context context) {
        removeWithPrefix(context, PREFIX_ACCOUNT);
    }

    public static void addUserAccount(Context context, String account) {
        putWithTime(context, PREFIX_ACCOUNT + account);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void putWithTime(Context context, String key) {
        prefs(context).edit().putLong(key, System.currentTimeMillis()).commit();
    }

    private static List<String> namesWithPrefix(Context context, String prefix) {
        List<String> names = new ArrayList<>();
        // The list is built from all stored keys in the map's own order and is not sorted.
        for (String key : prefs(context).getAll().keySet()) {
            if (key.startsWith(prefix)) {
                // For example, "topic_news" becomes "news".
                names.add(key.substring(prefix.length()));
            }
        }
        return names;
    }

    private static void removeWithPrefix(Context context, String prefix) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Every removal goes into one editor, so all matching keys are written away in a single
        // commit.
        for (String key : prefs.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.commit();
    }
}
