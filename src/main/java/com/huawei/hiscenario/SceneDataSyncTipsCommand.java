/*
 * Holds a scene data sync tips flag object and, when executed, passes it unchanged to the view
 * callback's showSceneDataSyncTips.
 */
package com.huawei.hiscenario;

import com.huawei.hiscenario.network.bean.discovery.WhetherToDisplaySceneDataSyncTips;
import com.huawei.hiscenario.ui.fragment.mine.viewmodel.command.Command;

public class SceneDataSyncTipsCommand extends Command {
    public WhetherToDisplaySceneDataSyncTips syncTips;

    public SceneDataSyncTipsCommand(WhetherToDisplaySceneDataSyncTips tips) {
        this.syncTips = tips;
    }

    @Override
    public void execute(MineViewCallback mineViewCallback) {
        mineViewCallback.showSceneDataSyncTips(syncTips);
    }
}
