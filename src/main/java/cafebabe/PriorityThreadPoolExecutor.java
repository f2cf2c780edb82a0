/*
 * Runs tasks on a fixed-size pool whose work queue is a PriorityBlockingQueue, so waiting tasks
 * are taken in the queue's element ordering instead of arrival order. execute and submit pass
 * PriorityTask instances through unchanged and wrap any other Runnable in a PriorityTask with
 * NORMAL priority and an empty name. Before a PriorityTask runs, beforeExecute sets the worker
 * thread's OS priority from the task's Priority, and afterExecute logs its end. Threads come from
 * PoolThreadFactory, and rejected tasks are only logged.
 */
package cafebabe;

import androidx.annotation.NonNull;

import com.huawei.smarthome.common.lib.executor.Priority;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool that takes its tasks from a priority queue.
 */
public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {
    public static final String TAG = PriorityThreadPoolExecutor.class.getSimpleName();
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this is 1 + 2 * 4 = 9, used as both the core and the maximum pool size.
     */
    public static final int POOL_SIZE = 1 + 2 * CPU_COUNT;

    public PriorityThreadPoolExecutor() {
        // Core and maximum sizes are equal, so the pool never grows past POOL_SIZE, and the
        // unbounded priority queue holds any extra tasks.
        super(POOL_SIZE, POOL_SIZE, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(), new PoolThreadFactory(), new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                        // The rejected task is dropped after this log line, and no exception
                        // reaches the caller. With an unbounded queue this mainly happens after
                        // shutdown.
                        AppLogger.error(true, TAG, "executor reject execute task");
                    }
                });
    }

    @Override
    public void afterExecute(Runnable r, Throwable throwable) {
        super.afterExecute(r, throwable);
        // Only a PriorityTask carries a name to log, so other runnables end without a log line.
        if (r instanceof PriorityTask) {
            String taskName = ((PriorityTask) r).name;
            AppLogger.debug(false, TAG, taskName, " end exec");
        }
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        AppLogger.debug(false, TAG, "queue size = ", getQueue().size());
        // Pool threads are reused, so every branch sets the priority again. Without the DEFAULT
        // branches, a thread that last ran a background task would keep its lowered priority.
        if (r instanceof PriorityTask) {
            PriorityTask task = (PriorityTask) r;
            Priority priority = task.priority;
            String taskName = task.name;
            // A PriorityTask with no priority runs at default thread priority, the same as the
            // first declared priority.
            if (priority != null) {
                AppLogger.debug(false, TAG, taskName, " start exec & set Priority to ", priority.name());
                // only the first declared priority keeps the default thread priority, the others run in background
                if (priority.ordinal() != 0) {
                    android.os.Process.setThreadPriority(android.os.Process.myTid(),
                            android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } else {
                    android.os.Process.setThreadPriority(android.os.Process.myTid(),
                            android.os.Process.THREAD_PRIORITY_DEFAULT);
                }
            } else {
                android.os.Process.setThreadPriority(android.os.Process.myTid(),
                        android.os.Process.THREAD_PRIORITY_DEFAULT);
            }
        } else {
            android.os.Process.setThreadPriority(android.os.Process.myTid(),
                    android.os.Process.THREAD_PRIORITY_DEFAULT);
        }
    }

    @Override
    public void execute(Runnable task) {
        // A null task is returned early instead of reaching super.execute, which throws
        // NullPointerException for null.
        if (task == null) {
            return;
        }
        if (task instanceof PriorityTask) {
            String taskName = ((PriorityTask) task).name;
            AppLogger.debug(false, TAG, taskName, " has been post to priority queue");
            super.execute(task);
        } else {
            // The wrapper only delegates run to the original task, giving plain runnables NORMAL
            // priority in the same queue as PriorityTasks.
            super.execute(new PriorityTask(Priority.NORMAL, "") {
                @Override
                public void run() {
                    task.run();
                }
            });
        }

    }

    @Override
    public Future<?> submit(final Runnable task) {
        if (task instanceof PriorityTask) {
            return super.submit(task);
        }
        // A null task is accepted here, unlike in execute. The wrapper's run does nothing, so the
        // returned Future completes normally.
        return super.submit(new PriorityTask(Priority.NORMAL, "") {
            @Override
            public void run() {
                if (task != null) {
                    task.run();
                }
            }
        });
    }

    public static class PoolThreadFactory implements ThreadFactory {
        /**
         * All threads made by this factory share this counter, starting at 1. getAndIncrement
         * gives each thread a distinct number even when threads are created concurrently.
         */
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        public PoolThreadFactory() {
        }

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, StringUtils2.newBuilderFrom("pool_smart_home")
                    .append(threadNumber.getAndIncrement()).toString());
        }
    }
}
