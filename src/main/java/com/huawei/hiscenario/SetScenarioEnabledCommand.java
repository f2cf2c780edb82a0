/*
 * Holds a scenario id and the wanted enabled state; when executed, it passes both to the mine view
 * model's updateCardToggle.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

public class SetScenarioEnabledCommand extends Command {
    public final String mScenarioId;
    public final boolean enabled;

    public SetScenarioEnabledCommand(String scenarioId, boolean enabled) {
        this.mScenarioId = scenarioId;
        this.enabled = enabled;
    }

    @Override
    public void execute(MineViewCallback mineViewCallback) {
        mineViewCallback.getMineViewModel().updateCardToggle(mScenarioId, enabled);
    }
}
