// Stand-in for the HMS network framework Logger (not served as a jar): only what this app calls.
package com.huawei.hms.framework.common;

import android.util.Log;

import java.util.Locale;

/**
 * Writes to the platform log; a message with arguments is a String.format pattern.
 */
public final class Logger {
    private Logger() {
    }

    private static String format(String format, Object... args) {
        return format == null || args == null || args.length == 0 ? format : String.format(Locale.ROOT, format, args);
    }

    public static void v(String tag, Object msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, Object msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void w(String tag, Object msg, Throwable throwable) {
        Log.w(tag, String.valueOf(msg), throwable);
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Object msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
