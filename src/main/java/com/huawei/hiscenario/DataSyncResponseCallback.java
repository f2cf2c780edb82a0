/*
 * Callback for the request that saves the scene data sync switch. It only logs, changes no state,
 * and tells a non-OK response, logged with its code, apart from a failed call.
 */
package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs whether the cloud saved the scene data sync switch.
 */
public final class DataSyncResponseCallback implements ResultCallback<Void> {
    public static final Logger LOG = LoggerFactory.getLogger(DataSyncResponseCallback.class);

    @Override
    public void onResponse(Response<Void> response) {
        if (response.isOK()) {
            LOG.info("save scene data sync status OK");
        } else {
            LOG.error("save scene data sync status failed, code={}", response.getCode());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Called when no response arrives at all, so there is no code to log.
        LOG.error("save scene data sync status failed");
    }
}
