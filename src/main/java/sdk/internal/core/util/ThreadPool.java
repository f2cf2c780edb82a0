package sdk.internal.core.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The worker threads of the cloud SDK's device connections.
 */
public final class ThreadPool {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }
}
