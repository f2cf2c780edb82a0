package com.huawei.hiscenario;

// Remembers the name of the thread that created it so the executing thread can be renamed after it
public class ParentNamedRunnable implements Runnable {
    /**
     * This runs during construction, so it captures the thread that calls execute(), not the
     * worker.
     */
    public String parentName = Thread.currentThread().getName();
    public Runnable proxy;

    public ParentNamedRunnable(Runnable runnable) {
        this.proxy = runnable;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.proxy.run();
    }
}
