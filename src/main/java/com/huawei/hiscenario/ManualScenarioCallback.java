/*
 * Receives the cloud's list of scenario briefs and filters it through the HiScenario instance. It
 * then passes the filtered list, with the host's result callback, on to the execute-state refresh.
 * A failed request or a missing body ends in result.onFailure instead.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * Gives the host the manual scenarios of the cloud's list that are shown in the quick menu,
 * with their execute state.
 */
public final class ManualScenarioCallback implements ResultCallback<List<ScenarioBrief>> {
    public final HiScenario hiScenario;

    public final HiScenario.QueryManualScenarioShortcutResult result;

    public ManualScenarioCallback(HiScenario hiScenario, HiScenario.QueryManualScenarioShortcutResult result) {
        this.hiScenario = hiScenario;
        this.result = result;
    }

    @Override
    public void onResponse(Response<List<ScenarioBrief>> response) {
        // A non-OK code and an OK response with a null body are both treated as failure, so the
        // refresh never runs on a null list.
        if (!response.isOK() || response.getBody() == null) {
            HiScenario.LOG.error("query manual scenarios failed, code={}", response.getCode());
            result.onFailure();
            return;
        }
        AiLifeHomeSceneHelper.homeScenarioExecuteStatusRefresh(
            hiScenario.filterScenarioShortcuts(response.getBody()), result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        HiScenario.LOG.error("query manual scenarios failed");
        result.onFailure();
    }
}
