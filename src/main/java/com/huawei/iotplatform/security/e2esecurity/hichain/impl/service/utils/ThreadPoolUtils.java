/*
 * Runs background tasks on one shared static pool and reports through execute whether a task was
 * accepted. The pool keeps 5 core threads and grows to 20, and idle threads above the core count
 * stop after 30 seconds.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import com.huawei.iotplatform.security.common.util.LogUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * ThreadPoolUtils
 */
public final class ThreadPoolUtils {
    /**
     * Present_thread
     */
    public static final int CORE_POOL_SIZE = 5;

    /**
     * Max_thread
     */
    public static final int MAX_POOL_SIZE = 20;

    /**
     * Keep_alive_time
     */
    public static final long KEEP_ALIVE_TIME = 30;

    /**
     * Instance of TAG
     */
    public static final String TAG = "ThreadPoolUtils";

    /**
     * Instance of sWorkQueue
     */
    public static BlockingQueue<Runnable> sWorkQueue = new SynchronousQueue<Runnable>();

    /**
     * Instance of sThreadFactory
     */
    public static ThreadFactory sThreadFactory = new ThreadFactory() {
        public final AtomicInteger mInteger = new AtomicInteger();
        @Override
        public Thread newThread(Runnable runnable) {
            // Each thread takes its number from a shared counter, so names run
            // ThreadPool-hichain-0, ThreadPool-hichain-1 and so on.
            return new Thread(runnable, "ThreadPool-hichain-" + mInteger.getAndIncrement());
        }
    };

    /**
     * Instance of sThreadPool
     */
    public static ThreadPoolExecutor sThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
            KEEP_ALIVE_TIME, TimeUnit.SECONDS, sWorkQueue, sThreadFactory,
            new ThreadPoolExecutor.AbortPolicy());

    /**
     * execute
     *
     * @param runnable Thread
     * @return true on successful execute, false otherwise
     */
    public static boolean execute(Runnable runnable) {
        // A null task is refused with false before it reaches the pool.
        if (runnable == null) {
            LogUtil.error(TAG, "runnable is null.");
            return false;
        }

        try {
            // The work queue is a SynchronousQueue, which holds no tasks, so a task runs only if a
            // thread can take it at once. With all 20 threads busy, the AbortPolicy throws
            // RejectedExecutionException, which becomes false here.
            sThreadPool.execute(runnable);
        } catch (RejectedExecutionException ex) {
            LogUtil.error(TAG, "ThreadPool rejected.");
            return false;
        }

        return true;
    }
}
