package cafebabe;

import android.os.Handler;
import android.os.Looper;

import com.huawei.iotplatform.appcommon.base.openapi.callback.UiCallback;
import com.huawei.iotplatform.appcommon.base.thread.executor.Priority;

import java.util.concurrent.Callable;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The background pool of the platform layer: tasks run by priority (HIGH before NORMAL), a
 * delayed task joins the pool when its delay is over, and a callable's result is given to its
 * UiCallback on the main thread.
 */
public class ThreadPoolHelper {
    private static final String TAG = "ThreadPoolHelper";

    private static final int POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;

    private static final AtomicInteger THREAD_COUNT = new AtomicInteger(0);

    /**
     * The queue orders by priority, so a plain runnable handed to the executor directly (as
     * AsyncTask.executeOnExecutor does) is queued with normal priority.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30L,
            TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(),
            runnable -> new Thread(runnable, "platform-pool-" + THREAD_COUNT.incrementAndGet()),
            (runnable, pool) -> AppLogger.error(true, TAG, "executor reject execute task")) {
        @Override
        public void execute(Runnable command) {
            super.execute(command instanceof PrioritizedRunnable ? command : withPriority(command, Priority.NORMAL, ""));
        }
    };

    private static final ScheduledExecutorService DELAY_TIMER = new ScheduledThreadPoolExecutor(1,
            runnable -> new Thread(runnable, "platform-pool-timer"));

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public void execute(Runnable runnable, Priority priority, String tag) {
        executor.execute(withPriority(runnable, priority, tag));
    }

    private static PrioritizedRunnable withPriority(Runnable runnable, Priority priority, String tag) {
        return new PrioritizedRunnable(priority, tag) {
            @Override
            public void run() {
                runnable.run();
            }
        };
    }

    /**
     * Runs the task with normal priority after delay milliseconds.
     */
    public void execute(Runnable runnable, long delay, String tag) {
        DELAY_TIMER.schedule(() -> execute(runnable, Priority.NORMAL, tag), delay, TimeUnit.MILLISECONDS);
    }

    /**
     * Calls the callable on the pool and gives its result, or null when it threw, to the callback
     * on the main thread.
     */
    public void execute(Callable<Object> callable, UiCallback callback, Priority priority, String tag) {
        execute(() -> {
            Object result = null;
            try {
                result = callable.call();
            } catch (Exception exception) {
                AppLogger.error(true, TAG, "task failed: ", tag);
            }
            Object finalResult = result;
            if (callback != null) {
                MAIN_HANDLER.post(() -> callback.onResult(finalResult));
            }
        }, priority, tag);
    }
}
