package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import java.util.concurrent.TimeUnit;

/**
 * Status machine for the unbind task. The unbind is a local delete with no exchange with the peer,
 * so one step takes it from the start straight to the end.
 */
public class UnbindTaskStatus extends StatusBase {
    public UnbindTaskStatus() {
        super(true);
    }

    @Override
    public void nextStatus() {
        boolean acquired = false;
        try {
            acquired = mStatusLock.tryAcquire(5L, TimeUnit.MILLISECONDS);
            if (acquired) {
                if (mStatus == INITIAL) {
                    mStatus = FINISH;
                }
            } else {
                LogUtil.error("StatusBase", "cannot change unbind task mStatus");
            }
        } catch (InterruptedException e) {
            LogUtil.error("StatusBase", "unbind TaskThread interrupted");
        } finally {
            // Releases the permit only when it was taken.
            if (acquired) {
                mStatusLock.release();
            }
        }
    }
}
