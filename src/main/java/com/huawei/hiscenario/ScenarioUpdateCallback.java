/*
 * Completes an enable or disable request once the cloud has returned the scenario's detail. The
 * returned card gets the requested enabled flag, and a new detail is built from that card and its
 * flow. Deployment then starts through ScenarioDeployUtils.deployScenario with no handler, and the
 * caller's callback is told of success. A transport failure or a non-OK response reports
 * CLOUD_SIDE_ERROR to the callback instead.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.callbacks.EnableScenarioCallback;
import com.huawei.hiscenario.code.HiScenarioCode;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class ScenarioUpdateCallback implements ResultCallback<ScenarioDetail> {
    public final boolean enabled;

    public final String scenarioId;

    public final EnableScenarioCallback callback;

    public ScenarioUpdateCallback(boolean enabled, String scenarioId, EnableScenarioCallback callback) {
        this.enabled = enabled;
        this.scenarioId = scenarioId;
        this.callback = callback;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioDeployUtils.LOG.error("Update scenario failed.");
        callback.onFailure(HiScenarioCode.CLOUD_SIDE_ERROR.getCode(),
            HiScenarioCode.CLOUD_SIDE_ERROR.getMsg());
    }

    @Override
    public void onResponse(Response<ScenarioDetail> response) {
        if (response.isOK()) {
            ScenarioDeployUtils.LOG.info("successfully update scenario");
            ScenarioDetail toUpdate = response.getBody();
            toUpdate.getScenarioCard().setEnabled(enabled);
            // Only the card and flow are carried into the detail that is deployed; other fields of
            // the response are dropped.
            ScenarioDetail detail = new ScenarioDetail.ScenarioDetailBuilder()
                .scenarioCard(toUpdate.getScenarioCard())
                .flow(toUpdate.getFlow())
                .build();
            ScenarioDeployUtils.LOG.info("start deployScenario");
            // deployScenario only starts asynchronous requests, so success is reported to the
            // callback before the deploy itself has finished.
            ScenarioDeployUtils.deployScenario(detail, scenarioId, null);
            callback.onSuccess(scenarioId, enabled);
        } else {
            callback.onFailure(HiScenarioCode.CLOUD_SIDE_ERROR.getCode(),
                HiScenarioCode.CLOUD_SIDE_ERROR.getMsg());
            StringUtils2.logResponseCode(response, ScenarioDeployUtils.LOG,
                "Update scenario is not OK, responseCode = {}");
        }
    }
}
