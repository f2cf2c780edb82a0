/*
 * Rest callback for the all-scenarios query that carries one card move, fixed at construction,
 * until the answer comes. An OK response with a body hands the fetched list and the move to
 * AiLifeHomeSceneHelper.scenarioSort. A non-OK response, a missing body or a transport failure is
 * only logged, so the move is dropped.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * Applies a card move made among the quick-menu cards to the list of all scenarios.
 */
public final class AllScenarioCallback implements ResultCallback<List<ScenarioBrief>> {
    /**
     * Cards as they stood before the move; scenarioSort gets them alongside the fresh list.
     */
    public final List<ScenarioBrief> prevCards;

    public final String prevCardId;

    public final int sourceIndex;

    public final int targetIndex;

    public AllScenarioCallback(List<ScenarioBrief> prevCards, String prevCardId, int sourceIndex, int targetIndex) {
        this.prevCards = prevCards;
        this.prevCardId = prevCardId;
        this.sourceIndex = sourceIndex;
        this.targetIndex = targetIndex;
    }

    @Override
    public void onResponse(Response<List<ScenarioBrief>> response) {
        // A null body is refused here so scenarioSort never gets a null list.
        if (!response.isOK() || response.getBody() == null) {
            AiLifeHomeSceneHelper.LOG.error("query all scenarios failed, code={}", response.getCode());
            return;
        }
        AiLifeHomeSceneHelper.scenarioSort(response.getBody(), prevCards, prevCardId, sourceIndex, targetIndex);
    }

    @Override
    public void onFailure(Throwable throwable) {
        AiLifeHomeSceneHelper.LOG.error("query all scenarios failed");
    }
}
