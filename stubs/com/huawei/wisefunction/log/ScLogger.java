// Stand-in for the wisefunction ScLogger (not served as a jar): only what this app calls.
package com.huawei.wisefunction.log;

import android.util.Log;

/**
 * The scenario engine's log: the platform log under a common prefix.
 */
public final class ScLogger {
    private static final String PREFIX = "Sc_";

    private ScLogger() {
    }

    public static void v(String tag, String message) {
        Log.v(PREFIX + tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(PREFIX + tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(PREFIX + tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(PREFIX + tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, message);
    }
}
