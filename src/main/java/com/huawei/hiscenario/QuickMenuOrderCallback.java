package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * Takes the quick-menu scenarios the home page showed when a card was dragged, then asks for all
 * scenarios so the move can be applied to the whole list.
 */
public final class QuickMenuOrderCallback implements ResultCallback<List<ScenarioBrief>> {
    public final String prevCardId;

    public final int sourceIndex;

    public final int targetIndex;

    public QuickMenuOrderCallback(String prevCardId, int sourceIndex, int targetIndex) {
        this.prevCardId = prevCardId;
        this.sourceIndex = sourceIndex;
        this.targetIndex = targetIndex;
    }

    @Override
    public void onResponse(Response<List<ScenarioBrief>> response) {
        if (!response.isOK() || response.getBody() == null) {
            AiLifeHomeSceneHelper.LOG.error("query quick menu failed, code={}", response.getCode());
            return;
        }
        AiLifeHomeSceneHelper.allScenario(response.getBody(), prevCardId, sourceIndex, targetIndex);
    }

    @Override
    public void onFailure(Throwable throwable) {
        AiLifeHomeSceneHelper.LOG.error("query quick menu failed");
    }
}
