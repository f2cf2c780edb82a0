// Stand-in for the hwidauth LogUtils (not served as a jar): only what this app calls.
package com.huawei.hwidauth.utils;

import android.util.Log;

/**
 * Writes to the platform log; a message marked not loggable may hold private data and is kept
 * out of release logs.
 */
public final class LogUtils {
    private static final String PREFIX = "HwIdAuth_";

    private LogUtils() {
    }

    private static boolean canLog(String tag, boolean isLoggable) {
        return isLoggable || Log.isLoggable(PREFIX + tag, Log.DEBUG);
    }

    public static void i(String tag, String msg, boolean isLoggable) {
        if (canLog(tag, isLoggable)) {
            Log.i(PREFIX + tag, msg);
        }
    }

    public static void info(String tag, String msg, boolean isLoggable) {
        i(tag, msg, isLoggable);
    }

    public static void e(String tag, String msg, boolean isLoggable) {
        if (canLog(tag, isLoggable)) {
            Log.e(PREFIX + tag, msg);
        }
    }

    public static void error(String tag, String msg, boolean isLoggable) {
        e(tag, msg, isLoggable);
    }

    public static void logWithFlag(String tag, String msg, boolean isLoggable) {
        if (canLog(tag, isLoggable)) {
            Log.w(PREFIX + tag, msg);
        }
    }
}
