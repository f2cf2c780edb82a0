/*
 * Holds thread-pool sizes derived from the CPU count, a factory for pools built on those sizes,
 * and an executor that runs work on the Android main thread.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    public static final int CORE_POOL_SIZE;
    public static final ThreadUtils INSTANCE = new ThreadUtils();
    public static final int MAX_POOL_SIZE;
    public static final int PROCESSORS;
    public final Executor mainExecutor = new MainThreadExecutor((byte) 0);

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        PROCESSORS = availableProcessors;
        // With 4 processors, the core size is 5 and the maximum is 9.
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = (availableProcessors * 2) + 1;
    }

    public static ExecutorService newThreadPool() {
        // With an unbounded queue the pool grows no larger than the core size, and extra tasks
        // wait in the queue; idle threads, core ones included, end after one second.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static final class MainThreadExecutor implements Executor {
        @Override // java.util.concurrent.Executor
        public final void execute(Runnable runnable) {
            // All runnables go to the main looper's queue, so they run on the UI thread in the
            // order they were posted.
            new Handler(Looper.getMainLooper()).post(runnable);
        }

        public MainThreadExecutor(byte ignored) {
        }
    }
}
