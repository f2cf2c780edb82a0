/*
 * Tracks the two-step progress of a PAKE exchange for either side through a status code held in
 * StatusBase, changed only under a permit from mStatusLock. Each role has its own chain: the
 * server goes 1, 2, 65535, and the client goes 0, 32769, 32770, 65535. Each client code equals the
 * matching server code plus 32768 (1 + 32768 = 32769), so the two chains never share a value and
 * one switch serves both.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import java.util.concurrent.TimeUnit;

/**
 * This class is definition for pake task status.
 *
 */
public class PakeTaskStatus extends StatusBase {

    /**
     * Request message waiting status.
     */
    public static final int PAKE_WAIT_REQUEST = 1;

    /**
     * Response message waiting status.
     */
    public static final int PAKE_WAIT_RESPONSE = 32769;

    /**
     * Client confirm message waiting status.
     */
    public static final int PAKE_WAIT_CLIENT_CONFIRM = 2;

    /**
     * Server confirm message waiting status.
     */
    public static final int PAKE_WAIT_SERVER_CONFIRM = 32770;

    public PakeTaskStatus(boolean isClient) {
        super(isClient);
        // Only the server gets a start code here; a client keeps what StatusBase set.
        if (!isClient) {
            mStatus = PAKE_WAIT_REQUEST;
        }
    }

    @Override
    public void nextStatus() {
        boolean isAcquired = false;
        try {
            // Waits at most 5 ms for the permit; on timeout the step is skipped and logged, and
            // the caller gets no signal since the method returns nothing.
            isAcquired = mStatusLock.tryAcquire(5L, TimeUnit.MILLISECONDS);
            if (isAcquired) {
                switch (mStatus) {
                    case 0: {
                        if (isClient()) {
                            mStatus = PAKE_WAIT_RESPONSE;
                        } else {
                            mStatus = PAKE_WAIT_REQUEST;
                        }
                        break;
                    }
                    case PAKE_WAIT_REQUEST: {
                        mStatus = PAKE_WAIT_CLIENT_CONFIRM;
                        break;
                    }
                    case PAKE_WAIT_RESPONSE: {
                        mStatus = PAKE_WAIT_SERVER_CONFIRM;
                        break;
                    }
                    case PAKE_WAIT_CLIENT_CONFIRM:
                    case PAKE_WAIT_SERVER_CONFIRM: {
                        mStatus = 65535;
                        break;
                    }
                    // Unknown codes and 65535 are left as they are, so extra calls after the last
                    // step change nothing.
                    default: {
                        break;
                    }
                }
            } else {
                LogUtil.error("StatusBase", "cannot change pake task mStatus");
            }
        } catch (InterruptedException e) {
            LogUtil.error("StatusBase", "pake TaskThread interrupted");
        } finally {
            // Released only when tryAcquire obtained the permit.
            if (isAcquired) {
                mStatusLock.release();
            }
        }
    }

}
