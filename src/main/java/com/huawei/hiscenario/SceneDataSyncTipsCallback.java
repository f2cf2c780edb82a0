/*
 * Receives the cloud's answer on whether scene data sync tips should be shown on the mine page. An
 * OK response is wrapped in a SceneDataSyncTipsCommand and posted to the view model. A non-OK code
 * or a transport failure is only logged.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplaySceneDataSyncTips;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class SceneDataSyncTipsCallback implements ResultCallback<WhetherToDisplaySceneDataSyncTips> {
    public final MineViewModel viewModel;

    public SceneDataSyncTipsCallback(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioCardService.LOG.error("get scene data sync tips failed,onFailure()");
    }

    @Override
    public void onResponse(Response<WhetherToDisplaySceneDataSyncTips> response) {
        if (response.isOK()) {
            ScenarioCardService.LOG.info("get scene data sync tips successfully");
            // Unlike RecommendTipsCallback, the body is posted without a null check.
            WhetherToDisplaySceneDataSyncTips body = response.getBody();
            viewModel.postAction(new SceneDataSyncTipsCommand(body));
        } else {
            StringUtils2.logResponseCode(response, ScenarioCardService.LOG,
                "get scene data sync tips failed, responseCode={}");
        }
    }
}
