/*
 * Offers two places to run work: a shared thread pool for background tasks and a handler on the
 * main looper for UI work. Static methods cover plain, prioritised and delayed pool runs as well
 * as main-thread posting. The instance methods, reached through INSTANCE or executor, also take a
 * task name and can return a future. Prioritised and named tasks pass through wrap, which turns a
 * Runnable into a PriorityTask that carries the priority and name into the pool.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;

import com.huawei.smarthome.common.lib.executor.Priority;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * 后台任务执行器：任务在带优先级的线程池中执行，界面任务投递到主线程。
 */
public final class BackgroundTaskExecutor {
    public static final BackgroundTaskExecutor INSTANCE = new BackgroundTaskExecutor();

    /**
     * 与 INSTANCE 相同的执行器
     */
    public static final BackgroundTaskExecutor executor = INSTANCE;

    /**
     * Every pool method here submits to this one shared pool.
     */
    public static final PriorityThreadPool POOL = new PriorityThreadPool();

    /**
     * The handler is created when the class loads and is bound to the main looper, so posts from
     * any thread run on the main thread.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private BackgroundTaskExecutor() {
    }

    public static ExecutorService getExecutor() {
        return POOL;
    }

    public static void execute(Runnable task) {
        // A plain execute hands the task over unwrapped, with no priority and no name.
        POOL.execute(task);
    }

    public static void runTask(Runnable task) {
        POOL.execute(task);
    }

    public static void execute(Runnable task, Priority priority) {
        executeWithPriority(task, priority);
    }

    public static void executeWithPriority(Runnable task, Priority priority) {
        POOL.execute(wrap(task, priority, ""));
    }

    /**
     * Runs the task in the pool once the delay has passed.
     */
    public static void executeDelayed(Runnable task, long delayMillis) {
        // The wait is timed on the main handler, but when it ends the task goes to the pool, so it
        // never runs on the main thread.
        MAIN_HANDLER.postDelayed(() -> execute(task), delayMillis);
    }

    public static void executeOnMainThread(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void post(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN_HANDLER.postDelayed(task, delayMillis);
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable task) {
        // Comparing loopers tells whether the caller is on the main thread; a worker thread has
        // another looper or none.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN_HANDLER.post(task);
        }
    }

    public void execute(Runnable task, Priority priority, String name) {
        POOL.execute(wrap(task, priority, name));
    }

    public Future<?> submit(Runnable task, Priority priority, String name) {
        return POOL.submit(wrap(task, priority, name));
    }

    /**
     * Runs the callable in the pool and reports its result, cancel or failure to the callback.
     */
    public Future<?> submit(Callable task, TaskCallback callback, Priority priority, String name) {
        // FutureTaskRunner first adapts the callable and callback into a Runnable, which is then
        // wrapped like any other task so it keeps its priority and name.
        return POOL.submit(wrap(new FutureTaskRunner(callback, task), priority, name));
    }

    private static PriorityTask wrap(Runnable task, Priority priority, String name) {
        // The anonymous PriorityTask only carries the priority and name; its run passes straight
        // to the given task.
        return new PriorityTask(priority, name) {
            @Override
            public void run() {
                task.run();
            }
        };
    }
}
