/*
 * Logs the result of a scenario order update. When asked to, it also notifies the AiLife home page
 * with the same briefs that were sent in the request.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

public final class ReorderCallback implements ResultCallback<Void> {
    public final boolean refresh;
    public final List<ScenarioBrief> briefs;

    public ReorderCallback(boolean refresh, List<ScenarioBrief> briefs) {
        this.refresh = refresh;
        this.briefs = briefs;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioDeployUtils.LOG.error("Update order failed.");
    }

    @Override
    public void onResponse(Response<Void> response) {
        if (response.isOK()) {
            ScenarioDeployUtils.LOG.info("Successfully reordered");
        } else {
            StringUtils2.logResponseCode(response, ScenarioDeployUtils.LOG,
                "Update order is not OK, responseCode = {}");
        }
        // The refresh notification runs after any response, OK or not. It does not run after a
        // transport failure, because onFailure only logs.
        if (refresh) {
            AiLifeHomeSceneHelper.notifyAiLifeHomeRefresh(briefs, false);
        }
    }
}
