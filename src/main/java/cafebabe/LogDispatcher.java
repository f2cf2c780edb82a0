package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Runs the log file writes on one background thread: a flush posted there runs at once, and the
 * pending flush runs when message 2 arrives (a write sends it with its delay).
 */
public class LogDispatcher {
    private static volatile LogDispatcher instance;

    public final Handler handler;

    public volatile FlushTask pendingTask;

    private LogDispatcher() {
        HandlerThread thread = new HandlerThread("LogDispatcher");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    FlushTask task = pendingTask;
                    pendingTask = null;
                    if (task != null) {
                        task.run();
                    }
                }
            }
        };
    }

    public static LogDispatcher getInstance() {
        if (instance == null) {
            synchronized (LogDispatcher.class) {
                if (instance == null) {
                    instance = new LogDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * A write of the buffered log lines to the log file.
     */
    public interface FlushTask extends Runnable {
    }
}
