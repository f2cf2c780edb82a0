/*
 * Forwards log calls to AppLogger with the tag prefixed by translate, so the tag "LocationUtil" is
 * logged as " [ AAR ] LocationUtil". The overloads without a flag pass true as isLoggable and use
 * their first string as the tag.
 */
package com.huawei.smarthome.content.speaker.utils;

import cafebabe.AppLogger;

public class Log {
    public static final String TAG = " [ AAR ] ";

    public static void error(String format, Object... args) {
        error(true, format, args);
    }

    public static void debug(String format, Object... args) {
        debug(true, format, args);
    }

    public static void info(String format, Object... args) {
        info(true, format, args);
    }

    public static void warn(String format, Object... args) {
        warn(true, format, args);
    }

    private static String translate(String format) {
        return TAG + format;
    }

    public static void error(boolean isLoggable, String tag, Object... args) {
        AppLogger.error(isLoggable, translate(tag), args);
    }

    public static void info(boolean isLoggable, String tag, Object... args) {
        AppLogger.info(isLoggable, translate(tag), args);
    }

    public static void warn(boolean isLoggable, String tag, Object... args) {
        AppLogger.warn(isLoggable, translate(tag), args);
    }

    public static void debug(boolean isLoggable, String tag, Object... args) {

    }
}
