/*
 * Tracks the one-step progress of an auth-info exchange for either side through a status code held
 * in StatusBase, changed only while a permit from mStatusLock is held. A server starts at
 * EXCHANGE_WAIT_REQUEST (3), and a client moves from 0 to EXCHANGE_WAIT_RESPONSE (32771). The next
 * nextStatus call on either side moves it to 65535.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import java.util.concurrent.TimeUnit;

/**
 * This class is definition for exchange auth info task status.
 *
 */
public class ExchangeAuthInfoTaskStatus extends StatusBase {
    /**
     * Request message waiting status.
     */
    public static final int EXCHANGE_WAIT_REQUEST = 3;

    /**
     * Response message waiting status.
     */
    public static final int EXCHANGE_WAIT_RESPONSE = 32771;

    public ExchangeAuthInfoTaskStatus(boolean isClient) {
        super(isClient);
        if (!isClient) {
            mStatus = EXCHANGE_WAIT_REQUEST;
        }
    }

    @Override
    public void nextStatus() {
        boolean isAcquired = false;
        try {
            isAcquired = mStatusLock.tryAcquire(5L, TimeUnit.MILLISECONDS);
            if (isAcquired) {
                // Any status not listed, including 65535, falls to the default branch and stays as
                // it is, so calls after the last step do nothing.
                switch (mStatus) {
                    case 0: {
                        if (isClient()) {
                            mStatus = EXCHANGE_WAIT_RESPONSE;
                        } else {
                            mStatus = EXCHANGE_WAIT_REQUEST;
                        }
                        break;
                    }
                    case EXCHANGE_WAIT_REQUEST:
                    case EXCHANGE_WAIT_RESPONSE: {
                        mStatus = 65535;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } else {
                LogUtil.error("StatusBase", "exchange authInfo cannot change task mStatus");
            }
        } catch (InterruptedException e) {
            LogUtil.error("StatusBase", "exchange authInfo TaskThread interrupted");
        } finally {
            // Releases only when a permit was acquired.
            if (isAcquired) {
                mStatusLock.release();
            }
        }
    }
}
