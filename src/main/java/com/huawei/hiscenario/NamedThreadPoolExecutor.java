/*
 * Wraps every task handed to execute in a ParentNamedRunnable, which records the submitting
 * thread's name on the calling thread. Just before a worker runs such a task, beforeExecute
 * renames the worker after that submitter. Both names are cut at their last " -->" so that chained
 * hand-offs keep a name of two parts instead of growing without bound.
 */
package com.huawei.hiscenario;


import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    // Renames the worker thread to "<submitting thread> --><worker thread>", keeping only the last segment of each
    @Override // java.util.concurrent.ThreadPoolExecutor
    public void beforeExecute(Thread thread, Runnable runnable) {
        if (runnable instanceof ParentNamedRunnable) {
            String parentName = ((ParentNamedRunnable) runnable).parentName;
            int lastIndexOf = parentName.lastIndexOf(" -->");
            if (lastIndexOf != -1) {
                // The +4 skips the four-character separator, so "main -->pool-1" becomes "pool-1".
                parentName = cafebabe.StringUtils2.substringFrom(parentName, lastIndexOf + 4);
            }
            String name = thread.getName();
            int lastIndexOf2 = name.lastIndexOf(" -->");
            if (lastIndexOf2 != -1) {
                name = cafebabe.StringUtils2.substringFrom(name, lastIndexOf2 + 4);
            }
            // The name is not restored after the task, so the worker keeps it until the next
            // wrapped task renames it.
            thread.setName(parentName + " -->" + name);
        }
        super.beforeExecute(thread, runnable);
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory);
    }

    public NamedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory, RejectedExecutionHandler rejectedExecutionHandler) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory, rejectedExecutionHandler);
    }

    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        // AbstractExecutorService routes submit and invokeAll through execute, so their tasks are
        // wrapped here too.
        super.execute(new ParentNamedRunnable(runnable));
    }
}
