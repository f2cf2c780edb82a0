/*
 * Handles the cloud's answer to a scenario delete request. Each outcome is reported through
 * ScenarioCardService.reportDeleteClick with a "succ" or "fail" tag, a code and the scenario id,
 * then logged, and then turned into a command that is posted to the view model. The four
 * constructor values are held only so they can be passed unchanged to whichever command is built.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

/**
 * Deletes a card on the mine page: success posts DeleteScenarioAction, which removes the card
 * locally; both failure paths post DeleteFailureAction, which refreshes the list.
 */
public final class DeleteScenarioCallback implements ResultCallback<Void> {
    public final String scenarioId;
    public final List<String> briefs;
    public final ValueFunction<Boolean, Void> callback;
    public final MineViewModel viewModel;

    public DeleteScenarioCallback(String scenarioId, List<String> briefs, ValueFunction<Boolean, Void> callback,
        MineViewModel viewModel) {
        this.scenarioId = scenarioId;
        this.briefs = briefs;
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        // There is no response on this path, so -1 is reported as the code.
        ScenarioCardService.reportDeleteClick("fail", -1, scenarioId);
        ScenarioCardService.LOG.error("Delete scenario from cloud failed");
        ScenarioOperationCommand command = new DeleteFailureAction(scenarioId, briefs, callback);
        viewModel.postAction(command);
    }

    @Override
    public void onResponse(Response<Void> response) {
        // Both branches assign the command, so the single postAction at the end serves success and
        // failure alike.
        ScenarioOperationCommand command;
        if (response.isOK()) {
            ScenarioCardService.reportDeleteClick("succ", response.getCode(), scenarioId);
            ScenarioCardService.LOG.info("delete scenario successfully");
            command = new DeleteScenarioAction(scenarioId, briefs, callback);
        } else {
            // A response that arrives but is not OK follows the transport-failure outcome, except
            // that its real code and message are reported and logged.
            ScenarioCardService.reportDeleteClick("fail", response.getCode(), scenarioId);
            ScenarioCardService.LOG.error("delete scenario failed code={}, msg={}", response.getCode(),
                response.getMessage());
            command = new DeleteFailureAction(scenarioId, briefs, callback);
        }
        viewModel.postAction(command);
    }
}
