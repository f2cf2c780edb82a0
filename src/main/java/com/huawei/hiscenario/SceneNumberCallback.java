/*
 * Turns the cloud's list of scenario briefs into a count for a QuerySceneNumberResult: a usable
 * answer gives the size of its list to onSuccess, and every failure path is logged and then ends
 * in onFailure.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * Gives the number of scenarios the cloud holds.
 */
public final class SceneNumberCallback implements ResultCallback<List<ScenarioBrief>> {
    public final AiLifeHomeSceneHelper.QuerySceneNumberResult result;

    public SceneNumberCallback(AiLifeHomeSceneHelper.QuerySceneNumberResult result) {
        this.result = result;
    }

    @Override
    public void onResponse(Response<List<ScenarioBrief>> response) {
        // A non-OK code and an OK answer without a body both count as failure, so onSuccess only
        // gets the size of a real list, and an empty list gives 0.
        if (!response.isOK() || response.getBody() == null) {
            AiLifeHomeSceneHelper.LOG.error("query scene number failed, code={}", response.getCode());
            result.onFailure();
            return;
        }
        result.onSuccess(response.getBody().size());
    }

    @Override
    public void onFailure(Throwable throwable) {
        AiLifeHomeSceneHelper.LOG.error("query scene number failed");
        result.onFailure();
    }
}
