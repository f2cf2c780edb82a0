/*
 * Turns a typed scenario brief list response into a command for the mine page view model. An OK
 * body becomes an ApplyBriefsCommand, and a non-OK code or a transport failure becomes a
 * DisableScenarioCommand. The refresh flag is passed through unchanged either way.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.bean.scene.ScenarioBrief;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.MineViewModel;
import com.huawei.hms.framework.network.restclient.Response;
import com.huawei.hms.framework.network.restclient.ResultCallback;

import java.util.List;

public final class ScenarioBriefListCallback implements ResultCallback<List<ScenarioBrief>> {
    public final boolean refresh;
    public final MineViewModel viewModel;

    public ScenarioBriefListCallback(boolean refresh, MineViewModel viewModel) {
        this.refresh = refresh;
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Throwable throwable) {
        ScenarioCardService.LOG.error("Inquiry scenarioBrf failed.");
        DisableScenarioCommand command = new DisableScenarioCommand(refresh);
        viewModel.postAction(command);
    }

    @Override
    public void onResponse(Response<List<ScenarioBrief>> response) {
        EnabledScenarioCommand command;
        if (response.isOK()) {
            // The body goes to the command as received, with no parsing or checks here.
            command = new ApplyBriefsCommand(refresh, response.getBody());
        } else {
            ScenarioCardService.LOG.error("Inquiry scenarioBrf failed, code = {}, message={}", response.getCode(),
                response.getMessage());
            command = new DisableScenarioCommand(refresh);
        }
        viewModel.postAction(command);
    }
}
