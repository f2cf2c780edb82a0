/*
 * Tracks the single-step progress of a remove-auth-info exchange for either side, advancing a
 * status code from StatusBase under a permit from mStatusLock. The server goes 51 then 65535; the
 * client goes from 0 to 32819 then 65535, where 32819 = 51 + 32768.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import java.util.concurrent.TimeUnit;

public class RemoveTaskStatus extends StatusBase {

    public static final int REMOVE_AUTH_INFO_WAIT_CMD = 51;

    public static final int REMOVE_AUTH_INFO_WAIT_CMD_RESULT = 32819;

    public RemoveTaskStatus(boolean isClient) {
        super(isClient);
        if (!isClient) {
            mStatus = REMOVE_AUTH_INFO_WAIT_CMD;
        }
    }

    @Override
    public void nextStatus() {
        boolean acquired = false;
        try {
            // Gives up after 5 ms, so the caller is never blocked longer; a missed permit leaves
            // the status unchanged.
            acquired = mStatusLock.tryAcquire(5L, TimeUnit.MILLISECONDS);
            if (acquired) {
                switch (mStatus) {
                    case 0: {
                        if (isClient()) {
                            mStatus = REMOVE_AUTH_INFO_WAIT_CMD_RESULT;
                        } else {
                            mStatus = REMOVE_AUTH_INFO_WAIT_CMD;
                        }
                        break;
                    }
                    case REMOVE_AUTH_INFO_WAIT_CMD:
                    case REMOVE_AUTH_INFO_WAIT_CMD_RESULT: {
                        mStatus = 65535;
                        break;
                    }
                    // Statuses outside the listed cases, including 65535, are left unchanged.
                    default: {
                        break;
                    }
                }
            } else {
                LogUtil.error("StatusBase", "cannot change remove task mStatus");
            }
        } catch (InterruptedException e) {
            // The interrupt came before a permit was taken, so acquired is still false and nothing
            // is released.
            LogUtil.error("StatusBase", "remove TaskThread interrupted");
        } finally {
            // Releases the permit only if it was taken.
            if (acquired) {
                mStatusLock.release();
            }
        }
    }

}
