package com.huawei.hiscenario.ui.fragment.mine.viewmodel.command;

import com.huawei.hiscenario.MineViewCallback;

/**
 * A one-shot request from the view model to the mine page; the page runs it on itself.
 */
public abstract class Command {
    /**
     * Runs the command on the page.
     *
     * @param viewCallback the page that observes the view model
     */
    public abstract void execute(MineViewCallback viewCallback);
}
