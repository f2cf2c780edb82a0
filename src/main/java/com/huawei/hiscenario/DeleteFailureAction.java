/*
 * Command run after a scenario delete fails: it shows a failure toast, refreshes the view's data,
 * then passes false to the callback if one was given.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.core.R;

import java.util.List;

public class DeleteFailureAction extends ScenarioOperationCommand {
    public DeleteFailureAction(String mScenarioId, List<String> scenarioIds, ValueFunction<Boolean, Void> callBack) {
        super(mScenarioId, scenarioIds, callBack);
    }

    @Override
    public void execute(MineViewCallback mineViewCallback) {
        ToastUtils.showResToast(R.string.delete_failure);
        mineViewCallback.refreshData();
        ValueFunction<Boolean, Void> callback = this.callback;
        if (callback != null) {
            callback.apply(false);
        }
    }
}
