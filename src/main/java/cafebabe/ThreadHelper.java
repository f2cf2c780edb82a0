/*
 * Routes Runnables either to the main thread or to the BackgroundTaskExecutor pool, with a lazily
 * created shared instance for the worker methods.
 */
package cafebabe;

/**
 * 线程类
 */
public class ThreadHelper {
    /**
     * Volatile so the unlocked first check sees a fully constructed instance.
     */
    public static volatile ThreadHelper sInstance;

    public static final Object LOCK = new Object();

    /**
     * 获取实例
     *
     * @return 线程
     */
    public static ThreadHelper getInstance() {
        // The check is repeated inside the lock so two racing threads create only one instance.
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new ThreadHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 主线程执行任务
     *
     * @param runnable 任务
     */
    public static void executeInMainThread(Runnable runnable) {
        if (runnable == null) {
            // A null task is logged and dropped.
            LogUtil.error(false, "gc2", "executeInMainThread runnable is null ....");
            return;
        }
        BackgroundTaskExecutor.executeOnMainThread(runnable);
    }

    /**
     * 在子线程中执行任务
     *
     * @param runnable 任务
     */
    public void executeInWorkerThread(Runnable runnable) {
        // Null tasks are dropped silently, unlike on the main-thread path.
        if (runnable == null) {
            return;
        }
        BackgroundTaskExecutor.execute(runnable);
    }

    /**
     * 在线程池中执行任务（与 executeInWorkerThread 相同）
     *
     * @param runnable 任务
     */
    public void execute(Runnable runnable) {
        executeInWorkerThread(runnable);
    }

    /**
     * 后台执行任务
     *
     * @param runnable 任务
     */
    public void executeInBackground(Runnable runnable) {
        // Uses the same executor as executeInWorkerThread.
        if (runnable == null) {
            return;
        }
        BackgroundTaskExecutor.execute(runnable);
    }
}
