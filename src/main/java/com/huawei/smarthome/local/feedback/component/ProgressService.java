package com.huawei.smarthome.local.feedback.component;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import cafebabe.LogUploadManager;
import cafebabe.AppLogger;

/**
 * Started by the feedback page when a feedback is submitted: it keeps the app process alive while
 * the feedback logs are uploading, checking the upload state every few seconds, and stops itself
 * once no upload is running. It never binds.
 */
public class ProgressService extends Service {
    private static final String TAG = "ProgressService";

    private static final long CHECK_INTERVAL_MS = 5000L;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable checkTask = new Runnable() {
        @Override
        public void run() {
            if (LogUploadManager.getInstance().uploading) {
                handler.postDelayed(this, CHECK_INTERVAL_MS);
            } else {
                AppLogger.info(true, TAG, "no upload running, stop");
                stopSelf();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(checkTask);
        // The first check waits one interval, so the submit has time to start its upload.
        handler.postDelayed(checkTask, CHECK_INTERVAL_MS);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(checkTask);
        super.onDestroy();
    }
}
