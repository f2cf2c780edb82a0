package com.huawei.smarthome.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.webkit.WebSettings;

/**
 * Started ahead of the store pages so their process and its WebView engine are ready when a
 * store page opens: it loads the WebView engine once and then stays idle.
 */
public class VmallService extends Service {
    private boolean mIsWarmedUp;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!mIsWarmedUp) {
            // Reading the default user agent loads the WebView engine into this process.
            WebSettings.getDefaultUserAgent(this);
            mIsWarmedUp = true;
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
