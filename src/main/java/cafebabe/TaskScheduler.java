package cafebabe;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Process-wide scheduler of the push background jobs: one worker thread runs them in order,
 * now or after a delay.
 */
public class TaskScheduler {
    private static volatile TaskScheduler instance;

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static TaskScheduler getInstance(Context context) {
        return getInstance();
    }

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
