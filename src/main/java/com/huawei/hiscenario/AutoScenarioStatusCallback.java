/*
 * Rest callback for one scenario's detail, answering QueryAutoScenarioStatusResult. The scenarioId
 * given at construction is passed back on success rather than taken from the response.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.callbacks.QueryAutoScenarioStatusResult;
import com.huawei.hiscenario.code.HiScenarioCode;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

/**
 * Reports whether the scenario found by the cloud is enabled; a card without the flag counts as
 * disabled.
 */
public final class AutoScenarioStatusCallback implements ResultCallback<ScenarioDetail> {
    public final HiScenario hiScenario;

    public final QueryAutoScenarioStatusResult result;

    public final String scenarioId;

    public AutoScenarioStatusCallback(HiScenario hiScenario, QueryAutoScenarioStatusResult result, String scenarioId) {
        this.hiScenario = hiScenario;
        this.result = result;
        this.scenarioId = scenarioId;
    }

    @Override
    public void onResponse(Response<ScenarioDetail> response) {
        ScenarioDetail detail = response.getBody();
        // A non-OK code, a missing body and a missing card all end with the same CLOUD_SIDE_ERROR
        // code and message as a transport failure, so the caller cannot tell them apart.
        if (!response.isOK() || detail == null || detail.getScenarioCard() == null) {
            HiScenario.LOG.error("queryAutoScenarioStatus failed, code={}", response.getCode());
            result.onFailure(HiScenarioCode.CLOUD_SIDE_ERROR.getCode(), HiScenarioCode.CLOUD_SIDE_ERROR.getMsg());
            return;
        }
        // A null enabled flag gives false, as does false; only TRUE reports enabled.
        result.onSuccess(scenarioId, Boolean.TRUE.equals(detail.getScenarioCard().getEnabled()));
    }

    @Override
    public void onFailure(Throwable throwable) {
        HiScenario.LOG.error("queryAutoScenarioStatus failed");
        result.onFailure(HiScenarioCode.CLOUD_SIDE_ERROR.getCode(), HiScenarioCode.CLOUD_SIDE_ERROR.getMsg());
    }
}
