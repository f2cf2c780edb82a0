/*
 * Runnable that runs a wrapped task and catches any Throwable it throws, logging it so the failure
 * stops at this wrapper. A null task does nothing.
 */
package com.huawei.hms.push.plugin.base;

import com.huawei.hms.support.log.HMSLog;

public class TaskWrapper implements Runnable {
    public Runnable task;

    public TaskWrapper(Runnable runnable) {
        this.task = runnable;
    }

    @Override
    public void run() {
        Runnable runnable = this.task;
        if (runnable != null) {
            try {
                runnable.run();
            } catch (Throwable th) {
                HMSLog.e("TaskWrapper", "Exception in task run!");
            }
        }
    }
}
