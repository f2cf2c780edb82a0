/*
 * Receives a device's shortcut list query for the presenter. Success clears mData, fills it with
 * the returned shortcuts and posts a list update. Failure only posts an empty refresh and leaves
 * mData as it was.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.callbacks.QueryScenarioListWithDeviceIdResult;

import java.util.List;

public class ShortcutListCallback implements QueryScenarioListWithDeviceIdResult {
    public final DeviceScenarioPresenter presenter;

    public ShortcutListCallback(DeviceScenarioPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<ScenarioShortcut> scenarios) {
        presenter.mData.clear();
        presenter.mData.addAll(scenarios);
        DeviceScenarioPresenter.postListUpdate(presenter);
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        DeviceScenarioPresenter.postEmptyRefresh(presenter);
    }

}
