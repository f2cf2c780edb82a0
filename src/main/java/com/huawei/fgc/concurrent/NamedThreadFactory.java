/*
 * Creates non-daemon threads named with a fixed prefix plus a running number. Each thread's task
 * is wrapped so that any Throwable it throws is caught and logged by message only. A
 * LoggingExceptionHandler is attached to each thread for anything thrown outside that wrapper.
 */
package com.huawei.fgc.concurrent;

import cafebabe.Logger2;

import com.huawei.fgc.content.Common;
import com.huawei.fgc.util.FgcLog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 通过线程池创建线程时指定线程的名字
 */
public class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement is atomic, so concurrent calls get distinct numbers: the first thread is
     * "FGC-Library-1" and the second "FGC-Library-2".
     */
    public final AtomicInteger threadNumber = new AtomicInteger(1);

    public final String threadNamePrefix;

    /**
     * 构造函数，指定线程的命名前缀
     *
     * @param threadNamePrefix 线程名的前缀，例如："FGC-Library"，生成的线程名为"FGC-Library-1"
     */
    public NamedThreadFactory(String threadNamePrefix) {
        this.threadNamePrefix = threadNamePrefix;
    }


    @Override
    public Thread newThread(Runnable r) {
        Runnable catchableRunnable = () -> {
            try {
                r.run();
            } catch (Throwable local) {
                // 不需要把调用栈打印出来
                FgcLog.error(Common.LOG_TAG, Logger2.newStringBuilder("").append(local.getMessage()).toString());
            }
        };
        Thread t = new Thread(catchableRunnable, threadNamePrefix + "-" + threadNumber.getAndIncrement());
        t.setUncaughtExceptionHandler(new LoggingExceptionHandler());
        // Non-daemon threads keep the JVM running for as long as they are alive.
        t.setDaemon(false);
        return t;
    }
}
