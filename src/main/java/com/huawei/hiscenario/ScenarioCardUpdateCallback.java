package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Deploys the fetched scenario detail with the brief's status and title, or syncs the brief on error.
 */
public final class ScenarioCardUpdateCallback implements ResultCallback<ScenarioDetail> {
    public final ScenarioBrief brief;

    public ScenarioCardUpdateCallback(ScenarioBrief brief) {
        this.brief = brief;
    }

    @Override
    public void onResponse(Response<ScenarioDetail> response) {
        if (response.isOK()) {
            ScenarioCardService.LOG.info("successfully update scenario");
            ScenarioDetail responseBody = response.getBody();
            // Keeps the local enabled state and title over the server's values before deploying.
            responseBody.getScenarioCard().setEnabled(brief.isStatus());
            responseBody.getScenarioCard().setTitle(brief.getTitle());
            ScenarioCardService.LOG.info("start deployScenario");
            ScenarioDeployUtils.deployScenario(responseBody, brief.getScenarioCardId(), null);
        } else {
            StringUtils2.logResponseError(response, ScenarioCardService.LOG,
                    "Update scenario is not OK, responseCode = {}");
            ScenarioCardService.LOG.info("start syncScenarios");
            // On a non-OK response the cached brief is deployed again; a transport failure only logs.
            ScenarioHelper.deployScenarioBrief(brief);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioCardService.LOG.error("Update scenario failed.");
    }
}
