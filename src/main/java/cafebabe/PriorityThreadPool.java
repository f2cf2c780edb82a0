/*
 * Fixed-size executor whose queue orders tasks by priority and whose workers take an OS thread
 * priority from each task. execute and submit wrap any plain Runnable in a NORMAL PriorityTask
 * before queuing. beforeExecute runs on the worker thread just before each task and reads that
 * task's Priority to pick default or background priority. Threads come from ThreadNameFactory, and
 * a rejected task is logged and dropped.
 */
package cafebabe;

import android.os.Process;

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
 * 创建一个用于后台任务带有优先级概念的线程池。
 */
public class PriorityThreadPool extends ThreadPoolExecutor {
    public static final String TAG = PriorityThreadPool.class.getSimpleName();

    /**
     * 通过Runtime获取cpu核数
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * 最大线程数
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    /**
     * Core and maximum sizes are equal, so the pool keeps CPU_COUNT * 2 + 1 threads (9 on a 4-core
     * device) and the 30 s keep-alive does not shrink it by default. The priority queue is
     * unbounded, so tasks are rejected only once the executor is shut down.
     */
    public PriorityThreadPool() {
        super(MAX_POOL_SIZE,
                MAX_POOL_SIZE,
                30L, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(),
                new ThreadNameFactory(),
                new RejectedExecutionHandler() {
                    @Override
                    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
                        AppLogger.error(true, TAG, "executor reject execute task");
                    }
                });
    }

    /**
     * 在指定线程中执行 runnable run方法之前调用该方法
     *
     * @param thread   线程
     * @param runnable 指定任务
     */
    @Override
    public void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        // 获取当前队列中剩余的任务数
        int size = this.getQueue().size();
        // Workers are reused, so the priority is set again for every task; otherwise a background
        // priority from one task would stay on the thread for the next. A Priority with ordinal 0
        // keeps the default priority and every other constant gets background. A null priority or
        // a non-PriorityTask runnable gets the default.
        if (runnable instanceof PriorityTask) {
            PriorityTask priorityRunnable = (PriorityTask) runnable;
            Priority priority = priorityRunnable.priority;
            if (priority != null) {
                String name = priority.name();
                // 首个优先级使用默认线程优先级，其余使用后台优先级
                if (priority.ordinal() != 0) {
                    Process.setThreadPriority(Process.myTid(),
                            Process.THREAD_PRIORITY_BACKGROUND);
                } else {
                    Process.setThreadPriority(Process.myTid(),
                            Process.THREAD_PRIORITY_DEFAULT);
                }
            } else {
                Process.setThreadPriority(Process.myTid(),
                        Process.THREAD_PRIORITY_DEFAULT);
            }
        } else {
            Process.setThreadPriority(Process.myTid(),
                    Process.THREAD_PRIORITY_DEFAULT);
        }
    }

    /**
     * 在指定线程中执行 runnable run方法之后调用该方法
     *
     * @param runnable 指定任务
     * @param throwable 异常
     */
    @Override
    public void afterExecute(Runnable runnable, Throwable throwable) {
        super.afterExecute(runnable, throwable);
        String name = "";
        if (runnable instanceof PriorityTask) {
            PriorityTask priorityRunnable = (PriorityTask) runnable;
            name = priorityRunnable.name;
        }
    }

    @Override
    public void execute(Runnable runnable) {
        // A null runnable is ignored instead of reaching super.execute, which would throw
        // NullPointerException. Wrapping every other runnable means each element handed to
        // super.execute is a PriorityTask.
        if (runnable == null) {
            return;
        }
        if (runnable instanceof PriorityTask) {
            super.execute(runnable);
        } else {
            super.execute(new PriorityTask(Priority.NORMAL, "") {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }
    }

    @Override
    public Future<?> submit(final Runnable runnable) {
        if (runnable instanceof PriorityTask) {
            return super.submit(runnable);
        }
        // The null check sits inside run, so a null runnable is accepted here and its future
        // completes without doing anything.
        return super.submit(new PriorityTask(Priority.NORMAL, "") {
            @Override
            public void run() {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * 线程工厂类
     */
    public static class ThreadNameFactory implements ThreadFactory {
        /**
         * Starts at 1 and is atomic because threads can be created concurrently; names come out as
         * pool_smart_home1, pool_smart_home2 and so on.
         */
        public final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, SharedHelpers.newBuilderFrom("pool_smart_home")
                    .append(threadCounter.getAndIncrement())
                    .toString());
        }
    }
}
