/*
 * Holds one scenario id and, when executed, hands it to the view callback's showCardId.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

public class ScenarioIdCommand extends Command {
    public final String scenarioId;

    public ScenarioIdCommand(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    @Override
    public void execute(MineViewCallback mineViewCallback) {
        mineViewCallback.showCardId(scenarioId);
    }
}
