// Stand-in for the AppGallery log LogAdaptor (not served as a jar): only what this app calls.
package com.huawei.appgallery.log;

import android.util.Log;

/**
 * Writes the AppGallery kits' logs to the platform log.
 */
public class LogAdaptor {
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }
}
