package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces;

import androidx.annotation.NonNull;

/**
 * Callback method of the core service.
 */
public interface TaskFeedback {
    /**
     * The core service callback is invoked after the task is complete.
     *
     * @param resultCode corresponding error code
     * @param resultInfo result information
     */
    void onTaskFinished(int resultCode, @NonNull byte[] resultInfo);

    /**
     * The core service callback is invoked after a task is interrupted.
     *
     * @param resultCode error code
     */
    void onTaskHalted(int resultCode);
}
