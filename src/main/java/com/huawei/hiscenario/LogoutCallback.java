package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.logout.LogoutRes;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Logs the answer to the cloud logout; the local state is already cleared when it is sent.
 */
public final class LogoutCallback implements ResultCallback<LogoutRes> {
    public final HiScenario hiScenario;

    public LogoutCallback(HiScenario hiScenario) {
        this.hiScenario = hiScenario;
    }

    @Override
    public void onResponse(Response<LogoutRes> response) {
        if (response.isOK()) {
            HiScenario.LOG.info("logout cloud OK");
        } else {
            HiScenario.LOG.error("logout cloud failed, code={}", response.getCode());
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        HiScenario.LOG.error("logout cloud failed");
    }
}
