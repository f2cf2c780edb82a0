/*
 * Stores a fetched scenario detail on the owning SceneActionBase, caches its JSON in DataStore
 * under the card id plus "_card", then calls onSceneUnavailable. A non-OK response or a failure is
 * only logged.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public class ScenarioDetailCallback implements ResultCallback<ScenarioDetail> {
    public final SceneActionBase sceneActionBase;

    public ScenarioDetailCallback(SceneActionBase sceneActionBase) {
        this.sceneActionBase = sceneActionBase;
    }

    @Override
    public void onResponse(Response<ScenarioDetail> response) {
        if (response.isOK()) {
            sceneActionBase.scenarioDetail = response.getBody();
            // A null body leaves scenarioJson at its earlier value, and that earlier value is what
            // gets cached.
            if (null != sceneActionBase.scenarioDetail) {
                sceneActionBase.scenarioJson = GsonUtils.toJson(sceneActionBase.scenarioDetail);
            }
            String scenarioCardId = SceneActionBase.getScenarioCardId(sceneActionBase);
            // scenarioJson is set before this write, so the cache holds the new detail.
            DataStore.getInstance().putString(scenarioCardId + "_card", sceneActionBase.scenarioJson);
            sceneActionBase.onSceneUnavailable();
        } else {
            StringUtils2.logResponseCode(response, SceneActionBase.LOG, "Execute action is not OK, responseCode = {}");
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        SceneActionBase.LOG.error("Execute action failed.");
    }
}
