package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

/**
 * Command carrying the flag passed to the loading state of the mine view.
 */
public abstract class EnabledScenarioCommand extends Command {
    /**
     * Passed as the first argument to setLoadingState by subclasses.
     */
    public final boolean enabled;

    public EnabledScenarioCommand(boolean enabled) {
        this.enabled = enabled;
    }
}
