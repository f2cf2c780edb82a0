package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

import java.util.List;

/**
 * Command on a scenario with its related scenario ids and a result callback.
 */
public abstract class ScenarioOperationCommand extends Command {
    public final String mScenarioId;
    public final List<String> scenarioIds;
    /**
     * Not final, so it can be set after construction; may be null.
     */
    public ValueFunction<Boolean, Void> callback;

    public ScenarioOperationCommand(String scenarioId, List<String> scenarioIds, ValueFunction<Boolean, Void> callback) {
        this.mScenarioId = scenarioId;
        this.scenarioIds = scenarioIds;
        this.callback = callback;
    }
}
