/*
 * Creates threads named HiScenario_<name>_<n>, where n counts up from 0 for each factory instance;
 * the AtomicInteger keeps the numbers distinct when several threads call newThread at once.
 */
package com.huawei.hiscenario;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final AtomicInteger threadNumbers = new AtomicInteger(0);

    public NamedThreadFactory(String name) {
        this.threadName = name;
    }

    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, StringUtils2.toBuilder("HiScenario_").append(this.threadName).append("_").append(this.threadNumbers.getAndIncrement()).toString());
    }
}
