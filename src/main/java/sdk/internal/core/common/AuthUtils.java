/*
 * Stores a string under a key in the private shared-preferences file, using the JDSmartSDK
 * singleton's context; when that context is null, the value is dropped.
 */
package sdk.internal.core.common;

import android.content.Context;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;

/**
 * The cloud SDK's cache of device results.
 */
public final class AuthUtils {
    private static final String CACHE_FILE = "jd_smart_cache";

    private AuthUtils() {
    }

    public static void saveCache(String value, String key) {
        Context context = JDSmartSDK.getInstance().getContext();
        if (context != null) {
            // apply() writes to disk asynchronously, so a read that follows at once sees the
            // in-memory value.
            context.getSharedPreferences(CACHE_FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
