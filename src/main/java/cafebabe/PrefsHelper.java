package cafebabe;

import android.content.Context;

/**
 * Saves and reads the payment helpers' values in the app's local key-value store of
 * {@link RuleStatusStore}.
 */
public class PrefsHelper {
    public static String getString(PayContext payContext, Context context, String key, String defValue) {
        if (context == null) {
            return defValue;
        }
        return RuleStatusStore.getPrefs(context).getString(key, defValue);
    }

    public static void putString(PayContext payContext, Context context, String key, String value) {
        if (context == null) {
            return;
        }
        RuleStatusStore.getPrefs(context).edit().putString(key, value).apply();
    }
}
