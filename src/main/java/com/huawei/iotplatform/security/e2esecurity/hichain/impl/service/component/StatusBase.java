/*
 * Keeps a request's status as an int guarded by a one-permit semaphore and leaves nextStatus to
 * subclasses. Each locked accessor waits at most ACQUIRE_TIME ms for the permit and falls back if
 * it can't get it: getStatus returns ERROR, isCanceled and isFinished return false, and halt
 * leaves the status unchanged. The permit is released only when it was acquired.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component;

import com.huawei.iotplatform.security.common.util.LogUtil;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public abstract class StatusBase {
    /**
     * Value set by halt() and tested by isCanceled(); distinct from FINISH and ERROR.
     */
    public static final int HALT = 0xff;
    public static final int STATE_MASK = 0xffff;
    public static final int INITIAL = 0x0000;

    public static final int FINISH = 0xffff;

    public static final int ERROR = 0xf00f;

    public static final int BUSY = 0xff00;

    /**
     * Wait in milliseconds for the semaphore in each locked accessor.
     */
    public static final int ACQUIRE_TIME = 5;

    public static final String TAG = "StatusBase";

    public boolean mIsClient;

    /**
     * Volatile so isTaskStatusMatch, which reads it without the semaphore, sees the latest write.
     */
    public volatile int mStatus = INITIAL;

    public Semaphore mStatusLock;

    public StatusBase(boolean isClient) {
        this.mIsClient = isClient;
        mStatusLock = new Semaphore(1);
    }

    /**
     * ERROR also comes back when the permit times out or the wait is interrupted, so callers
     * cannot tell that from a stored ERROR.
     */
    public int getStatus() {
        int taskStatus = ERROR;
        boolean isAcquired = false;
        try {
            isAcquired = mStatusLock.tryAcquire(ACQUIRE_TIME, TimeUnit.MILLISECONDS);
            if (isAcquired) {
                taskStatus = mStatus;
            } else {
                LogUtil.error(TAG, "cannot get task mStatus");
            }
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "TaskThread interrupted");
        } finally {
            if (isAcquired) {
                mStatusLock.release();
            }
        }

        return taskStatus;
    }

    public void halt() {
        boolean isAcquired = false;
        try {
            isAcquired = mStatusLock.tryAcquire(ACQUIRE_TIME, TimeUnit.MILLISECONDS);
            if (isAcquired) {
                mStatus = HALT;
            } else {
                LogUtil.error(TAG, "Halt task error, can't get task lock");
            }
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "halt TaskThread interrupted");
        } finally {
            if (isAcquired) {
                mStatusLock.release();
            }
        }
    }

    public boolean isCanceled() {
        boolean isCanceled = false;
        boolean isAcquired = false;
        try {
            isAcquired = mStatusLock.tryAcquire(ACQUIRE_TIME, TimeUnit.MILLISECONDS);
            if (isAcquired) {
                isCanceled = mStatus == HALT;
            } else {
                LogUtil.error(TAG, "isCanceled cannot get task mStatus");
            }
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "isCanceled TaskThread interrupted");
        } finally {
            if (isAcquired) {
                mStatusLock.release();
            }
        }

        return isCanceled;
    }

    public boolean isClient() {
        return this.mIsClient;
    }

    public boolean isFinished() {
        boolean isFinished = false;
        boolean isAcquired = false;
        try {
            isAcquired = mStatusLock.tryAcquire(ACQUIRE_TIME, TimeUnit.MILLISECONDS);
            if (isAcquired) {
                isFinished = mStatus == FINISH;
            } else {
                LogUtil.error(TAG, "cannot get task mStatus");
            }
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "TaskThread interrupted");
        } finally {
            if (isAcquired) {
                mStatusLock.release();
            }
        }

        return isFinished;
    }

    /**
     * Masks with 0xffff before comparing; every named status fits in 16 bits, so FINISH matches
     * 0xffff and HALT matches 0xff.
     */
    public boolean isTaskStatusMatch(int otherStatus) {
        return otherStatus == (mStatus & STATE_MASK);
    }

    /**
     * Subclasses define the status sequence; RequestBase calls this after starting the first task
     * and before doStop.
     */
    public abstract void nextStatus();
}
