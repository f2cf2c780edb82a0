/*
 * Runs tasks off the calling thread through one shared runner. getInstance builds that runner
 * lazily, and post hands each runnable to ThreadHelper's background executor.
 */
package cafebabe;

/**
 * 后台执行任务
 */
public final class BackgroundTaskRunner {
    public static volatile BackgroundTaskRunner sInstance = null;

    public static final Object MUTEX = new Object();

    public BackgroundTaskRunner() {
    }

    /**
     * 获取单例实例对象
     *
     * @return BackgroundTaskRunner
     */
    public static BackgroundTaskRunner getInstance() {
        // Double-checked locking: the volatile field lets this unlocked test see a fully built
        // object, and the second test under MUTEX stops two racing threads from each creating one.
        if (sInstance == null) {
            synchronized (MUTEX) {
                if (sInstance == null) {
                    sInstance = new BackgroundTaskRunner();
                }
            }
        }
        return sInstance;
    }

    /**
     * 后台执行一个任务
     *
     * @param runnable 任务
     */
    public void post(Runnable runnable) {
        ThreadHelper.getInstance().executeInBackground(runnable);
    }
}
