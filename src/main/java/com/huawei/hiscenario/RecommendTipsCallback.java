/*
 * Receives the cloud's answer on whether the mine page should show recommendation scene tips. An
 * OK response with a body is wrapped in a RecommendTipsCommand and posted to the view model. A
 * non-OK code or a transport failure is only logged and posts nothing.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplayRecommendTips;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

public final class RecommendTipsCallback implements ResultCallback<WhetherToDisplayRecommendTips> {
    public final MineViewModel viewModel;

    public RecommendTipsCallback(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioCardService.LOG.error("Get whether to display recommendation scene tips failed");
    }

    @Override
    public void onResponse(Response<WhetherToDisplayRecommendTips> response) {
        if (response.isOK()) {
            ScenarioCardService.LOG.info("Get whether to display recommendation scene tips successfully");
            WhetherToDisplayRecommendTips body = response.getBody();
            // An OK response can still arrive without a body, and in that case no command is
            // posted.
            if (body != null) {
                viewModel.postAction(new RecommendTipsCommand(body));
            }
        } else {
            StringUtils2.logResponseCode(response, ScenarioCardService.LOG,
                "Get whether to display recommendation scene tips failed, responseCode={}");
        }
    }
}
