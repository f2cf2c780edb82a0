/*
 * Each broadcast posts one Runnable to the main thread. The Runnable acts only when the
 * application is a SmartHomeApp whose alarm has not been cancelled. It then increments the app's
 * backgroundCounter and, at a count of 1 or more, logs out of MQTT and WebSocket; otherwise it
 * re-arms the alarm timer.
 */
package com.huawei.smarthome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cafebabe.AppLogger;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.lib.base.App;

/**
 * 唤醒WakelockReceiver类
 */
public class WakelockReceiver extends BroadcastReceiver {
    public static final String logTag = WakelockReceiver.class.getSimpleName();
    /**
     * The main-looper handler makes the counter and flag updates run on the UI thread, in order
     * with other main-thread work.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable work = new Runnable() {
        @Override
        public void run() {
            AppLogger.info(true, logTag, new Object[] {"mWork run"});
            if (!(App.getInstance() instanceof SmartHomeApp)) {
                AppLogger.error(true, logTag, new Object[] {"is not SmartHomeApp"});
                return;
            }

            SmartHomeApp appObject = (SmartHomeApp) App.getInstance();
            if (appObject == null) {
                AppLogger.error(true, logTag, new Object[] {"appObject is null"});
                return;
            }

            // A cancelled alarm means the app stopped the background countdown, so this run
            // changes nothing.
            if (appObject.alarmCancelled) {
                AppLogger.info(true, logTag, new Object[] {"appObject is cancle"});
                return;
            }

            // The count is kept on the application object, so it survives across receiver
            // instances; starting from 0, the first run gives 1 and triggers the logout.
            int count = appObject.backgroundCounter + 1;
            appObject.backgroundCounter = count;
            AppLogger.warn(true, logTag, new Object[] {"count = ", count});
            if (count >= 1) {
                appObject.logoutMqttAndWebSocket();
            } else {
                synchronizeWork();
                if (!appObject.alarmCancelled) {
                    appObject.setAlarmTimer();
                }
            }
        }
    };

    public final synchronized void synchronizeWork() {}

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.warn(true, logTag, new Object[] {"onReceive!"});
        // onReceive only posts the work and returns at once, leaving the receiver callback short.
        handler.post(work);
    }
}
