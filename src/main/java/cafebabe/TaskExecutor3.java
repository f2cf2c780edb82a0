package cafebabe;

import java.util.concurrent.Future;

/**
 * Runs the network-configuration and database tasks on the pool of TaskExecutor2.
 */
public final class TaskExecutor3 {
    private static final TaskExecutor3 INSTANCE = new TaskExecutor3();

    private TaskExecutor3() {
    }

    public static TaskExecutor3 getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the task and gives its future, by which a caller sees whether it is done.
     */
    public Future<?> submit(Runnable task) {
        return TaskExecutor2.getExecutor().submit(task);
    }
}
