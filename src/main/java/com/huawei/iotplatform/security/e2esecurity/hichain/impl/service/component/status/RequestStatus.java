/*
 * Tracks a request's progress with one code for both roles. A server starts at 65280; a client
 * moves from 0 to 65280 on its first nextStatus call, and either side moves from 65280 to 65535 on
 * the next. Changes happen only under a permit from mStatusLock.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import java.util.concurrent.TimeUnit;

public class RequestStatus extends StatusBase {

    public static final String TAG = "RequestStatus";

    public RequestStatus(boolean isClient) {
        super(isClient);
        if (!isClient) {
            mStatus = 65280;
        }
    }

    @Override
    public void nextStatus() {
        boolean isAcquired = false;
        try {
            // isAcquired is set only after tryAcquire succeeds, so a timeout or interrupt leaves
            // it false and the finally block releases nothing.
            if (mStatusLock.tryAcquire(5L, TimeUnit.MILLISECONDS)) {
                isAcquired = true;
                switch (mStatus) {
                    case 0: {
                        mStatus = 65280;
                        break;
                    }
                    case 65280: {
                        mStatus = 65535;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } else {
                LogUtil.error(TAG, "cannot change request status");
            }
        } catch (InterruptedException e) {
            LogUtil.error(TAG, "request status interrupted");
        } finally {
            // Releases the permit only if it was acquired.
            if (isAcquired) {
                mStatusLock.release();
            }
        }
    }
}
