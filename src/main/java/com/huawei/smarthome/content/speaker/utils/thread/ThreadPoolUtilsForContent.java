/*
 * Serves one shared thread pool for this module's background work: the static block builds it once
 * through ThreadPoolFactory, execute queues a task on it and reports 0 or -1, and cancel takes
 * back a task that has not started yet. The pool is fixed at class load, so every caller in the
 * process shares the same executor.
 */
package com.huawei.smarthome.content.speaker.utils.thread;

import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池
 *
 */
public class ThreadPoolUtilsForContent {
    /**
     * TAG
     */
    public static final String TAG = ThreadPoolUtilsForContent.class.getSimpleName();
    /**
     * 常量 核心线程数
     */
    public static final int CORE_POOL_SIZE = 5;

    /**
     * 常量 最大线程数
     */
    public static final int MAX_POOL_SIZE = 20;

    /**
     * 常量 处理器核心倍数
     */
    public static final int NUMBER_PROCESSOR_CORES = 2;

    /**
     * 常量 处理器核心加1
     */
    public static final int NUMBER_PROCESSOR_CORES_PLUS = 1;

    /**
     * 常量 等待时间
     */
    public static final int KEEP_ALIVE_TIME = 30;

    /**
     * 执行结果 正确
     */
    public static final int EXECUTE_RESULT_GOOD = 0;

    /**
     * 执行结果 异常
     */
    public static final int EXECUTE_RESULT_REJECTED = -1;

    /**
     * 当前核心数目
     */
    public static int sCorePoolSize = Runtime.getRuntime().availableProcessors() * NUMBER_PROCESSOR_CORES +
            NUMBER_PROCESSOR_CORES_PLUS;
    /**
     * Built in the static block below; getThreadPoolExecutor and both helpers hand out this same
     * instance.
     */
    public static final ThreadPoolExecutor THREAD_POOL_EXECUTOR;

    static {
        // Each size is derived from the processor count: with 4 cores sCorePoolSize is 4 * 2 + 1 =
        // 9, so the core size is max(9, 5) = 9 and the maximum is max(9, 20) = 20. With 16 cores
        // both become 33.
        THREAD_POOL_EXECUTOR = new ThreadPoolFactory.Builder()
                .corePoolSize(Math.max(sCorePoolSize, CORE_POOL_SIZE))
                .maxPoolSize(Math.max(sCorePoolSize, MAX_POOL_SIZE))
                .keepAliveTimeSeconds(KEEP_ALIVE_TIME)
                .build().createThreadPool();
    }

    /**
     * 返回一个单例线程池
     *
     * @return 返回一个线程池
     */
    public static ThreadPoolExecutor getThreadPoolExecutor() {
        return THREAD_POOL_EXECUTOR;
    }

    /**
     * submit a runnable to threadPool
     *
     * @param runnable 要执行的任务
     * @return 执行结果 0 success, -1 fail
     */
    public static int execute(Runnable runnable) {
        // A null task is refused up front with the same -1 code as a rejection, so callers test
        // only one failure value.
        if (null == runnable) {
            Log.debug(TAG, "runnable is null ....");
            return EXECUTE_RESULT_REJECTED;
        }
        final ThreadPoolExecutor executor = getThreadPoolExecutor();
        try {
            executor.execute(runnable);
            // These counts are read after the hand-off and are only approximate, because worker
            // threads keep changing them.
            Log.debug(TAG, "ThreadPool.getActiveCount = ", String.valueOf(executor.getActiveCount()));
            Log.debug(TAG, "ThreadPool.getPoolSize = ", String.valueOf(executor.getPoolSize()));
            Log.debug(TAG, "ThreadPool.getTaskCount = ", String.valueOf(executor.getTaskCount()));
        } catch (RejectedExecutionException exception) {
            Log.error(TAG, "ThreadPool is rejected.");
            return EXECUTE_RESULT_REJECTED;
        }
        return EXECUTE_RESULT_GOOD;
    }

    /**
     * Remove the runnable from to threadPool.
     *
     * @param runnable 要移除的任务
     * @return 移除该任务的执行结果
     */
    public static boolean cancel(Runnable runnable) {
        if (null == runnable) {
            return false;
        }
        final ThreadPoolExecutor executor = getThreadPoolExecutor();
        // ThreadPoolExecutor.remove only drops a task still waiting in the queue, so it returns
        // false once the task has started or finished, or if it was never queued. A caller must
        // pass the same Runnable object it gave to execute.
        return executor.remove(runnable);
    }
}
