// Stand-in for React Native I18nUtil (not served as a jar): only what this app calls.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;

public class I18nUtil {
    private static final String SHARED_PREFS_NAME = "com.facebook.react.modules.i18nmanager.I18nUtil";

    private static final String KEY_FOR_PREFS_ALLOWRTL = "RCTI18nUtil_allowRTL";

    private static final I18nUtil INSTANCE = new I18nUtil();

    public static I18nUtil getInstance() {
        return INSTANCE;
    }

    public void allowRTL(Context context, boolean allowRTL) {
        context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_FOR_PREFS_ALLOWRTL, allowRTL).apply();
    }
}
