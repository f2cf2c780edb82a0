package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * Both failure paths post DeleteScenarioFailCommand so the view model can restore the removed
 * briefs.
 */
public final class DeleteScenarioCallback implements ResultCallback<Void> {
    public final String scenarioId;
    public final List briefs;
    public final ScenarioFunction callback;
    public final MineViewModel viewModel;

    public DeleteScenarioCallback(String scenarioId, List briefs, ScenarioFunction callback, MineViewModel viewModel) {
        this.scenarioId = scenarioId;
        this.briefs = briefs;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioCardService.reportDeleteClick("fail", -1, scenarioId);
        ScenarioCardService.LOG.error("Delete scenario from cloud failed");
        DeleteScenarioFailCommand command = new DeleteScenarioFailCommand(scenarioId, briefs, callback);
        viewModel.postAction(command);
    }

    @Override
    public void onResponse(Response<Void> response) {
        DeleteScenarioCommand command;
        if (response.isOK()) {
            // The outcome is reported before the command is posted; network failures report code
            // -1.
            ScenarioCardService.reportDeleteClick("succ", response.getCode(), scenarioId);
            ScenarioCardService.LOG.info("delete scenario successfully");
            command = new DeleteScenarioSuccessCommand(scenarioId, briefs, callback);
        } else {
            ScenarioCardService.reportDeleteClick("fail", response.getCode(), scenarioId);
            ScenarioCardService.LOG.error("delete scenario failed code={}, msg={}", response.getCode(),
                response.getMessage());
            command = new DeleteScenarioFailCommand(scenarioId, briefs, callback);
        }
        viewModel.postAction(command);
    }
}
