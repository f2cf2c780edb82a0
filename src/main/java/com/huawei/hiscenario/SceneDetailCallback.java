/*
 * Result callback of the scene-detail query for one scenario id. Each outcome reaches the activity
 * through runOnUiThread. A non-OK code, an empty body and a transport failure all lead to the same
 * openScenarioMain call; only an OK body is serialised to JSON and passed to showSceneDetail.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;
import com.huawei.wisescenario.fragment.create.ExecuteLogListActivity;

/**
 * Detail of the scene a log entry names: it opens the scene's detail page; a scene the cloud no
 * longer gives leads to the scenario main screen.
 */
public class SceneDetailCallback implements ResultCallback<ScenarioDetail> {
    public final ExecuteLogListActivity activity;

    public final String scenarioId;

    public SceneDetailCallback(ExecuteLogListActivity activity, String scenarioId) {
        this.activity = activity;
        this.scenarioId = scenarioId;
    }

    @Override
    public void onResponse(Response<ScenarioDetail> response) {
        // A null body counts as failure even with an OK code, so toJson below is only ever given a
        // body.
        if (!response.isOK() || response.getBody() == null) {
            ExecuteLogListActivity.LOG.error("query scene {} detail failed, code={}", scenarioId, response.getCode());
            activity.runOnUiThread(() -> ExecuteLogListActivity.openScenarioMain(activity));
            return;
        }
        // Serialised on the callback's thread, so only the string is carried over to the UI
        // thread.
        String sceneJson = GsonUtils.toJson(response.getBody());
        activity.runOnUiThread(() -> ExecuteLogListActivity.showSceneDetail(activity, sceneJson));
    }

    @Override
    public void onFailure(Throwable throwable) {
        // No response exists here, so only the id is logged.
        ExecuteLogListActivity.LOG.error("query scene {} detail failed", scenarioId);
        activity.runOnUiThread(() -> ExecuteLogListActivity.openScenarioMain(activity));
    }
}
