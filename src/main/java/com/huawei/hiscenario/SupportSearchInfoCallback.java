package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Any failed query or non-OK response puts back the default support info. Parse errors are only
 * logged, so the cached info may be left as it was.
 */
public final class SupportSearchInfoCallback implements ResultCallback<String> {
    @Override
    public void onFailure(Throwable throwable) {
        ScenarioHelper.LOG.error("query supportSearchInfo fail");
        ScenarioHelper.applyDefaultSupportInfo();
    }

    @Override
    public void onResponse(Response<String> response) {
        if (!response.isOK()) {
            ScenarioHelper.LOG.error("query supportSearchInfo fail, responseCode={}", response.getCode());
            ScenarioHelper.applyDefaultSupportInfo();
            return;
        }
        ScenarioHelper.LOG.info("query supportSearchInfo success");
        try {
            ScenarioHelper.parseSupportInfo(response);
        } catch (Exception e) {
            ScenarioHelper.LOG.error("supportSearchInfo parse error");
        }
    }
}
