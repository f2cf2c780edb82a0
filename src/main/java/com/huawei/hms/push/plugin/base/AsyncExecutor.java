/*
 * Queues a non-null Runnable on AsyncTask's shared serial executor, wrapped in TaskWrapper so a
 * task that throws only logs; a submission that fails is logged, not thrown.
 */
package com.huawei.hms.push.plugin.base;

import android.os.AsyncTask;

import com.huawei.hms.support.log.HMSLog;

public abstract class AsyncExecutor {
    public static void executeSerial(Runnable runnable) {
        if (runnable != null) {
            try {
                AsyncTask.SERIAL_EXECUTOR.execute(new TaskWrapper(runnable));
            } catch (Exception unused) {
                HMSLog.e("AsyncExec", "submit seq task failed!");
            }
        }
    }
}
