// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push.service;

import android.app.Service;
import android.os.Handler;
import android.os.Looper;

import cafebabe.PushConnection;

/**
 * The push service. It opens no connection on its own: {@link #j} stays null, so sends find no
 * connection and do nothing.
 */
public abstract class XMPushService extends Service {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PushConnection j;

    /**
     * Runs the job after the delay on the service's thread.
     */
    public void a(i job, long delayMillis) {
        handler.postDelayed(job, delayMillis);
    }

    /**
     * Sends a raw message; with no connection nothing is sent.
     */
    public void a(String packageName, byte[] payload, boolean encrypted) {
    }

    /**
     * Sends a payload on the topic; with no connection nothing is sent.
     */
    public void a(byte[] payload, String topic) {
    }

    /**
     * A job of the service, known by its type.
     */
    public abstract static class i implements Runnable {
        public final int b_3;

        public i(int type) {
            this.b_3 = type;
        }

        public abstract String a_6();

        public abstract void a();

        @Override
        public void run() {
            a();
        }
    }
}
