package com.huawei.smarthome.content.speaker.utils.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池构造类
 *
 */
public class ThreadPoolFactory {
    /**
     * THREAD_FACTORY：线程工厂类，用于创建线程
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Shared by every pool built here, so thread numbers keep rising across pools and are
        // never reused.
        public final AtomicInteger mInteger = new AtomicInteger();

        /**
         * create thread name for threadPool
         *
         * @param runnable runnable
         * @return Thread
         */
        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "HW ThreadPool thread:" + mInteger.getAndIncrement());
        }
    };
    public int mCorePoolSize;
    public int mMaxPoolSize;
    public int mKeepAliveTimeSeconds;

    /**
     * Instances come only from Builder.build(), which copies the builder's three values.
     */
    private ThreadPoolFactory() {
    }

    /**
     * Create ThreadPoolExecutor With LinkedBlockingQueue.
     *
     * @return ThreadPoolExecutor
     */
    public ThreadPoolExecutor createThreadPool() {
        // With a queue this large the pool only grows past the core size once Integer.MAX_VALUE
        // tasks are waiting, so in practice mMaxPoolSize and the keep-alive time never take effect
        // and at most mCorePoolSize threads run.
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>(Integer.MAX_VALUE);
        // CallerRunsPolicy runs a rejected task on the submitting thread instead of throwing,
        // which only happens once the queue is full or after shutdown.
        return new ThreadPoolExecutor(mCorePoolSize, mMaxPoolSize, mKeepAliveTimeSeconds,
                TimeUnit.SECONDS, queue, THREAD_FACTORY, new ThreadPoolExecutor.CallerRunsPolicy());
    }

    /**
     * Builder
     */
    public static class Builder {
        public static final int DEFAULT_CORE_POOL_SIZE = 5;
        public static final int DEFAULT_MAX_POOL_SIZE = 20;
        public static final int DEFAULT_KEEP_ALIVE_TIME = 30;
        public int mCorePoolSize = DEFAULT_CORE_POOL_SIZE;
        public int mMaxPoolSize = DEFAULT_MAX_POOL_SIZE;
        public int mKeepAliveTimeSeconds = DEFAULT_KEEP_ALIVE_TIME;

        /**
         * Build
         *
         * @return ThreadPoolFactory
         */
        public ThreadPoolFactory build() {
            // Values are copied without checks; ThreadPoolExecutor throws IllegalArgumentException
            // later if core is negative, max is below core or not positive, or keep-alive is
            // negative.
            ThreadPoolFactory factory = new ThreadPoolFactory();
            factory.mCorePoolSize = mCorePoolSize;
            factory.mMaxPoolSize = mMaxPoolSize;
            factory.mKeepAliveTimeSeconds = mKeepAliveTimeSeconds;
            return factory;
        }

        /**
         * Set core pool size
         *
         * @param corePoolSize corePoolSize
         * @return Builder of ThreadPoolFactory
         */
        public Builder corePoolSize(int corePoolSize) {
            mCorePoolSize = corePoolSize;
            return this;
        }

        /**
         * Set keep alive time in seconds
         *
         * @param keepAliveTimeSeconds time in seconds
         * @return Builder of ThreadPoolFactory
         */
        public Builder keepAliveTimeSeconds(int keepAliveTimeSeconds) {
            mKeepAliveTimeSeconds = keepAliveTimeSeconds;
            return this;
        }

        /**
         * Set max pool size
         *
         * @param maxPoolSize maxPoolSize
         * @return Builder of ThreadPoolFactory
         */
        public Builder maxPoolSize(int maxPoolSize) {
            mMaxPoolSize = maxPoolSize;
            return this;
        }
    }
}
