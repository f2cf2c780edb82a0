// Stand-in for RePlugin's LogRelease (not served as a jar): only what this app calls.
package com.qihoo360.replugin.helper;

import android.util.Log;

public class LogRelease {
    public static boolean e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
        return true;
    }
}
