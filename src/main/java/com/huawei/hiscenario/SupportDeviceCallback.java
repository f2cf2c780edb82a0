package com.huawei.hiscenario;

import com.google.gson.JsonParseException;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Takes the device types and product ids that scene search supports from the server; without an
 * answer the built-in default list is used.
 */
public final class SupportDeviceCallback implements ResultCallback<String> {
    @Override
    public void onResponse(Response<String> response) {
        if (!response.isOK() || response.getBody() == null) {
            ScenarioHelper.LOG.error("query supported devices failed");
            ScenarioHelper.applyDefaultSupportInfo();
            return;
        }
        try {
            ScenarioHelper.parseSupportInfo(response);
        } catch (ScenarioException | JsonParseException | IllegalStateException e) {
            ScenarioHelper.LOG.error("parse supported devices failed");
            ScenarioHelper.applyDefaultSupportInfo();
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioHelper.LOG.error("query supported devices failed");
        ScenarioHelper.applyDefaultSupportInfo();
    }
}
