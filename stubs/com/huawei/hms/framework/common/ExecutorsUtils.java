// Stand-in for the HMS network framework ExecutorsUtils (not served as a jar): only what this app calls.
package com.huawei.hms.framework.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pools whose threads carry the given name.
 */
public final class ExecutorsUtils {
    private ExecutorsUtils() {
    }

    public static ExecutorService newFixedThreadPool(int threadCount, String name) {
        return Executors.newFixedThreadPool(threadCount, namedFactory(name));
    }

    public static ExecutorService newSingleThreadExecutor(String name) {
        return Executors.newSingleThreadExecutor(namedFactory(name));
    }

    private static ThreadFactory namedFactory(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> new Thread(runnable, name + "-" + count.incrementAndGet());
    }
}
