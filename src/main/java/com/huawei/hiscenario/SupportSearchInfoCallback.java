package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Any failed query or non-OK response clears the cached support info. Parse errors are only
 * logged, so the cached info may be left as it was.
 */
public final class SupportSearchInfoCallback implements ResultCallback<String> {
    @Override
    public void onFailure(Throwable throwable) {
        SupportSearchInfoManager.LOG.error("query supportSearchInfo fail");
        SupportSearchInfoManager.clearSupportSearchInfo();
    }

    @Override
    public void onResponse(Response<String> response) {
        if (!response.isOK()) {
            SupportSearchInfoManager.LOG.error("query supportSearchInfo fail, responseCode={}", response.getCode());
            SupportSearchInfoManager.clearSupportSearchInfo();
            return;
        }
        SupportSearchInfoManager.LOG.info("query supportSearchInfo success");
        try {
            SupportSearchInfoManager.parseSupportInfo(response);
        } catch (Exception e) {
            SupportSearchInfoManager.LOG.error("supportSearchInfo parse error");
        }
    }
}
