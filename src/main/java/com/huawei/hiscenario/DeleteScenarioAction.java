/*
 * Command run after a scenario delete succeeds: it removes the scenario through FGCUtils, shows
 * its card name, refreshes data, drops it from the mine view model and then passes true to the
 * callback if one was given.
 */
package com.huawei.hiscenario;

import java.util.List;

public class DeleteScenarioAction extends ScenarioOperationCommand {
    public DeleteScenarioAction(String mScenarioId, List<String> scenarioIds, ValueFunction<Boolean, Void> callBack) {
        super(mScenarioId, scenarioIds, callBack);
    }

    @Override
    public void execute(MineViewCallback mineViewCallback) {
        FGCUtils.INSTANCE.deleteScenario(mScenarioId, scenarioIds);
        mineViewCallback.showCardName(mScenarioId);
        mineViewCallback.refreshData();
        mineViewCallback.getMineViewModel().removeScenario(mScenarioId);
        ValueFunction<Boolean, Void> callback = this.callback;
        if (callback != null) {
            callback.apply(true);
        }
    }
}
