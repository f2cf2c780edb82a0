// Stand-in for the HMS account-kit HwIdLogger (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.common.util;

import android.util.Log;

/**
 * Writes to the platform log; a message marked not loggable (isLoggable false) may hold private
 * data and is kept out of release logs.
 */
public final class HwIdLogger {
    private static final String PREFIX = "HwID_";

    private HwIdLogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void info(String tag, String msg, boolean isLoggable) {
        if (isLoggable || Log.isLoggable(PREFIX + tag, Log.DEBUG)) {
            Log.i(PREFIX + tag, msg);
        }
    }

    public static void warn(String tag, String msg, boolean isLoggable) {
        if (isLoggable || Log.isLoggable(PREFIX + tag, Log.DEBUG)) {
            Log.w(PREFIX + tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
