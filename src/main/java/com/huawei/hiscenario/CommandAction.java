package com.huawei.hiscenario;

/**
 * Abstracts a command executed against the view callback.
 */
public interface CommandAction {
    /**
     * Performs the command.
     *
     * @param mineViewCallback callback from view
     */
    void execute(MineViewCallback mineViewCallback);
}
