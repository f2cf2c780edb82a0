/*
 * Applies a map from scenario id to enabled flag by calling setToggleState on the mine view model
 * once per entry; an empty map changes nothing.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

import java.util.Map;

public class SwitchesCommand extends Command {
    public final Map<String, Boolean> switches;

    public SwitchesCommand(Map<String, Boolean> switches) {
        this.switches = switches;
    }

    @Override
    public void execute(MineViewCallback viewCallback) {
        Map<String, Boolean> mSwitches = switches;
        ScenarioUtils.forEachEntry(mSwitches, (scenarioId, enabled) -> viewCallback.getMineViewModel().setToggleState(scenarioId, enabled));
    }
}
