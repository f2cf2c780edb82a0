package cafebabe;

import java.util.concurrent.Future;

/**
 * Runs the network-configuration and database tasks on the pool of BackgroundTaskExecutor.
 */
public final class ConfigTaskExecutor {
    private static final ConfigTaskExecutor INSTANCE = new ConfigTaskExecutor();

    private ConfigTaskExecutor() {
    }

    public static ConfigTaskExecutor getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the task and gives its future, by which a caller sees whether it is done.
     */
    public Future<?> submit(Runnable task) {
        return BackgroundTaskExecutor.getExecutor().submit(task);
    }
}
