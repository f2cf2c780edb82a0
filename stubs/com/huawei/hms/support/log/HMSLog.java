// Stand-in for the HMS HMSLog (not served as a jar): only what this app calls.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Logs an error with its error code.
     */
    public static void e(String tag, long errorCode, String msg) {
        Log.e(tag, "[" + errorCode + "] " + msg);
    }
}
