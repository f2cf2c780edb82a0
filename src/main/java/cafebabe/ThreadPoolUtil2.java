package cafebabe;

import java.util.concurrent.ExecutorService;

/**
 * Runs background tasks on the pool of TaskExecutor2.
 */
public class ThreadPoolUtil2 {
    public static void execute(Runnable task) {
        TaskExecutor2.execute(task);
    }

    public static ExecutorService getThreadPool() {
        return TaskExecutor2.getExecutor();
    }

    public static void executeDelayed(Runnable task, long delayMillis) {
        TaskExecutor2.executeDelayed(task, delayMillis);
    }
}
