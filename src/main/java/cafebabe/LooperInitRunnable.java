package cafebabe;

import android.os.Handler;

/**
 * First task on the Siemens air detector page's worker looper: it runs once the looper's thread
 * handles messages, and records that the worker is up (nothing else waits on it).
 */
public class LooperInitRunnable implements Runnable {
    public final Handler handler;

    public LooperInitRunnable(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger2.info(true, "DeviceSiemensAirDetectorControlActivity",
            new Object[] {"worker looper ready: ", handler.getLooper().getThread().getName()});
    }
}
