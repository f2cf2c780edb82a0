/*
 * Tracks the progress of an add-auth-info exchange for either side by moving a status code held in
 * StatusBase, changed only while a permit from mStatusLock is held. The constructor sets the
 * server's starting code. Each nextStatus call then advances one step: the server goes 35 then
 * 65535, and the client goes from 0 to 32803 then 65535.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import java.util.concurrent.TimeUnit;

public class AddTaskStatus extends StatusBase {

    public static final int ADD_AUTH_INFO_WAIT_CMD = 35;

    /**
     * The client value is the server value plus 32768: 35 + 32768 = 32803.
     */
    public static final int ADD_AUTH_INFO_WAIT_CMD_RESULT = 32803;

    public AddTaskStatus(boolean isClient) {
        super(isClient);
        // A client keeps the status StatusBase gives it; only the server starts at
        // ADD_AUTH_INFO_WAIT_CMD.
        if (!isClient) {
            mStatus = ADD_AUTH_INFO_WAIT_CMD;
        }
    }

    @Override
    public void nextStatus() {
        boolean isAcquired = false;
        try {
            // Waits at most 5 ms; if the permit is not obtained, the status is left unchanged and
            // an error is logged.
            isAcquired = mStatusLock.tryAcquire(5L, TimeUnit.MILLISECONDS);
            if (isAcquired) {
                switch (mStatus) {
                    case 0: {
                        if (isClient()) {
                            mStatus = ADD_AUTH_INFO_WAIT_CMD_RESULT;
                        } else {
                            mStatus = ADD_AUTH_INFO_WAIT_CMD;
                        }
                        break;
                    }
                    case ADD_AUTH_INFO_WAIT_CMD:
                    case ADD_AUTH_INFO_WAIT_CMD_RESULT: {
                        mStatus = 65535;
                        break;
                    }
                    default: {
                        break;
                    }
                }
            } else {
                LogUtil.error("StatusBase", "cannot change add task mStatus");
            }
        } catch (InterruptedException e) {
            LogUtil.error("StatusBase", "add TaskThread interrupted");
        } finally {
            // Releases the permit only when this call took it.
            if (isAcquired) {
                mStatusLock.release();
            }
        }
    }

}
