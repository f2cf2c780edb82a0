/*
 * Handles the cloud's answer to deleting a scenario card: each outcome is reported with a result
 * string and a code, and only a successful response goes on to call FGCUtils.deleteScenario with
 * the virtual app ids and then ScenarioCardService.deleteScenario.
 */
package com.huawei.hiscenario;

import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * Deletes a card outside the mine page: once the cloud has deleted it, its virtual apps and its
 * local copies are removed too.
 */
public final class CardDeleteCallback implements ResultCallback<Void> {
    public final String scenarioCardId;

    public final List<String> vaIds;

    public CardDeleteCallback(String scenarioCardId, List<String> vaIds) {
        this.scenarioCardId = scenarioCardId;
        this.vaIds = vaIds;
    }

    @Override
    public void onResponse(Response<Void> response) {
        // On a failed response no local deletion runs, so the card stays until the cloud has
        // deleted it.
        if (!response.isOK()) {
            ScenarioCardService.reportDeleteClick("fail", response.getCode(), scenarioCardId);
            StringUtils2.logFailedResponse(response, ScenarioCardService.LOG, "delete scenario failed code={}");
            return;
        }
        ScenarioCardService.reportDeleteClick("succ", response.getCode(), scenarioCardId);
        FGCUtils.INSTANCE.deleteScenario(scenarioCardId, vaIds);
        ScenarioCardService.deleteScenario(scenarioCardId);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failed call has no response code, so -1 is reported in its place.
        ScenarioCardService.reportDeleteClick("fail", -1, scenarioCardId);
        ScenarioCardService.LOG.error("Delete scenario from cloud failed");
    }
}
