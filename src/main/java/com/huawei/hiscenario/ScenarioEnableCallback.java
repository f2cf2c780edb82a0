/*
 * Handles the result of enabling a scenario. Success is ignored, while failure marks the
 * presenter's query as pending and asks it to query its scenarios again.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.callbacks.EnableScenarioCallback;

public class ScenarioEnableCallback implements EnableScenarioCallback {
    public final DeviceScenarioPresenter presenter;

    public ScenarioEnableCallback(DeviceScenarioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String type, boolean enabled) {
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        DeviceScenarioPresenter.setQueryPending(presenter, true);
        presenter.queryScenarios();
    }
}
