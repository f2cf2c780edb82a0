/*
 * Command that asks the mine view callback to open the discovery page.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

public class JumpToDiscoveryCommand extends Command {
    @Override
    public void execute(MineViewCallback viewCallback) {
        viewCallback.jumpToDiscoveryPage();
    }
}
