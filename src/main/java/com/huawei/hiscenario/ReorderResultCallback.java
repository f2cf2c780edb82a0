/*
 * Logs the outcome of an order update request to ScenarioCardService's logger and does nothing
 * else. Unlike ReorderCallback, it triggers no home page refresh.
 */
package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class ReorderResultCallback implements ResultCallback<Void> {
    @Override
    public void onFailure(Throwable throwable) {
        ScenarioCardService.LOG.error("Update order failed.");
    }

    @Override
    public void onResponse(Response<Void> response) {
        if (response.isOK()) {
            ScenarioCardService.LOG.info("Successfully reordered");
        } else {
            StringUtils2.logResponseCode(response, ScenarioCardService.LOG,
                "Update order is not OK, responseCode = {}");
        }
    }
}
