/*
 * Builds task ids from the second at class load times 10000 plus a counter that is locked on
 * TASKLOCK and runs 1 to 9999 and then wraps to 0. At second 5 the first id is 50001.
 */
package com.huawei.hms.framework.network.upload.internal.utils;

/******************
 * 任务ID 唯一标识符
 ************************/
public class IDUtils {
    public static final long DEFAULT_TASK_ID = -1L;

    public static long preTaskId;

    public static long countTaskId;

    static {
        long time = System.currentTimeMillis();
        preTaskId = (time / 1000) * 10000;
        countTaskId = 0;
    }

    public static final Object TASKLOCK = new Object();

    public static long genTaskId() {
        synchronized (TASKLOCK) {
            countTaskId++;
            if (countTaskId >= 10000) {
                countTaskId = 0;
            }
            return preTaskId + countTaskId;
        }
    }
}
