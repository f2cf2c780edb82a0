/*
 * Builds one shared thread pool in a static initializer, when the class is first loaded, and
 * exposes it as EXECUTOR so callers submit work to it rather than starting their own threads.
 */
package com.huawei.fgc.concurrent;

import com.huawei.fgc.content.Common;
import com.huawei.fgc.util.FgcLog;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池 holder
 */
public class ExecutorHolder {
    public static final int CORE_POOL_SIZE = 8;

    public static final int MAX_POOL_SIZE = 20;

    public static final long KEEP_ALIVE_SECONDS = 45L;

    /**
     * 初始化线程池，提供给 sdk 使用，初始化一次即可
     */
    public static final Executor EXECUTOR;

    static {
        NamedThreadFactory threadFactory = new NamedThreadFactory("FGC-Library");
        // The queue is unbounded, so once the eight core threads are busy, new tasks wait in the
        // queue instead of extra threads being created.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        // A rejected task is only logged and then dropped, so the submitter gets no exception.
        threadPoolExecutor.setRejectedExecutionHandler((runnable, executor) -> FgcLog.error(Common.LOG_TAG,
                "reject execution"));
        EXECUTOR = threadPoolExecutor;
    }

}
