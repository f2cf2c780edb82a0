package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UltraShortDistanceMessageInfo;

/**
 * Sends one Wi-Fi Aware message again and again on its own thread (through the listener's onSend,
 * once a second) until it has gone out the maximum number of times or the task is stopped; then the
 * listener is told the sending finished (not after a stop).
 */
public class RepeatingSendTask implements Runnable {
    private static final String TAG = "RepeatingSendTask";
    private static final long SEND_INTERVAL_MS = 1000L;

    /**
     * Does the sending for the task and hears when it is done.
     */
    public interface SendListener {
        void onSend(UltraShortDistanceMessageInfo messageInfo, AckCallback callback);

        void onSendFinished(UltraShortDistanceMessageInfo messageInfo);
    }

    public final UltraShortDistanceMessageInfo messageInfo;
    public final AckCallback callback;
    public volatile SendListener sendListener;
    public volatile int maxSendTimes = 1;
    private volatile boolean isStopped;
    private Thread thread;

    public RepeatingSendTask(UltraShortDistanceMessageInfo messageInfo, AckCallback callback) {
        this.messageInfo = messageInfo;
        this.callback = callback;
    }

    public void setMaxSendTimes(int times) {
        maxSendTimes = times;
    }

    public void setSendListener(SendListener listener) {
        sendListener = listener;
    }

    public synchronized void start() {
        if (thread != null) {
            return;
        }
        isStopped = false;
        thread = new Thread(this, TAG);
        thread.start();
    }

    public synchronized void stop() {
        isStopped = true;
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    @Override
    public void run() {
        for (int count = 0; count < maxSendTimes && !isStopped; count++) {
            SendListener listener = sendListener;
            if (listener != null) {
                listener.onSend(messageInfo, callback);
            }
            try {
                Thread.sleep(SEND_INTERVAL_MS);
            } catch (InterruptedException e) {
                Log.info(true, TAG, "send stopped");
                return;
            }
        }
        SendListener listener = sendListener;
        if (!isStopped && listener != null) {
            listener.onSendFinished(messageInfo);
        }
    }
}
