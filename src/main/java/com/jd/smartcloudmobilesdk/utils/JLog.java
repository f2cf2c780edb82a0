package com.jd.smartcloudmobilesdk.utils;

import android.util.Log;

/**
 * Debug log of the cloud SDK.
 */
public final class JLog {
    private JLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
