/*
 * Tracks the two-step progress of an STS authentication exchange for either side through a status
 * code held in StatusBase, changed only while a permit from mStatusLock is held. The server chain
 * is 17, 18, 65535, and the client chain is 0, 32785, 32786, 65535. Each client code is the
 * matching server code plus 32768, for example 17 + 32768 = 32785.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import java.util.concurrent.TimeUnit;

/**
 * This class is definition for sts task status.
 *
 */
public class StsTaskStatus extends StatusBase {
    /**
     * Request message waiting status.
     */
    public static final int AUTH_WAIT_REQUEST = 17;

    /**
     * Response message waiting status.
     */
    public static final int AUTH_WAIT_RESPONSE = 32785;

    /**
     * Client confirm message waiting status.
     */
    public static final int AUTH_WAIT_CLIENT_ACK = 18;

    /**
     * Server confirm message waiting status.
     */
    public static final int AUTH_WAIT_SERVER_ACK = 32786;

    public StsTaskStatus(boolean isClient) {
        super(isClient);
        // A client keeps the status StatusBase set; only the server is placed at
        // AUTH_WAIT_REQUEST.
        if (!isClient) {
            mStatus = AUTH_WAIT_REQUEST;
        }
    }

    @Override
    public void nextStatus() {
        boolean isAcquired = false;
        try {
            // Waits up to 5 ms; on timeout the status is untouched and only an error is logged.
            if (mStatusLock.tryAcquire(5L, TimeUnit.MILLISECONDS)) {
                isAcquired = true;
                switch (mStatus) {
                    case 0: {
                        if (isClient()) {
                            mStatus = AUTH_WAIT_RESPONSE;
                        } else {
                            mStatus = AUTH_WAIT_REQUEST;
                        }
                        break;
                    }
                    case AUTH_WAIT_REQUEST: {
                        mStatus = AUTH_WAIT_CLIENT_ACK;
                        break;
                    }
                    case AUTH_WAIT_RESPONSE: {
                        mStatus = AUTH_WAIT_SERVER_ACK;
                        break;
                    }
                    case AUTH_WAIT_CLIENT_ACK:
                    case AUTH_WAIT_SERVER_ACK: {
                        mStatus = 65535;
                        break;
                    }
                    // Other codes, including 65535, stay as they are, so repeated calls after the
                    // last step have no effect.
                    default: {
                        break;
                    }
                }
            } else {
                LogUtil.error("StatusBase", "cannot change sts task mStatus");
            }
        } catch (InterruptedException e) {
            LogUtil.error("StatusBase", "sts TaskThread interrupted");
        } finally {
            // Releases only a permit that was acquired.
            if (isAcquired) {
                mStatusLock.release();
            }
        }
    }
}
