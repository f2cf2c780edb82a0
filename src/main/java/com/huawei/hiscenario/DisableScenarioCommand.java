/*
 * Only updates the mine view's loading state, passing the carried flag together with false.
 */
package com.huawei.hiscenario;

public class DisableScenarioCommand extends EnabledScenarioCommand {
    public DisableScenarioCommand(boolean enabled) {
        super(enabled);
    }

    @Override
    public void execute(MineViewCallback mineViewCallback) {
        mineViewCallback.setLoadingState(enabled, false);
    }
}
